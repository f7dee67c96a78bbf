/*
 * Binds the answered-call view to a context and triggers its setup, calling initViews before
 * onReady so the views exist when the ready hook runs.
 */
package com.evtelin.prankcallshfa.Feature.answers;

import android.content.Context;

import com.evtelin.prankcallshfa.base.BasePresenter;

public class AnswersPresenter implements BasePresenter {
    private Context context;
    private AnswersView view;
    public AnswersPresenter(AnswersView view){
        this.view=view;
    }

    public void attach(Context c) {
        this.context=c;
        view.initViews();
        view.onReady();
    }

}
