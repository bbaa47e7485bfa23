/*
 * Handles the glow control of ThirdActivity: it resets activity.editorView through clearSelection,
 * then calls showGlowDialog, inside one try block.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ShowGlowDialogListener implements View.OnClickListener
{
	final ThirdActivity activity;
	ShowGlowDialogListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Selection is cleared before the glow dialog opens. An exception from either call is
			// ignored.
			activity.editorView.clearSelection();
			activity.showGlowDialog();
		}
		catch(Exception e)
		{
			
		}
	}
}
