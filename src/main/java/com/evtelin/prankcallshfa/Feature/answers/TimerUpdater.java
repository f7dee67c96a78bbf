/*
 * Runs on the UI thread to show the player's current position as mm:ss; it does nothing once the
 * player has been released and nulled.
 */
package com.evtelin.prankcallshfa.Feature.answers;

class TimerUpdater implements Runnable {
    final AnswersActivity activity;

    TimerUpdater(AnswersActivity answersActivity) {
        activity = answersActivity;
    }

    @Override
    public void run() {
        if (activity.player != null)
            activity.timerView.setText(activity.formatDuration(activity.player.getCurrentPosition()));
    }
}
