/*
 * Runs both app-list downloads on a background thread, the main list first and then the second.
 * Its Boolean result only passes to AsyncTask's default post-execute hook, so nothing reacts to
 * it.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.os.AsyncTask;

class LoadAppsTask extends AsyncTask<String, Void, Boolean> {

    final AppListParser owner;

    LoadAppsTask(AppListParser parser) {
        this.owner = parser;
    }

    protected Boolean runLoad(String... strings) {
        try {
            owner.parseMainList(owner.context, "http://apps.example/list/apps1.php");
            owner.parseSecondList(owner.context, "http://apps.example/list/apps2.php");
            // Both parse methods catch their own exceptions, so a failed download still reaches
            // this line.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    protected void handleResult(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return runLoad(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }
}
