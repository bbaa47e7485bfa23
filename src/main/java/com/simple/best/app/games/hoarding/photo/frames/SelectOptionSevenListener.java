package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SelectOptionSevenListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SelectOptionSevenListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Recorded first. If applyOptionSeven throws, the value stays 7 and embossDialog
			// stays shown.
			ThirdActivity.selectedOption = 7;
			activity.editorView.applyOptionSeven(true);
			activity.embossDialog.dismiss();
		}
		catch(Exception e)
		{
			
		}
	}
}
