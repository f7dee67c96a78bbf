/*
 * Stores the context and, on attach, has the splash view fill in its text and then signal
 * readiness, in that order.
 */
package com.evtelin.prankcallshfa.Feature.splash;

import android.content.Context;

import com.evtelin.prankcallshfa.base.BasePresenter;

public class SplashPresenter implements BasePresenter {

    private SplashView view;

    private Context context;

    public SplashPresenter(SplashView view) {
        this.view = view;
    }

    public void attach(Context context) {
        this.context = context;
        view.initViews();
        view.onReady();

    }

}
