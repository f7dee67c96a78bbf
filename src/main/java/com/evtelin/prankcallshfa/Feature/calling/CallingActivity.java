/*
 * Plays a fake incoming-call screen with a ringtone and a repeating vibration until the user
 * accepts, refuses or leaves. The presenter calls back initViews during onCreate, and initViews
 * loads and sizes the banner, starts the ringtone and starts a background vibration thread. The UI
 * thread and the vibration thread share the isVibrate flag. Accept, refuse, back and onDestroy
 * each clear that flag, and each of them stops and releases the player if it is still held.
 */
package com.evtelin.prankcallshfa.Feature.calling;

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

import com.evtelin.prankcallshfa.Feature.answers.AnswersActivity;
import com.evtelin.prankcallshfa.R;
import com.evtelin.prankcallshfa.base.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CallingActivity extends BaseActivity implements CallingView, Runnable {

    private CallingPresenter presenter;
    private MediaPlayer mPlayer;
    /**
     * Written on the UI thread and read by the vibration thread in run(). Being volatile, a false
     * write is seen by the loop, which then ends after at most one more two-second sleep.
     */
    private volatile boolean isVibrate=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);

        // This must come after setContentView: attach calls initViews synchronously, and initViews
        // needs the inflated views for findViewById.
        presenter = new CallingPresenter(this);
        presenter.attach(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CallingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onReady(){}

    @Override
    public void initViews(){
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = getResources().getDisplayMetrics().density;
        // Converts the pixel height to dp. For example, 1920 px at density 3.0 gives 640 dp, which
        // selects banner_height_2.
        float dpHeight = outMetrics.heightPixels / density;

        // Banner height depends on the screen height in dp
        int height;
        // The ranges are up to 400 dp, over 400 up to 720 dp, and over 720 dp. The final else runs
        // only if dpHeight is NaN, because the three tests cover every other value.
        if (dpHeight <= 400) {
            height = getResources().getDimensionPixelSize(R.dimen.banner_height_1);
        } else if (dpHeight <= 720) {
            height = getResources().getDimensionPixelSize(R.dimen.banner_height_2);
        } else if (dpHeight > 720) {
            height = getResources().getDimensionPixelSize(R.dimen.banner_height_3);
        } else {
            height = getResources().getDimensionPixelSize(R.dimen.banner_height_1);
        }
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        params.height = height;

        mPlayer = MediaPlayer.create(getBaseContext(), R.raw.ring);
        mPlayer.setOnCompletionListener(mp -> {

        });

        try {
            mPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPlayer.start();

        // Runs this activity's run() off the UI thread, so the sleeps in the loop do not block the
        // screen.
        Thread vibrateThread = new Thread(this);
        vibrateThread.start();
    }

    @Override
    public void run(){
        // Each pass vibrates for one second and then sleeps two seconds. Any exception, including
        // an interrupt, is logged and the loop continues, so only clearing isVibrate stops it.
        while(isVibrate){
            try{
                vibrate();
                Thread.sleep(2000);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 26 and later the effect is built as a 1000 ms one-shot at default amplitude. Older
     * devices take the plain millisecond overload.
     */
    public void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for one second
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(1000);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Stops the vibration loop and releases the ringtone. Setting mPlayer to null makes the
        // later onDestroy skip its own release.
        isVibrate= false;
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * Accept opens the answers screen before this one finishes, and refuse only finishes. Any
     * other id returns early, so the ring and the vibration go on.
     */
    public void onClick(View v){
        if(v.getId() == R.id.ibAccept){
            AnswersActivity.start(this);
        }else if(v.getId() == R.id.ibRefuse){

        }else{
            return;
        }
        finish();
        isVibrate=false;
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

    @Override
    protected void onDestroy() {
        // Covers exits that do not go through back or the buttons. The null check skips the
        // release when one of those paths already released the player.
        super.onDestroy();
        isVibrate=false;
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
}
