/*
 * Lets the user drag a view around SecondActivity by rewriting its RelativeLayout margins. The
 * finger-to-view offset is kept on the activity, in offsetX and offsetY, between the down and move
 * events.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class DragTouchListener implements View.OnTouchListener {
	final SecondActivity activity;

	DragTouchListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			final int X = (int) event.getRawX();
			final int Y = (int) event.getRawY();
			// The cast requires the dragged view to sit in a RelativeLayout; any other parent
			// throws, the exception is swallowed and nothing moves.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// For example, a touch at raw X 300 on a view with leftMargin 100 stores offsetX
				// 200. A move to X 350 then sets leftMargin 150, so the view tracks the finger
				// without jumping.
				activity.offsetX = X - layoutParams.leftMargin;
				activity.offsetY = Y - layoutParams.topMargin;
				break;
			case MotionEvent.ACTION_UP:
				activity.offsetX = X - layoutParams.leftMargin;
				activity.offsetY = Y - layoutParams.topMargin;
				break;
			case MotionEvent.ACTION_MOVE:
				// Raw screen coordinates are used, so moving the view itself does not disturb the
				// offsets.
				layoutParams.leftMargin = X - activity.offsetX;
				layoutParams.topMargin = Y - activity.offsetY;
				layoutParams.rightMargin = -250;
				layoutParams.bottomMargin = -250;
				v.setLayoutParams(layoutParams);
				break;
			}
			activity.frameLayout.invalidate();
		} catch (Exception ignored) {
			
		}
		// Returning true consumes the down event, so the move and up events of the same gesture
		// reach this listener.
		return true;
	}
}
