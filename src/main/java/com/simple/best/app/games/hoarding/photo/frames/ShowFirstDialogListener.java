package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ShowFirstDialogListener implements View.OnClickListener
{
	final ThirdActivity activity;
	ShowFirstDialogListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Any editor selection is cleared before the first dialog opens. Exceptions are
			// ignored.
			activity.editorView.clearSelection();
			activity.showEmbossDialog();
		}
		catch(Exception e)
		{
			
		}
	}
}
