/*
 * Ends the fake video call after the interstitial shown on closing is dismissed: it stops the
 * front-camera preview if a camera was opened and finishes the activity, whose onDestroy then
 * releases the camera. Its load and failure callbacks do nothing.
 */
package com.evtelin.prankcallshfa.Feature.answersvideo;

import com.google.android.gms.ads.AdListener;

class VideoInterstitialCloseListener extends AdListener {
    final AnswersVideoActivity activity;

    VideoInterstitialCloseListener(AnswersVideoActivity answersVideoActivity) {
        activity = answersVideoActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        if (activity.camera != null)
            activity.camera.stopPreview();
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
