/*
 * Full-screen launch screen. It starts the mobile ads SDK and fills in the app name and version
 * text through its presenter. A background thread then counts seconds and opens the main screen
 * after about two. onDestroy clears the shared volatile flag, so the counting thread stops if the
 * screen goes away first.
 */
package com.evtelin.prankcallshfa.Feature.splash;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtelin.prankcallshfa.Feature.main.MainActivity;
import com.evtelin.prankcallshfa.R;
import com.evtelin.prankcallshfa.base.BaseActivity;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends BaseActivity implements Runnable, SplashView {

    private SplashPresenter presenter;

    private int elapsedSeconds = 0;

    /**
     * Written by onDestroy on the UI thread and read by run on the counting thread; volatile so
     * the loop sees the change.
     */
    private volatile boolean running = true;

    @Override
    public void onReady() {

    }

    @Override
    public void initViews() {
        try {
            TextView tvAppName = findViewById(R.id.tvAppName);
            tvAppName.setText(getString(R.string.app_name));
            TextView tvVersion = findViewById(R.id.tvVersion);

            tvVersion.setText("Version 1.0.2");
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this, initializationStatus -> {
        });

        presenter = new SplashPresenter(this);
        // Runs initViews after setContentView, so the text views can be found.
        presenter.attach(this);

        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            try {
                // Trace: the first two passes see 0 and 1, each adding one and sleeping a second.
                // The third sees 2, opens the main screen about two seconds in, then sleeps once
                // more before the loop ends.
                if (elapsedSeconds == 2) {
                    running = false;
                    MainActivity.start(this);
                    finish();
                }
                elapsedSeconds++;
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
