/*
 * Records a tapped grid position as the selected frame, shows that frame drawable behind the frame
 * view, then closes the frame dialog.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class FrameClickListener implements View.OnClickListener
{
	final int position;
	final FrameGridAdapter gridAdapter;
	
	FrameClickListener(FrameGridAdapter gridAdapterParam, int positionParam)
	{
		gridAdapter = gridAdapterParam;
		position = positionParam;
	}
	
	@Override
	public void onClick(View view) 
	{
		AppUtils.selectedFrame = position;
		// Indexes through the value just stored, so position must stay below frameResources.length
		// (12 entries).
		gridAdapter.activity.frameView.setBackgroundResource(AppUtils.frameResources[AppUtils.selectedFrame]);
		gridAdapter.activity.frameDialog.dismiss();
	}
}
