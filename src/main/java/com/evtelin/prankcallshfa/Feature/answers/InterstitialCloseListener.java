/*
 * Routes the user onward once the interstitial shown on refusing the call is dismissed: it opens
 * the chat screen and finishes the call activity. Its load and failure callbacks do nothing.
 */
package com.evtelin.prankcallshfa.Feature.answers;

import com.evtelin.prankcallshfa.Feature.chat.ChatActivity;
import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final AnswersActivity activity;

    InterstitialCloseListener(AnswersActivity answersActivity) {
        activity = answersActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        ChatActivity.start(activity);
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
