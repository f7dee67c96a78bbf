/*
 * Binds the video call view to a context and runs its setup, calling initViews before onReady.
 */
package com.evtelin.prankcallshfa.Feature.answersvideo;

import android.content.Context;

import com.evtelin.prankcallshfa.base.BasePresenter;

public class AnswersVideoPresenter implements BasePresenter {
    private Context context;
    private AnswersVideoView view;

    public AnswersVideoPresenter(AnswersVideoView v) {
        this.view = v;
    }

    public void attach(Context c) {
        this.context = c;
        view.initViews();
        view.onReady();
    }
}
