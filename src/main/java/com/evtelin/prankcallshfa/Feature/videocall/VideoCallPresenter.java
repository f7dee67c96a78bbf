/*
 * Stores the context and, on attach, runs the view's initViews and then onReady; initViews is what
 * starts the ringing.
 */
package com.evtelin.prankcallshfa.Feature.videocall;

import android.content.Context;

import com.evtelin.prankcallshfa.base.BasePresenter;

public class VideoCallPresenter implements BasePresenter {

    private VideoCallView view;

    private Context context;

    public VideoCallPresenter(VideoCallView view) {
        this.view = view;
    }

    public void attach(Context context) {
        this.context = context;

        view.initViews();
        view.onReady();
    }
}
