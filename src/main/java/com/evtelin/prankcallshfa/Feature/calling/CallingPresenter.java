/*
 * Keeps the context and, when attached, has the view first build its views and then signal it is
 * ready, in that order.
 */
package com.evtelin.prankcallshfa.Feature.calling;

import android.content.Context;

import com.evtelin.prankcallshfa.base.BasePresenter;

public class CallingPresenter implements BasePresenter {
    private Context context;
    private CallingView view;

    public CallingPresenter(CallingView view) {
        this.view = view;
    }

    public void attach(Context context) {
        this.context = context;
        view.initViews();
        view.onReady();
    }
}
