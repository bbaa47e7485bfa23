package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

/**
 * Only c() acts: it calls loadInterstitialAd, then starts GalleryActivity. a() and a(int) do nothing.
 */
class InterstitialAdListener extends a_2
{
	final ThirdActivity activity;
	InterstitialAdListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}
	
	@Override 
	public void a() 
	{
		
	}

	@Override 
	public void c() 
	{
		activity.loadInterstitialAd();
		//Call next activity
		activity.startActivity(new Intent(activity,GalleryActivity.class));
	}

	@Override 
	public void a(int errorCode) 
	{

	}
}
