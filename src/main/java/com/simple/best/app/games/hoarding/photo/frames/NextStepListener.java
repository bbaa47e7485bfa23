package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

class NextStepListener implements View.OnClickListener {
	final SecondActivity activity;

	NextStepListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The frame is drawn into a bitmap of its own, which the view never recycles or redraws,
		// and handed to ThirdActivity through AppUtils.frameBitmap.
		AppUtils.frameBitmap = Bitmap.createBitmap(activity.frameLayout.getWidth(),
				activity.frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
		activity.frameLayout.draw(new Canvas(AppUtils.frameBitmap));
		activity.startActivity(new Intent(activity, ThirdActivity.class));
	}
}
