/*
 * Robolectric tests for the answered voice call screen. It plays the voice clip with an mm:ss
 * timer and finishes when the clip ends. Refuse opens the chat, and the video button opens the
 * incoming video call.
 */
package com.evtelin.prankcallshfa.Feature.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtelin.prankcallshfa.Feature.chat.ChatActivity;
import com.evtelin.prankcallshfa.Feature.videocall.VideoCallActivity;
import com.evtelin.prankcallshfa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnswersActivityTest {

    private DataSource played;

    @Before
    public void knowTheMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = source;
            // The clip is reported as 100000 ms long, so at 65 s it is still playing, and after 40
            // s more, 105 s in all, it has completed.
            return new ShadowMediaPlayer.MediaInfo(100000, 0);
        });
    }

    @Test
    public void playsTheVoiceWithItsTimerAndFinishesWhenItEnds() throws Exception {
        AnswersActivity activity = Robolectric.setupActivity(AnswersActivity.class);
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.voice_call), played);
        assertTrue(activity.player.isPlaying());

        // Moves the main looper and the shadow player's clock 65 s; the timer text is set from
        // another thread, so the loop below waits up to about five seconds for 01:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        for (int i = 0; i < 50 && !"01:05".contentEquals(activity.timerView.getText()); i++) {
            Thread.sleep(100); // the timer thread posts its update every second
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("01:05", activity.timerView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        // Finishing here comes only from the clip completing, since nothing is clicked.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseOpensTheChatThroughTheInterstitial() throws Exception {
        AnswersActivity activity = Robolectric.setupActivity(AnswersActivity.class);
        // The main looper stays idle until the timer thread posts to it; clicking only after that
        // proves a queued update can still run after refuse.
        for (int i = 0; i < 50 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(100); // until the timer thread has queued an update
        }
        activity.findViewById(R.id.ibRefuse).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the queued update runs after the player is released
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoButtonOpensTheIncomingVideoCall() {
        AnswersActivity activity = Robolectric.setupActivity(AnswersActivity.class);
        activity.findViewById(R.id.btnCallVideo).performClick();
        assertEquals(VideoCallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
