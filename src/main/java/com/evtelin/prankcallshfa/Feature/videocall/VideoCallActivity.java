/*
 * Incoming video call screen. During onCreate the presenter triggers initViews, which loads a
 * banner sized to the screen height and starts a ringtone. It also launches a thread that vibrates
 * while the volatile ringing flag stays true. Accept opens the answer screen and refuse just
 * closes. Both, like back and onDestroy, clear the flag to stop vibration and stop and release the
 * player. They set the player to null, so onDestroy skips a second release.
 */
package com.evtelin.prankcallshfa.Feature.videocall;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.evtelin.prankcallshfa.Feature.answersvideo.AnswersVideoActivity;
import com.evtelin.prankcallshfa.R;
import com.evtelin.prankcallshfa.base.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VideoCallActivity extends BaseActivity implements VideoCallView, Runnable {

    private VideoCallPresenter presenter;
    private MediaPlayer ringtone;
    /**
     * Set true in the constructor before the thread starts, read by run on that thread and cleared
     * on the UI thread. It is volatile so the loop sees the change.
     */
    private volatile boolean ringing;

    public VideoCallActivity() {
        ringing = true;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, VideoCallActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void initViews() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float heightPixels = outMetrics.heightPixels;
        float density = getResources().getDisplayMetrics().density;
        // Uses the same buckets as the main screen: up to 400 dp, up to 720 dp, and above 720 dp.
        // For example, 2400 px at density 3.0 gives 800 dp and picks banner_height_3.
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
        params.height = adsHeight;

        ringtone = MediaPlayer.create(getBaseContext(), R.raw.ring);
        ringtone.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {

            }
        });
        // Any exception from prepare is only printed; start runs either way.
        try {
            ringtone.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ringtone.start();
        // Vibrating on a separate thread keeps run's two-second sleeps off the UI thread.
        Thread thread = new Thread(this);
        thread.start();
    }

    public void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each call vibrates for one second. API 26 and up uses VibrationEffect; older
            // versions use the plain duration call.
            v.vibrate(VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(1000L);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Vibration stops after at most the current two-second sleep. The player is set to null so
        // the null check in onDestroy skips it.
        ringing = false;
        ringtone.stop();
        ringtone.release();
        ringtone = null;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibAccept:
                // Starts the answer screen before finishing this one.
                AnswersVideoActivity.start(this);
                finish();
                ringing = false;
                ringtone.stop();
                ringtone.release();
                ringtone = null;
                break;
            case R.id.ibRefuse:
                finish();
                ringing = false;
                ringtone.stop();
                ringtone.release();
                ringtone = null;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);

        presenter = new VideoCallPresenter(this);
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ringing = false;
        // The player is null here if accept, refuse or back already released it.
        if (ringtone != null) {
            ringtone.stop();
            ringtone.release();
            ringtone = null;
        }
    }

    @Override
    public void run() {
        // Each pass vibrates for one second, then sleeps two, so a buzz starts every two seconds
        // until ringing turns false.
        while (ringing) {
            try {
                vibrate();
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
