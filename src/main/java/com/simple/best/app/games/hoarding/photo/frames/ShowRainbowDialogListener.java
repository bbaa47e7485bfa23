/*
 * Handles the rainbow control of ThirdActivity: it resets activity.editorView through
 * clearSelection, then calls showRainbowDialog, inside one try block.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ShowRainbowDialogListener implements View.OnClickListener
{
	final ThirdActivity activity;
	ShowRainbowDialogListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Any editor selection is cleared before the rainbow dialog opens. Exceptions are
			// ignored.
			activity.editorView.clearSelection();
			activity.showRainbowDialog();
		}
		catch(Exception e)
		{
			
		}
	}
}
