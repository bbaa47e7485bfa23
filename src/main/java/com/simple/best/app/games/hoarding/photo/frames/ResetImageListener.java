package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ResetImageListener implements View.OnClickListener
{
	final ThirdActivity activity;
	ResetImageListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Selection is cleared before the reset. An exception from either call is ignored.
			activity.editorView.clearSelection();
			activity.showGlowDialog();
		}
		catch(Exception e)
		{
			
		}
	}
}
