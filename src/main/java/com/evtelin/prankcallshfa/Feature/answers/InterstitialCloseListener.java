package com.evtelin.prankcallshfa.Feature.answers;

import com.evtelin.prankcallshfa.Feature.chat.ChatActivity;

class InterstitialCloseListener extends com.google.android.gms.ads.b_2 {
    final AnswersActivity activity;

    InterstitialCloseListener(AnswersActivity answersActivity) {
        activity = answersActivity;
    }

    @Override
    public void d() {
    }

    @Override
    public void a() {
        ChatActivity.start(activity);
        activity.finish();
    }

    @Override
    public void a(int errorCode) {
    }
}
