/*
 * Sends the user from the main screen to the screen they picked, once the full-screen ad closes.
 * It reads the choice stored on the activity at close time, not when the ad opened.
 */
package com.evtelin.prankcallshfa.Feature.main;

import com.evtelin.prankcallshfa.Feature.calling.CallingActivity;
import com.evtelin.prankcallshfa.Feature.chat.ChatActivity;
import com.evtelin.prankcallshfa.Feature.videocall.VideoCallActivity;
import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {

    final MainActivity activity;

    InterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // 0 opens the voice call and 1 the video call. Any other value, such as 2 from the
        // messenger button, opens the chat.
        if (activity.selectedCall == 0) {
            CallingActivity.start(activity);
        } else if (activity.selectedCall == 1) {
            VideoCallActivity.start(activity);
        } else {
            ChatActivity.start(activity);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }
}
