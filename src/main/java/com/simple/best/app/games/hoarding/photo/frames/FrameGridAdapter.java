/*
 * Feeds AppUtils.frameResources into a grid. Each position gets a freshly inflated item whose
 * image is sized from MainActivity.screenWidth and whose click is handled by a FrameClickListener
 * carrying that position.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

public class FrameGridAdapter extends BaseAdapter
{
	final SecondActivity activity;
	private LayoutInflater mInflater;
	/**
	 * One holder is shared by every item, and its imageView field is overwritten on each getView
	 * call, so it only refers to the last view built.
	 */
	private FrameHolder frameHolder;
	
	public FrameGridAdapter(SecondActivity secondActivity, Context context) 
	{
		activity = secondActivity;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		frameHolder = new FrameHolder(activity);
	}

	@Override
	public int getCount() {
		return AppUtils.frameResources.length;
	}

	@Override
	public Object getItem(int position) {
		return AppUtils.frameResources[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		
		View v=null;
		try
		{
			// convertView is never reused. If inflation throws, convertView is returned unchanged
			// and may be null.
			v = mInflater.inflate(R.layout.griditem, null);
		}
		catch(Exception e)
		{
			return convertView;
		}
		// If a step here throws, the inflated view is still returned, possibly without size, image
		// or click listener.
		try
		{
			frameHolder.imageView = v.findViewById(R.id.image);
			
			// Height is width divided by 1.6 and truncated, so a screenWidth of 720 gives a 720 x
			// 450 image.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainActivity.screenWidth,(int)(MainActivity.screenWidth/1.6));
			
			params.leftMargin = 5;
			params.rightMargin = 5;
			params.topMargin = 5;
			params.bottomMargin = 5;
			params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			frameHolder.imageView.setLayoutParams(params);
			
			frameHolder.imageView.setImageResource(AppUtils.frameResources[position]);
			v.setOnClickListener(new FrameClickListener(this,position));
		}
		catch(Exception e)
		{
			
		}
		return v;	
	}
}
