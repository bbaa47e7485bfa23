package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ShowSecondDialogListener implements View.OnClickListener
{
	final ThirdActivity activity;
	ShowSecondDialogListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Any editor selection is cleared before the second dialog opens. Exceptions are
			// ignored.
			activity.editorView.clearSelection();
			activity.showRainbowDialog();
		}
		catch(Exception e)
		{
			
		}
	}
}
