package com.evtelin.prankcallshfa.Feature.answersvideo;

class VideoInterstitialCloseListener extends com.google.android.gms.ads.AdListener {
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
