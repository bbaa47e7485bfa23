package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SelectOptionFiveListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SelectOptionFiveListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Recorded first. If applyOptionFive throws, the value stays 5 and rainbowDialog
			// stays shown.
			ThirdActivity.selectedOption = 5;
			activity.editorView.applyOptionFive(true);
			activity.rainbowDialog.dismiss();
		}
		catch(Exception e)
		{
			
		}
	}
}
