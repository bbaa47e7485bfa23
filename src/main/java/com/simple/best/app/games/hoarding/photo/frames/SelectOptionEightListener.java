package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SelectOptionEightListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SelectOptionEightListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Recorded first. If applyOptionEight throws, the value stays 8 and embossDialog
			// stays shown.
			ThirdActivity.selectedOption = 8;
			activity.editorView.applyOptionEight(true);
			activity.embossDialog.dismiss();
		}
		catch(Exception e)
		{
			
		}
	}
}
