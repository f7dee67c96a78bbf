/*
 * Turns on looping once the VideoView's player is prepared, so the call clip repeats until the
 * screen closes.
 */
package com.evtelin.prankcallshfa.Feature.answersvideo;

import android.media.MediaPlayer;

class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    final AnswersVideoActivity activity;

    LoopingPlayerListener(AnswersVideoActivity answersVideoActivity) {
        activity = answersVideoActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
