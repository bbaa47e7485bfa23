/*
 * Click handler that stores option 3, applies it through the editor view and closes glowDialog.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SelectOptionThreeListener implements View.OnClickListener
{
	final ThirdActivity activity;
	SelectOptionThreeListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}

	@Override
	public void onClick(View view) 
	{
		try
		{
			// Set before applying, so it stays 3 even if applyOptionThree throws.
			ThirdActivity.selectedOption = 3;
			activity.editorView.applyOptionThree(true);
			activity.glowDialog.dismiss();
		}
		catch(Exception e)
		{
			
		}
	}
}
