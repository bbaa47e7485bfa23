/*
 * Click handler that stores option 2, applies it through the editor view and closes glowDialog.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SelectOptionTwoListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SelectOptionTwoListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Set before applying, so it stays 2 even if applyOptionTwo throws.
			ThirdActivity.selectedOption = 2;
			activity.editorView.applyOptionTwo(true);
			activity.glowDialog.dismiss();
		}
		catch(Exception e)
		{
			
		}
	}
}
