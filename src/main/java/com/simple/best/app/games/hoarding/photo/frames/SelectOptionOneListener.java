/*
 * Click handler that stores option 1, applies it through the editor view and closes glowDialog.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SelectOptionOneListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SelectOptionOneListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Set before applying, so it stays 1 even if applyOptionOne throws.
			ThirdActivity.selectedOption = 1;
			activity.editorView.applyOptionOne(true);
			activity.glowDialog.dismiss();
		}
		catch(Exception e)
		{
			
		}
	}
}
