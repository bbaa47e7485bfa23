/*
 * Runs a unit of work on a background thread and then posts DismissDialogTask to the handler, so
 * the progress dialog closes. The task registers itself with its CropHost as a listener, which
 * lets the host's start and stop show or hide the dialog and lets finish dismiss it.
 */
package com.elrotor.cropimage;

import android.app.ProgressDialog;
import android.os.Handler;

class ProgressTask extends TaskListener implements Runnable {
    final CropHost host;
    final ProgressDialog progressDialog;
    private final Runnable work;
    private final Handler handler;
    private final Runnable dismissTask = new DismissDialogTask(this);

    public ProgressTask(CropHost host, Runnable work, ProgressDialog progressDialog, Handler progressHandler) {
        this.host = host;
        this.progressDialog = progressDialog;
        this.work = work;
        this.host.addTaskListener(this);
        this.handler = progressHandler;
    }

    @Override
    public void onFinish(CropHost source) {
        dismissTask.run();
        handler.removeCallbacks(dismissTask);
    }

    @Override
    public void onStart(CropHost source) {
        progressDialog.show();
    }

    @Override
    public void onStop(CropHost source) {
        progressDialog.hide();
    }

    @Override
    public void run() {
        try {
            work.run();
        } finally {
            // The post is in finally, so the dialog is dismissed even when the work throws.
            handler.post(dismissTask);
        }
    }
}
