package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static state shared between screens, plus network and stream helpers.
 */
public class AppUtils {
	
	public static Bitmap previewBitmap = null;
	public static Bitmap frameBitmap = null;
	
	public static String appName = "Hoarding photo frames";
	public static String deviceName = "Default";
	public static String publisherPackage = "com.devpub";

	//Feedback details
	public static String userEmail = "";
	public static String feedbackText = "";
	public static String userName = "";
	
	//Selected frame index
	public static int selectedFrame = 0;
	/**
	 * Grid positions and selectedFrame index this array, so position n shows and selects
	 * frameResources[n].
	 */
	public static int frameResources[] = {R.drawable.frame1,R.drawable.frame2,R.drawable.frame3,R.drawable.frame4,
											R.drawable.frame5,R.drawable.frame6,R.drawable.frame7,R.drawable.frame8,
												R.drawable.frame9,R.drawable.frame10,R.drawable.frame11,R.drawable.frame12
											};
	
	
	/**
	 * Returns true if any reported network is CONNECTED. A missing manager or network list gives
	 * false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean status = false;
		try
		{
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(cm!=null)
			{
				NetworkInfo[] netArr =cm.getAllNetworkInfo();
				if(netArr!= null)
				{					
					status = false;
				    for (int ni = 0; ni < netArr.length; ni++) {
				    	if (netArr[ni].getState() == NetworkInfo.State.CONNECTED) {
				    		status = true;
				    	}
					}
				}
			}
		}
		catch(Exception e)
		{
		}
		return status;
	}

	/**
	 * Copies in chunks of up to 2048 bytes until read returns -1. Neither stream is closed here.
	 * A read or write error reaches the caller, so a partial copy is not taken as complete.
	 */
	public static void copyStream(InputStream inp, OutputStream out) throws IOException
	{
		byte[] data = new byte[2048];
		int sz = 0;
		while( (sz = inp.read(data, 0, 2048)) != -1 )
		{
			out.write(data,0,sz);
		}
	}
}
