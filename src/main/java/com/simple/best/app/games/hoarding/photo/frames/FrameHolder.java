/*
 * Holds one grid image view and the SecondActivity it belongs to.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.widget.ImageView;

public class FrameHolder 
{
	ImageView imageView;
	final SecondActivity activity;
	
	public FrameHolder(SecondActivity secondActivity) 
	{
		activity = secondActivity;
	}
}
