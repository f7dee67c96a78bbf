/*
 * Plays a bundled voice clip as a fake answered call and shows elapsed playback time, which a
 * background thread refreshes once a second on the UI thread through TimerUpdater.
 * AnswersPresenter.attach drives setup by calling initViews, which loads a banner and an
 * interstitial ad and starts playback. The volatile playing flag and the player field are shared
 * between the UI thread and the timer thread. The completion, button, back and destroy paths clear
 * the flag, and each one stops, releases and nulls the player, so TimerUpdater then skips updates.
 */
package com.evtelin.prankcallshfa.Feature.answers;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.evtelin.prankcallshfa.Feature.chat.ChatActivity;
import com.evtelin.prankcallshfa.Feature.videocall.VideoCallActivity;
import com.evtelin.prankcallshfa.R;
import com.evtelin.prankcallshfa.base.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AnswersActivity  extends BaseActivity implements AnswersView,Runnable {

    private AnswersPresenter presenter;

    /**
     * Written on the UI thread and read by the timer loop; volatile so the loop sees the change
     * and stops.
     */
    private volatile boolean playing=true;
    TextView timerView;

    MediaPlayer player;

    private InterstitialAd interstitialAd;

    /**
     * Keeps only the part below one hour, splits it into minutes and seconds, and drops the
     * milliseconds; e.g. 3,725,000 ms leaves 125,000, which gives "02:05".
     */
    String formatDuration(long val) {
        StringBuffer buf = new StringBuffer();
        int minutes, seconds, millies;

        millies = (int) (val % (60 * 60 * 1000));

        minutes = millies / (60 * 1000);
        millies = millies % (60 * 1000);

        seconds = millies / 1000;

        buf.append(String.format("%02d", minutes));
        buf.append(":");
        buf.append(String.format("%02d", seconds));

        return buf.toString();
    }

    public static void start(Context context){
        Intent intent=new Intent(context,AnswersActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers);
        presenter=new AnswersPresenter(this);
        presenter.attach(this);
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
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        // Banner height is chosen from the screen height in dp: e.g. 1920 px at density 3 is 640
        // dp, which selects banner_height_2.
        float density  = getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;
        int heightRes=R.dimen.banner_height_1;
        if(dpHeight<=400)
            heightRes=R.dimen.banner_height_1;
        else if(dpHeight<=720)
            heightRes=R.dimen.banner_height_2;
        else if(dpHeight>720)
            heightRes=R.dimen.banner_height_3;

        adView.getLayoutParams().height = getResources().getDimensionPixelSize(heightRes);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialCloseListener(this));

        timerView = findViewById(R.id.tvTimer);
        player = MediaPlayer.create(getBaseContext(), R.raw.voice_call);
        // When the clip ends, the call is over: stop the timer loop, close the screen and free the
        // player.
        player.setOnCompletionListener(mp -> {
            playing=false;
            finish();
            player.stop();
            player.release();
            player=null;
        });
        try {
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.start();
        new Thread(this).start();
    }

    public void onClick(View v){
        if (v.getId() == R.id.ibRefuse){
            refuseCall();
        }else if (v.getId() == R.id.btnCallVideo){
            VideoCallActivity.start(this);
            finish();
        }else {
            return;
        }
        // Only the two call buttons reach this shared teardown; any other view returns early and
        // leaves playback running.
        playing=false;
        player.stop();
        player.release();
        player=null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        playing=false;
        player.stop();
        player.release();
        player=null;
    }

    @Override
    public void run() {
        // Posts a TimerUpdater each second so the TextView is only touched on the UI thread.
        while (playing){
            try {
                runOnUiThread(new TimerUpdater(this));
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void refuseCall(){
        // When no interstitial is ready, goes straight to the chat screen; otherwise
        // InterstitialCloseListener does so after the ad is dismissed.
        if (interstitialAd.isLoaded() && interstitialAd != null) {
            interstitialAd.show();
        }else {
            ChatActivity.start(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playing=false;
        if (player != null) {
            player.stop();
            player.release();
            player=null;
        }
    }
}
