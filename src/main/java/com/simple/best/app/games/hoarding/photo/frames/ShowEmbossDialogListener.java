/*
 * Handles the emboss control of ThirdActivity: it resets activity.editorView through
 * clearSelection, then calls showEmbossDialog, inside one try block.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ShowEmbossDialogListener implements View.OnClickListener
{
	final ThirdActivity activity;
	ShowEmbossDialogListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Any editor selection is cleared before the emboss dialog opens. Exceptions are
			// ignored.
			activity.editorView.clearSelection();
			activity.showEmbossDialog();
		}
		catch(Exception e)
		{
			
		}
	}
}
