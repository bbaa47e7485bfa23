/*
 * Applies the chosen font size to both SecondActivity text views and closes the size dialog.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;
import android.widget.AdapterView;

class FontSizeItemClickListener implements AdapterView.OnItemClickListener {
	final FontSizeDialogListener listener;

	FontSizeItemClickListener(FontSizeDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,
			long id) {
		listener.activity.sizeIndex = position;
		// Each fontSizes entry must parse as a float. TextView.setTextSize(float) treats the value
		// as scaled pixels.
		listener.activity.topText
				.setTextSize(Float
						.parseFloat(listener.activity.fontSizes[listener.activity.sizeIndex]));
		listener.activity.bottomText
				.setTextSize(Float
						.parseFloat(listener.activity.fontSizes[listener.activity.sizeIndex]));
		listener.activity.sizeDialog.dismiss();
	}
}
