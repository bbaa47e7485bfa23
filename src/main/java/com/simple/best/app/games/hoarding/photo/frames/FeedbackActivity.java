/*
 * Feedback form screen. It loads a banner ad and scans the device accounts for a name that matches
 * the email pattern, storing it in AppUtils. It then fills the name, email and feedback fields
 * from AppUtils and hands the submit button to FeedbackSubmitListener. The ad view follows the
 * activity's pause, resume and destroy.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.regex.Pattern;

public class FeedbackActivity extends Activity {
    EditText nameInput;
    EditText emailInput;
    EditText feedbackInput;
    private Button submitButton;

    // Ad view
    private AdView adView;
    AlertDialog.Builder dialogBuilder;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An exception in any step ends setup at that point; the catch is empty, so nothing is
        // reported and the later views stay unset.
        try {
            setContentView(R.layout.activity_feedback);

            // Look up the AdView as a resource and load a request.
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
            adView.loadAd(adRequest);

            try {
                final Pattern pattern = Patterns.EMAIL_ADDRESS;
                Account[] accounts = AccountManager.get(FeedbackActivity.this)
                        .getAccounts();
                // Later matches overwrite earlier ones, so the last email-like account name wins.
                // With no match, AppUtils.userEmail keeps its previous value.
                for (Account account : accounts) {
                    if (pattern.matcher(account.name).matches()) {
                        AppUtils.userEmail = account.name;
                    }
                }
            } catch (Exception e) {
                // An account lookup failure is only logged, so the form is still built.
                Log.e("Avery", e.getMessage());
            }

            nameInput = findViewById(R.id.name);
            emailInput = findViewById(R.id.email);
            feedbackInput = findViewById(R.id.feedback);
            submitButton = findViewById(R.id.submit);

            // The values come from static AppUtils fields, so they carry over between visits to
            // this screen while the process lives.
            emailInput.setText(AppUtils.userEmail);
            nameInput.setText(AppUtils.userName);
            feedbackInput.setText(AppUtils.feedbackText);

            submitButton.setOnClickListener(new FeedbackSubmitListener(FeedbackActivity.this));
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // adView stays null if onCreate failed before the lookup, which is why each lifecycle
            // method checks it.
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
