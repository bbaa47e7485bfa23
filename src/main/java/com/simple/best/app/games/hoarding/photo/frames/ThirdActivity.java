/*
 * Shows the frame bitmap that SecondActivity left in AppUtils.frameBitmap and offers glow, rainbow
 * and emboss option dialogs. It can save the finished view as a JPEG in a folder on external
 * storage. A banner ad loads on creation and an interstitial is created and preloaded.
 * showAdThenGallery either shows that interstitial or, when it is not ready, reloads it and opens
 * GalleryActivity. The banner follows the activity's pause, resume and destroy calls.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThirdActivity extends Activity {

	private ImageView photoView,glowButton,rainbowButton,embossButton,shareButton,saveButton;
	private File saveFolder;
	private FrameLayout totalFrame;
	/**
	 * Static, so the chosen option is shared across instances and outlives this activity.
	 */
	public static int selectedOption = 0;
	Dialog glowDialog, rainbowDialog, embossDialog;
	
	private AdView adView;
	
	private InterstitialAd interstitialAd;
	
	
	MyView editorView;

	/**
	 * Creates the interstitial without loading it. If setup throws, the unconfigured ad is still
	 * returned.
	 */
	private InterstitialAd createInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		try {
			// Set the ad unit ID and set the ad listener for the instance.
			interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
			interstitialAd.setAdListener(new InterstitialAdListener(this));
		} catch (Exception e) {
			
		}
		return interstitialAd;
	}

	/**
	 * When the ad is not loaded yet, a new load is started and the gallery opens at once, so the
	 * user is never left waiting on the ad.
	 */
	final void showAdThenGallery() {
		try {
			// Show the ad if it's ready. Otherwise reload the ad and open the gallery.
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				loadInterstitialAd();
				startActivity(new Intent(ThirdActivity.this,
						GalleryActivity.class));
			}
		} catch (Exception e) {
			
		}
	}
	
	
	/**
	 * Requires interstitialAd to be set first, which is why onCreate calls createInterstitialAd
	 * before this. A null ad throws here and is swallowed.
	 */
	final void loadInterstitialAd() {
		try {
			AdRequest adRequest = new AdRequest.Builder()
			.setRequestAgent("android_studio:ad_template")
			.setLocation(MainActivity.lastLocation).build();
			
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			
		}
	}

	/**
	 * Each call builds a new dialog and replaces glowDialog. Its four buttons map to the option
	 * listeners zero to three.
	 */
	final void showGlowDialog() {
		try {
			glowDialog = new Dialog(ThirdActivity.this);
			glowDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			glowDialog.setContentView(R.layout.glowdrawdialog);
			glowDialog.show();

			ImageView button1 = glowDialog.findViewById(R.id.button1);
			ImageView button2 = glowDialog.findViewById(R.id.button2);
			ImageView button3 = glowDialog.findViewById(R.id.button3);
			ImageView button4 = glowDialog.findViewById(R.id.button4);

			button1.setOnClickListener(new SelectOptionZeroListener(this));
			button2.setOnClickListener(new SelectOptionOneListener(this));
			button3.setOnClickListener(new SelectOptionTwoListener(this));
			button4.setOnClickListener(new SelectOptionThreeListener(this));
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Builds a new dialog with two buttons, wired to the option five and six listeners.
	 */
	final void showRainbowDialog() {
		try {
			rainbowDialog = new Dialog(ThirdActivity.this);
			rainbowDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			rainbowDialog.setContentView(R.layout.rainbowdrawdialog);
			rainbowDialog.show();

			ImageView button5 = rainbowDialog.findViewById(R.id.button5);
			ImageView button6 = rainbowDialog.findViewById(R.id.button6);

			button5.setOnClickListener(new SelectOptionFiveListener(this));
			button6.setOnClickListener(new SelectOptionSixListener(this));
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Builds a new dialog with two buttons, wired to the option seven and eight listeners.
	 */
	final void showEmbossDialog() {
		try {
			embossDialog = new Dialog(ThirdActivity.this);
			embossDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			embossDialog.setContentView(R.layout.embossdrawdialog);
			embossDialog.show();

			ImageView button7 = embossDialog.findViewById(R.id.button7);
			ImageView button8 = embossDialog.findViewById(R.id.button8);

			button7.setOnClickListener(new SelectOptionSevenListener(this));
			button8.setOnClickListener(new SelectOptionEightListener(this));
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Captures totalFrame, with the photo and drawing layered together, through its drawing cache.
	 * A null cache bitmap makes compress throw, which the outer catch turns into the failure
	 * toast.
	 */
	final void saveDrawing() {
		try {
			totalFrame.setDrawingCacheEnabled(true);
			Bitmap bitmap = totalFrame.getDrawingCache();

			// The name is the filename resource, then the current millisecond clock, then .jpg, so
			// saves made in different milliseconds never collide.
			File photoFile = new File(saveFolder.getAbsolutePath(),
					getResources().getString(R.string.filename)
					+ String.valueOf(System.currentTimeMillis())
					+ ".jpg");

			// A failure here is only printed. The stream below still tries to create the file and
			// reports its own failure.
			if (!photoFile.exists())
				try {
					photoFile.createNewFile();
				} catch (IOException e) {
					
					e.printStackTrace();
				}

			// JPEG quality 100 keeps the most detail. The try-with-resources block closes the
			// stream even if compress throws.
			try (FileOutputStream out = new FileOutputStream(photoFile)) {
				bitmap.compress(
						Bitmap.CompressFormat.JPEG,
						100, out);
			} catch (FileNotFoundException e) {
				
				e.printStackTrace();
				Toast.makeText(this, "Cannot save the picture.", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "Cannot save the picture.", Toast.LENGTH_LONG).show();
		} finally {
			// The cache is switched off whether or not the picture was written.
			totalFrame.setDrawingCacheEnabled(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_third);

			adView = this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.setRequestAgent("android_studio:ad_template")
			.setLocation(MainActivity.lastLocation).build();
			adView.loadAd(adRequest);

			// saveFolder must exist before saveDrawing runs. mkdirs creates any missing parents,
			// and its result is not checked.
			saveFolder = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/"
					+ getResources().getString(R.string.foldername));

			if (!saveFolder.exists()) {
				saveFolder.mkdirs();
			}

			totalFrame = findViewById(R.id.totalframe);

			photoView = findViewById(R.id.photo2);
			// finish() does not return early, so the rest of setup still runs before the activity
			// closes.
			if (AppUtils.frameBitmap != null) {
				photoView.setImageBitmap(AppUtils.frameBitmap);
			} else {
				finish();
			}

			// init is called right after lookup, before any button can start the drawing.
			editorView = findViewById(R.id.drawView);
			editorView.init();

			glowButton = findViewById(R.id.glow);
			rainbowButton = findViewById(R.id.rainbow);
			embossButton = findViewById(R.id.emboss);
			shareButton = findViewById(R.id.erase);
			saveButton = findViewById(R.id.save);

			glowButton.setOnClickListener(new ShowGlowDialogListener(this));
			rainbowButton.setOnClickListener(new ShowRainbowDialogListener(this));
			embossButton.setOnClickListener(new ShowEmbossDialogListener(this));
			shareButton.setOnClickListener(new ShareListener(this));
			saveButton.setOnClickListener(new SaveDrawingListener(this));
			
			// The interstitial is created and then preloaded here, so showAdThenGallery can
			// usually show it on the first try.
			interstitialAd = createInterstitialAd();
			loadInterstitialAd();
		} catch (Exception e) {
			
		}
	}

	/**
	 * The banner is released before the activity itself is destroyed.
	 */
	@Override
	public void onDestroy() {
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
			
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		try {
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception e) {
			
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		try {
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception e) {
			
		}
		super.onResume();
	}

}
