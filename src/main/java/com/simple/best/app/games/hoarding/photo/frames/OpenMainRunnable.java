/*
 * Opens MainActivity from the welcome screen, then finishes WelcomeActivity so it leaves the back
 * stack.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;

class OpenMainRunnable implements Runnable 
{
	final WelcomeActivity activity;
	OpenMainRunnable(WelcomeActivity welcomeActivity)
	{
		activity = welcomeActivity;
	}

	@Override
	public void run() 
	{
		activity.startActivity(new Intent(activity,MainActivity.class));
		activity.finish();
	}
}
