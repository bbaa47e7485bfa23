/*
 * Applies the typeface picked in the font dialog to both SecondActivity text views, then closes
 * the dialog.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
	final FontListDialogListener listener;

	FontItemClickListener(FontListDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,
			long id) {
		// fontIndex is stored even when no matching typeface exists, so it can point past
		// fontTypefaces.
		listener.activity.fontIndex = position;
		// The check skips the change when the list is null or shorter than the position. For
		// example, with 3 typefaces, position 3 changes nothing.
		if (listener.activity.fontTypefaces != null
				&& listener.activity.fontTypefaces.size() > listener.activity.fontIndex) {
			listener.activity.topText
					.setTypeface(listener.activity.fontTypefaces
							.get(listener.activity.fontIndex));
			listener.activity.bottomText
					.setTypeface(listener.activity.fontTypefaces
							.get(listener.activity.fontIndex));
		}
		// The dialog closes whether or not a typeface was applied.
		listener.activity.fontDialog.dismiss();
	}
}
