/*
 * Robolectric tests for the voice and video incoming-call screens. On accept, each must start the
 * ring sound and keep it playing, vibrate for exactly 1000 ms, open its answered screen and
 * finish. On refuse, it must finish without opening anything. A shared helper runs the accept path
 * for either screen, given the name of the field that holds its player.
 */
package com.evtelin.prankcallshfa.Feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.evtelin.prankcallshfa.Feature.answers.AnswersActivity;
import com.evtelin.prankcallshfa.Feature.answersvideo.AnswersVideoActivity;
import com.evtelin.prankcallshfa.Feature.calling.CallingActivity;
import com.evtelin.prankcallshfa.Feature.videocall.VideoCallActivity;
import com.evtelin.prankcallshfa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallsTest {

    /**
     * Every data source handed to a MediaPlayer during a test, in order; the first one must be the
     * ring sound.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void knowTheMedia() {
        // The shadow player needs media info for a source before it can prepare; this provider
        // records the source and reports 60000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    private void ringsVibratesAndAcceptOpens(Class<? extends Activity> call, String ringtoneField, Class<?> answered) throws Exception {
        Activity activity = Robolectric.setupActivity(call);
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.ring), played.get(0));
        // The player is read by field name through reflection because the two screens name it
        // differently, mPlayer and ringtone.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(activity, ringtoneField)).isPlaying());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration may be started off the main thread, so this polls up to 50 times at 100 ms,
        // about five seconds, until the shadow vibrator records a duration.
        for (int i = 0; i < 50 && shadowOf(vibrator).getMilliseconds() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());

        activity.findViewById(R.id.ibAccept).performClick();
        assertEquals(answered.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voiceCallRingsVibratesAndAcceptOpensTheAnsweredCall() throws Exception {
        ringsVibratesAndAcceptOpens(CallingActivity.class, "mPlayer", AnswersActivity.class);
    }

    @Test
    public void videoCallRingsVibratesAndAcceptOpensTheAnsweredVideoCall() throws Exception {
        ringsVibratesAndAcceptOpens(VideoCallActivity.class, "ringtone", AnswersVideoActivity.class);
    }

    @Test
    public void refuseFinishesEitherCall() {
        // Both call screens go through the same refuse check, each on a fresh activity.
        for (Class<? extends Activity> call : List.of(CallingActivity.class, VideoCallActivity.class)) {
            Activity activity = Robolectric.setupActivity(call);
            activity.findViewById(R.id.ibRefuse).performClick();
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }
}
