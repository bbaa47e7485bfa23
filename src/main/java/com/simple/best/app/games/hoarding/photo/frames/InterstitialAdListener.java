/*
 * Listens for interstitial ad events on behalf of a ThirdActivity.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed acts: it calls loadInterstitialAd, then starts GalleryActivity.
 */
class InterstitialAdListener extends AdListener
{
	final ThirdActivity activity;
	InterstitialAdListener(ThirdActivity thirdActivity)
	{
		activity = thirdActivity;
	}
	
	@Override 
	public void onAdLoaded() 
	{
		
	}

	@Override 
	public void onAdClosed() 
	{
		// Called before the next activity starts, so an exception here prevents GalleryActivity
		// from opening.
		activity.loadInterstitialAd();
		//Call next activity
		activity.startActivity(new Intent(activity,GalleryActivity.class));
	}

	@Override 
	public void onAdFailedToLoad(int errorCode) 
	{

	}
}
