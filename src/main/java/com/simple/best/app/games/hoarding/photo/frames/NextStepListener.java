package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.view.View;

class NextStepListener implements View.OnClickListener {
	final SecondActivity activity;

	NextStepListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The frame is handed to ThirdActivity through AppUtils.frameBitmap. ThirdActivity
		// finishes if that is null.
		activity.frameLayout.setDrawingCacheEnabled(true);
		AppUtils.frameBitmap = activity.frameLayout.getDrawingCache();
		activity.startActivity(new Intent(activity, ThirdActivity.class));
	}
}
