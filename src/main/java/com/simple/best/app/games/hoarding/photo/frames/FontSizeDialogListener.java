/*
 * Opens an untitled dialog of font sizes in activity.sizeDialog. It reuses the font list layout
 * but fills it from SizeListAdapter, and FontSizeItemClickListener handles the choice.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

class FontSizeDialogListener implements View.OnClickListener {
	final SecondActivity activity;

	FontSizeDialogListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.sizeDialog = new Dialog(activity);
			activity.sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The same layout as the font dialog is used, so the list is found under
			// R.id.fontslist.
			activity.sizeDialog.setContentView(R.layout.fontsdialoglayout);
			activity.sizeDialog.show();

			final ListView list = activity.sizeDialog
					.findViewById(R.id.fontslist);
			list.setAdapter(new SizeListAdapter(activity));

			list.setOnItemClickListener(new FontSizeItemClickListener(this));
		} catch (Exception e) {
			
		}
	}
}
