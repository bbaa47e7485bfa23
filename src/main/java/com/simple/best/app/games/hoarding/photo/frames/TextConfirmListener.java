/*
 * Confirms text entry by copying the top text, trimmed, into the bottom view and closing the text
 * dialog.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class TextConfirmListener implements View.OnClickListener {
	final SecondActivity activity;

	TextConfirmListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// Only the copy is trimmed. For example, "  Hi " becomes "Hi" in text and bottomText,
			// while topText keeps its spaces.
			activity.text = activity.topText.getText().toString().trim();
			activity.bottomText.setText(activity.text);
			activity.textDialog.dismiss();

		} catch (Exception e) {
			
		}
	}
}
