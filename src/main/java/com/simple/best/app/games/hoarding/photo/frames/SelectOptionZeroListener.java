/*
 * Click handler that stores option 0, applies it through the editor view and closes glowDialog.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SelectOptionZeroListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SelectOptionZeroListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Set before applying, so it stays 0 even if applyOptionZero throws.
			ThirdActivity.selectedOption = 0;
			activity.editorView.applyOptionZero(true);
			activity.glowDialog.dismiss();
		}
		catch(Exception e)
		{
			
		}
	}
}
