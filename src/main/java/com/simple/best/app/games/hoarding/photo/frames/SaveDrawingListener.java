/*
 * Runs ThirdActivity.saveDrawing and then showAdThenGallery from a single click, and swallows any
 * exception either one throws.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SaveDrawingListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SaveDrawingListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// saveDrawing must come first. If it throws, showAdThenGallery is skipped.
			activity.saveDrawing();
			activity.showAdThenGallery();
		}
		catch(Exception e)
		{
			
		}
	}
}
