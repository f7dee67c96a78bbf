package com.evtelin.prankcallshfa.Feature.answersvideo;

class VideoInterstitialCloseListener extends com.google.android.gms.ads.b_2 {
    final AnswersVideoActivity activity;

    VideoInterstitialCloseListener(AnswersVideoActivity answersVideoActivity) {
        activity = answersVideoActivity;
    }

    @Override
    public void d() {
    }

    @Override
    public void a() {
        activity.camera.stopPreview();
        activity.finish();
    }

    @Override
    public void a(int errorCode) {
    }
}
