/*
 * Stores the context and, on attach, runs the view's initViews and then onReady, in that order.
 */
package com.evtelin.prankcallshfa.Feature.main;

import android.content.Context;

import com.evtelin.prankcallshfa.base.BasePresenter;

public class MainPresenter implements BasePresenter {

    private MainView view;

    private Context context;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    public void attach(Context context) {
        this.context = context;
        view.initViews();
        view.onReady();

    }
}
