/*
 * Home screen of the photo app. onCreate records app and device details in AppUtils and caches the
 * screen size in static fields. It also sizes and wires the six menu buttons and up to six
 * promoted-app tiles, starts loading an interstitial ad, and prepares a temp photo file. Results
 * for requests 1 and 2 lead to CropImage with request 3. The request 3 result decodes the crop
 * into AppUtils.previewBitmap and opens SecondActivity.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.elrotor.cropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity {

    private LinearLayout appsLayout;
    private ImageView cameraButton;
    private ImageView galleryButton;
    private ImageView myPhotosButton;
    private ImageView rateButton;
    private ImageView moreButton;
    private ImageView feedbackButton;

    private LinearLayout app1Layout;
    private LinearLayout app2Layout;
    private LinearLayout app3Layout;
    private LinearLayout app4Layout;
    private LinearLayout app5Layout;
    private LinearLayout app6Layout;
    private ImageView app1Icon;
    private ImageView app2Icon;
    private ImageView app3Icon;
    private ImageView app4Icon;
    private ImageView app5Icon;
    private ImageView app6Icon;
    private TextView app1Name;
    private TextView app2Name;
    private TextView app3Name;
    private TextView app4Name;
    private TextView app5Name;
    private TextView app6Name;
    /**
     * One square size, a third of the screen width, shared by all six tile icons.
     */
    private LinearLayout.LayoutParams iconParams;
    /**
     * One Animation instance is set on all six icons, so they share its timing.
     */
    Animation shakeAnimation;

    /**
     * These lists are static, so they outlive this activity. Both may be null, and each use in
     * this class checks for null first.
     */
    public static List<AppEntry> appEntries;
    public static List<AppEntry> exitAppEntries;

    private RelativeLayout.LayoutParams topLeftParams;
    private RelativeLayout.LayoutParams topCenterParams;
    private RelativeLayout.LayoutParams topRightParams;
    private RelativeLayout.LayoutParams bottomLeftParams;
    private RelativeLayout.LayoutParams bottomCenterParams;
    private RelativeLayout.LayoutParams bottomRightParams;

    private InterstitialAd interstitialAd;
    /**
     * Pixel size of the default display, set in onCreate; both stay 0 until then.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Points to temp/temp_photo.jpg under the app folder and is set at the end of onCreate. It
     * stays null if an earlier step there threw.
     */
    public static File tempPhotoFile;
    
    // Location
    public static Location lastLocation;

    /**
     * The ad is returned even if setting the unit id or listener throws, so the caller always gets
     * an object.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(MainActivity.this);
        try {
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            interstitialAd.setAdListener(new AdCloseListener(MainActivity.this));
        } catch (Exception e) {

        }
        return interstitialAd;
    }
    
    /**
     * When an ad is loaded it is shown and the gallery is not started here. Otherwise a new ad is
     * requested and GalleryActivity opens at once.
     */
    final void showAdThenGallery() {
        try {
            // After onBackPressed sets interstitialAd to null, loadInterstitialAd absorbs the
            // resulting failure in its own catch, so the gallery still opens.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                loadInterstitialAd();
                startActivity(new Intent(MainActivity.this, GalleryActivity.class));
            }
        } catch (Exception e) {

        }
    }
    
    /**
     * The request carries the last cached location. Any exception, including one from a null
     * interstitialAd, stays inside this method.
     */
    final void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").setLocation(lastLocation).build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {

        }
    }

    /**
     * setCancelable(false) means back presses and outside taps do not close the dialog. The grid
     * gets an adapter only when exitAppEntries has entries.
     */
    private void showExitDialog() {
        try {
            exitDialog = new Dialog(MainActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.exit_layout);
            exitDialog.setCancelable(false);
            exitDialog.show();

            // The views are looked up only after setContentView, which makes them available in the
            // dialog.
            GridView grid = exitDialog.findViewById(R.id.gridview);
            Button exitBtn = exitDialog.findViewById(R.id.exitdialog_exit);
            Button cancelBtn = exitDialog.findViewById(R.id.exitdialog_cancel);
            if (exitAppEntries != null && exitAppEntries.size() > 0) {
                grid.setAdapter(new ExitAppsAdapter(MainActivity.this, MainActivity.this));
            }

            exitBtn.setOnClickListener(new ExitDialogListener(MainActivity.this));
            cancelBtn.setOnClickListener(new ExitCancelListener(MainActivity.this));
        } catch (Exception e) {

        }
    }

    /**
     * Asks CropImage to crop tempPhotoFile with scaling and a 2:3 width-to-height aspect, under
     * request code 3. If tempPhotoFile is null, the exception is caught and nothing starts.
     */
    private void startCropActivity() {
        try {
            Intent intent = new Intent(MainActivity.this, CropImage.class);
            intent.putExtra("image-path", tempPhotoFile.getPath());
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 3);
            startActivityForResult(intent, 3);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result code skips even
        // super.onActivityResult.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Copies the picked content URI into tempPhotoFile, so that CropImage works on
                    // a plain file path. Opening the FileOutputStream already creates the file.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOut = new FileOutputStream(tempPhotoFile)) {
                        if (!tempPhotoFile.exists()) {
                            tempPhotoFile.createNewFile();
                        }

                        AppUtils.copyStream(inputStream, fileOut);
                        fileOut.close();
                        inputStream.close();

                        startCropActivity();
                    } catch (Exception e) {
                        // Any failure while opening or copying ends in this toast, and no crop
                        // starts.
                        Toast.makeText(MainActivity.this, "Cannot open the picked photo.", Toast.LENGTH_LONG).show();
                    }
                    break;
                // Request 2 goes straight to cropping tempPhotoFile, with no copy step.
                case 2:
                    try {
                        startCropActivity();
                    } catch (Exception e) {

                    }
                    break;
                case 3:
                    try {
                        // Success is judged by the presence of the "image-path" extra, but the
                        // bitmap is decoded from tempPhotoFile, not from that path. When the extra
                        // is missing, the method returns before super.onActivityResult.
                        if (data.getStringExtra("image-path") != null) {
                            AppUtils.previewBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath());
                            try {
                                // The file is deleted once the bitmap is in memory; a failed
                                // delete is ignored.
                                tempPhotoFile.delete();
                            } catch (Exception e) {

                            }
                            startActivity(new Intent(MainActivity.this, SecondActivity.class));
                        } else {
                            return;
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Set by showExitDialog; it is null until the exit dialog is first shown.
     */
    Dialog exitDialog;

    @Override
    public void onBackPressed() {
        try {
            // Only onCreate assigns a new ad, so from here on showAdThenGallery opens the gallery
            // without an ad until onCreate runs again.
            interstitialAd = null;
            // Exits at once when offline or when exitAppEntries is null or empty. Otherwise the
            // exit dialog decides.
            if (!AppUtils.isNetworkAvailable(MainActivity.this) || exitAppEntries == null || exitAppEntries.size() < 1) {
                super.onBackPressed();
            } else {
                showExitDialog();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_main);
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));

            // getLastKnownLocation can return null when no fix is cached. If it throws, the outer
            // catch skips the rest of onCreate.
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            
            appsLayout = findViewById(R.id.appslayout);
            cameraButton = findViewById(R.id.camerabutton);
            galleryButton = findViewById(R.id.gallerybutton);
            myPhotosButton = findViewById(R.id.myphotosbutton);
            rateButton = findViewById(R.id.rateitbutton);
            moreButton = findViewById(R.id.more);
            feedbackButton = findViewById(R.id.feedbackbutton);
            
            // The version is appended in parentheses, so a name "App" with version "1.2" gives
            // "App(1.2)".
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            AppUtils.appName = getResources().getString(R.string.app_name) + "(" + versionName + ")";
            // Joins brand, device and model with ", ".
            AppUtils.deviceName = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MODEL;
            AppUtils.publisherPackage = getPackageName();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;

            // A coin flip on each onCreate picks one of two endless back-and-forth animations
            // around the view center. One shrinks to 90% size over 300 ms; the other swings
            // between -15 and 15 degrees over 2.5 s.
            Random random = new Random();
            if (random.nextBoolean()) {
                shakeAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                shakeAnimation.setDuration(300);
                shakeAnimation.setInterpolator(new LinearInterpolator());
                shakeAnimation.setRepeatCount(Animation.INFINITE);
                shakeAnimation.setRepeatMode(Animation.REVERSE);
            } else {
                shakeAnimation = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                shakeAnimation.setDuration(2500);
                shakeAnimation.setInterpolator(new LinearInterpolator());
                shakeAnimation.setRepeatCount(Animation.INFINITE);
                shakeAnimation.setRepeatMode(Animation.REVERSE);
            }

            // For example, a screen 1080 px wide gives 360x360 icons.
            iconParams = new LinearLayout.LayoutParams(screenWidth / 3, screenWidth / 3);

            app1Layout = findViewById(R.id.app1);
            app2Layout = findViewById(R.id.app2);
            app3Layout = findViewById(R.id.app3);
            app4Layout = findViewById(R.id.app4);
            app5Layout = findViewById(R.id.app5);
            app6Layout = findViewById(R.id.app6);
            app1Icon = findViewById(R.id.app1icon);
            app2Icon = findViewById(R.id.app2icon);
            app3Icon = findViewById(R.id.app3icon);
            app4Icon = findViewById(R.id.app4icon);
            app5Icon = findViewById(R.id.app5icon);
            app6Icon = findViewById(R.id.app6icon);

            app1Icon.setAnimation(shakeAnimation);
            app2Icon.setAnimation(shakeAnimation);
            app3Icon.setAnimation(shakeAnimation);
            app4Icon.setAnimation(shakeAnimation);
            app5Icon.setAnimation(shakeAnimation);
            app6Icon.setAnimation(shakeAnimation);

            app1Icon.setLayoutParams(iconParams);
            app2Icon.setLayoutParams(iconParams);
            app3Icon.setLayoutParams(iconParams);
            app4Icon.setLayoutParams(iconParams);
            app5Icon.setLayoutParams(iconParams);
            app6Icon.setLayoutParams(iconParams);

            app1Name = findViewById(R.id.app1name);
            app2Name = findViewById(R.id.app2name);
            app3Name = findViewById(R.id.app3name);
            app4Name = findViewById(R.id.app4name);
            app5Name = findViewById(R.id.app5name);
            app6Name = findViewById(R.id.app6name);

            // Fills as many tiles as there are entries, up to six; tiles past the list size keep
            // their layout defaults. onResume repeats this step.
            if (appEntries != null) {
                if (appEntries.size() >= 1) {
                    app1Icon.setImageBitmap(appEntries.get(0).getIcon());
                    app1Name.setText(appEntries.get(0).getName());
                }
                if (appEntries.size() >= 2) {
                    app2Icon.setImageBitmap(appEntries.get(1).getIcon());
                    app2Name.setText(appEntries.get(1).getName());
                }
                if (appEntries.size() >= 3) {
                    app3Icon.setImageBitmap(appEntries.get(2).getIcon());
                    app3Name.setText(appEntries.get(2).getName());
                }
                if (appEntries.size() >= 4) {
                    app4Icon.setImageBitmap(appEntries.get(3).getIcon());
                    app4Name.setText(appEntries.get(3).getName());
                }
                if (appEntries.size() >= 5) {
                    app5Icon.setImageBitmap(appEntries.get(4).getIcon());
                    app5Name.setText(appEntries.get(4).getName());
                }
                if (appEntries.size() >= 6) {
                    app6Icon.setImageBitmap(appEntries.get(5).getIcon());
                    app6Name.setText(appEntries.get(5).getName());
                }
            }

            app1Layout.setOnClickListener(new OpenAppListener(MainActivity.this));
            app2Layout.setOnClickListener(new OpenApp2Listener(MainActivity.this));
            app3Layout.setOnClickListener(new OpenApp3Listener(MainActivity.this));
            app4Layout.setOnClickListener(new OpenApp4Listener(MainActivity.this));
            app5Layout.setOnClickListener(new OpenApp5Listener(MainActivity.this));
            app6Layout.setOnClickListener(new OpenApp6Listener(MainActivity.this));

            // The top row is screenWidth/4.5 square and the bottom row screenWidth/3.5, truncated
            // to int. At 1080 px these are 240 and 308. The bottom row sits below the view with id
            // centerbutton.
            topLeftParams = new RelativeLayout.LayoutParams((int) (screenWidth / 4.5), (int) (screenWidth / 4.5));
            topCenterParams = new RelativeLayout.LayoutParams((int) (screenWidth / 4.5), (int) (screenWidth / 4.5));
            topRightParams = new RelativeLayout.LayoutParams((int) (screenWidth / 4.5), (int) (screenWidth / 4.5));
            bottomLeftParams = new RelativeLayout.LayoutParams((int) (screenWidth / 3.5), (int) (screenWidth / 3.5));
            bottomCenterParams = new RelativeLayout.LayoutParams((int) (screenWidth / 3.5), (int) (screenWidth / 3.5));
            bottomRightParams = new RelativeLayout.LayoutParams((int) (screenWidth / 3.5), (int) (screenWidth / 3.5));
            topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            topLeftParams.topMargin = 5;
            topLeftParams.leftMargin = 5;
            topCenterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            topCenterParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            topCenterParams.topMargin = 5;
            topRightParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            topRightParams.topMargin = 5;
            topRightParams.rightMargin = 5;
            bottomLeftParams.addRule(RelativeLayout.BELOW, R.id.centerbutton);
            bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bottomLeftParams.leftMargin = 5;
            bottomCenterParams.addRule(RelativeLayout.BELOW, R.id.centerbutton);
            bottomCenterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bottomCenterParams.rightMargin = 25;
            bottomRightParams.addRule(RelativeLayout.BELOW, R.id.centerbutton);
            bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bottomRightParams.rightMargin = 5;

            moreButton.setLayoutParams(topLeftParams);
            feedbackButton.setLayoutParams(topCenterParams);
            rateButton.setLayoutParams(topRightParams);
            myPhotosButton.setLayoutParams(bottomLeftParams);
            cameraButton.setLayoutParams(bottomCenterParams);
            galleryButton.setLayoutParams(bottomRightParams);

            moreButton.setOnClickListener(new MoreClickListener(MainActivity.this));
            feedbackButton.setOnClickListener(new FeedbackButtonListener(MainActivity.this));
            cameraButton.setOnClickListener(new CameraClickListener(MainActivity.this));
            galleryButton.setOnClickListener(new GalleryClickListener(MainActivity.this));
            myPhotosButton.setOnClickListener(new MyPhotosClickListener(MainActivity.this));
            rateButton.setOnClickListener(new RateClickListener(MainActivity.this));
            
            // The first ad is requested right away, so that a later showAdThenGallery may find it
            // loaded.
            interstitialAd = createInterstitialAd();
            loadInterstitialAd();
            
            // Builds the external storage folder and its temp subfolder, creating any missing
            // levels. onResume and GalleryActivity list this same root.
            File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + this.getResources().getString(R.string.foldername));
            if (!root.exists()) {
                root.mkdirs();
            }

            File tempfolder = new File(root, "temp");
            if (!tempfolder.exists()) {
                tempfolder.mkdirs();
            }

            tempPhotoFile = new File(tempfolder, "temp_photo.jpg");

        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        try {
            // The tile area is hidden when appEntries is null or empty. Otherwise the tiles are
            // refreshed as in onCreate, so a list that changed since then is shown.
            if (appEntries != null && appEntries.size() >= 1) {
                appsLayout.setVisibility(View.VISIBLE);
                if (appEntries.size() >= 1) {
                    app1Icon.setImageBitmap(appEntries.get(0).getIcon());
                    app1Name.setText(appEntries.get(0).getName());
                }
                if (appEntries.size() >= 2) {
                    app2Icon.setImageBitmap(appEntries.get(1).getIcon());
                    app2Name.setText(appEntries.get(1).getName());
                }
                if (appEntries.size() >= 3) {
                    app3Icon.setImageBitmap(appEntries.get(2).getIcon());
                    app3Name.setText(appEntries.get(2).getName());
                }
                if (appEntries.size() >= 4) {
                    app4Icon.setImageBitmap(appEntries.get(3).getIcon());
                    app4Name.setText(appEntries.get(3).getName());
                }
                if (appEntries.size() >= 5) {
                    app5Icon.setImageBitmap(appEntries.get(4).getIcon());
                    app5Name.setText(appEntries.get(4).getName());
                }
                if (appEntries.size() >= 6) {
                    app6Icon.setImageBitmap(appEntries.get(5).getIcon());
                    app6Name.setText(appEntries.get(5).getName());
                }
            } else {
                appsLayout.setVisibility(View.GONE);
            }

            // Counts .jpg names with the same contains test that GalleryActivity uses. A missing
            // folder lists as null, which leaves the count at zero.
            File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + this.getResources().getString(R.string.foldername));
            String[] children = root.list();
            ArrayList<String> imageNames = new ArrayList<String>();
            if (children != null && children.length >= 1) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i].contains(".jpg")) {
                        imageNames.add(children[i]);
                    }
                }
            }
            // The photos button shows only when at least one matching file exists.
            if (imageNames.size() >= 1) {
                myPhotosButton.setVisibility(View.VISIBLE);
            } else {
                myPhotosButton.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
        super.onResume();
    }

}
