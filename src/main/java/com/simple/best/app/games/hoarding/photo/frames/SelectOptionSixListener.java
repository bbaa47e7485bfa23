package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SelectOptionSixListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SelectOptionSixListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Recorded first. If applyOptionSix throws, the value stays 6 and rainbowDialog
			// stays shown.
			ThirdActivity.selectedOption = 6;
			activity.editorView.applyOptionSix(true);
			activity.rainbowDialog.dismiss();
		}
		catch(Exception e)
		{
			
		}
	}
}
