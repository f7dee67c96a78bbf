/*
 * Main menu screen. During onCreate it asks for camera access if it is missing, then its presenter
 * calls back into initViews. initViews loads a banner sized to the screen height and preloads a
 * full-screen ad. Each call button stores a choice in selectedCall and calls showNextScreen. That
 * shows the ad if it is ready, and the listener opens the chosen screen on close; otherwise the
 * screen opens directly. Share and rate hand off to other apps through intents. A denied camera
 * request shows a dialog whose OK button asks again.
 */
package com.evtelin.prankcallshfa.Feature.main;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evtelin.prankcallshfa.Feature.calling.CallingActivity;
import com.evtelin.prankcallshfa.Feature.chat.ChatActivity;
import com.evtelin.prankcallshfa.Feature.videocall.VideoCallActivity;
import com.evtelin.prankcallshfa.R;
import com.evtelin.prankcallshfa.base.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends BaseActivity implements MainView {

    private InterstitialAd interstitialAd;

    private MainPresenter presenter;

    /**
     * Holds which screen opens next: -1 until a button is pressed, then 0 for call, 1 for video or
     * 2 for chat. It is package-visible so InterstitialListener can read it after the ad closes.
     */
    int selectedCall = -1;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Cancel has no listener, so it only dismisses the dialog; only OK runs the given action.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", okListener);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    private boolean hasCameraPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    final void requestCameraPermission() {
        // Request code 200 is the value onRequestPermissionsResult matches to recognise the answer
        // to this request.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 200);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void initViews() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float heightPixels = outMetrics.heightPixels;
        float density = getResources().getDisplayMetrics().density;
        // Converts the height to dp so the banner size depends on physical size, not pixel
        // density. For example, 1920 px at density 3.0 gives 640 dp, which picks banner_height_2.
        float dpHeight = heightPixels / density;
        int adsHeight;
        if (dpHeight <= 400) {
            adsHeight = getResources().getDimensionPixelSize(R.dimen.banner_height_1);
        } else if (dpHeight <= 720) {
            adsHeight = getResources().getDimensionPixelSize(R.dimen.banner_height_2);
        } else if (dpHeight > 720) {
            adsHeight = getResources().getDimensionPixelSize(R.dimen.banner_height_3);
        } else {
            adsHeight = getResources().getDimensionPixelSize(R.dimen.banner_height_1);
        }
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        // The value is in pixels, since getDimensionPixelSize converts the dimension resource for
        // this density.
        params.height = adsHeight;

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));

        // Reuses the AdRequest already built for the banner.
        interstitialAd.loadAd(adRequest);

        // The listener acts only when the ad is closed; its load and failure callbacks do nothing.
        interstitialAd.setAdListener(new InterstitialListener(this));
    }

    public void showNextScreen() {
        // If the ad has not loaded yet or failed to load, the chosen screen opens at once, using
        // the same mapping as the listener.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            if (selectedCall == 0) {
                CallingActivity.start(this);
            } else if (selectedCall == 1) {
                VideoCallActivity.start(this);
            } else {
                ChatActivity.start(this);
            }
        }
    }

    /**
     * Each call button records its choice before calling showNextScreen, because the listener
     * reads the choice later when the ad closes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCalling:
                selectedCall = 0;
                showNextScreen();
                break;
            case R.id.btnCallVideo:
                selectedCall = 1;
                showNextScreen();
                break;
            case R.id.btnMessenger:
                selectedCall = 2;
                showNextScreen();
                break;
            case R.id.ibShare:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                // Title
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                // Content
                String shareBody = "Free download " + getString(R.string.app_name) + " android.\nhttps://play.google.com/store/apps/details?id=com.evtelin.prankcallshfa&hl=en";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                // Show dialog.
                startActivityForResult(Intent.createChooser(sharingIntent, "Share via"), 1);
                break;
            case R.id.ibRateUs:
                // Opens the store page in whichever app handles the link.
                Intent internetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evtelin.prankcallshfa&hl=en"));
                startActivity(internetIntent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Asks at launch only when CAMERA is not already granted; the answer arrives in
        // onRequestPermissionsResult.
        if (!hasCameraPermission()) {
            requestCameraPermission();
        }

        // attach runs initViews and then onReady synchronously, so both ads start loading during
        // onCreate.
        presenter = new MainPresenter(this);
        presenter.attach(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:

                // An empty grantResults array, which the platform returns when the request is
                // interrupted, counts as denied.
                boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (cameraAccepted) {
                    Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                    // The dialog's OK button asks again through PermissionDeniedListener. The
                    // extra check skips the dialog if camera access is already held.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            showDialog("You need to allow access permissions", new PermissionDeniedListener(this));
                        }
                    }
                }

                break;
        }
    }

}
