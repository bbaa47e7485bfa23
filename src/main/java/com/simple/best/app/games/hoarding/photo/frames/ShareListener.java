/*
 * On click, calls applyChanges and then shareImage on the editor view. If applyChanges throws,
 * shareImage is skipped and nothing is reported.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ShareListener implements View.OnClickListener
{
	final ThirdActivity activity;
	ShareListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			activity.editorView.applyChanges();
			activity.editorView.shareImage();
		}
		catch(Exception e)
		{
			
		}
	}
}
