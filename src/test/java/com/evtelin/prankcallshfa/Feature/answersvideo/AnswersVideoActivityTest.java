/*
 * Robolectric tests for the answered video call screen. It plays a looping clip in a VideoView
 * while opening the front camera, and refuse finishes it. It must still play and close on a device
 * with no front camera.
 */
package com.evtelin.prankcallshfa.Feature.answersvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.evtelin.prankcallshfa.MainApplication;
import com.evtelin.prankcallshfa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class AnswersVideoActivityTest {

    @Before
    public void giveTheDeviceABackAndAFrontCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // Reset before each test so the clip order checked below starts from a known count.
        MainApplication.playMode = 0;
    }

    @Test
    public void everyThirdCallPlaysTheSecondClipBesideTheFrontCamera() {
        String first = "android.resource://com.evtelin.prankcallshfa/" + R.raw.video_call;
        String second = "android.resource://com.evtelin.prankcallshfa/" + R.raw.video_call_2;
        // Four calls in a row expect first, first, second, first: the third call gets the second
        // clip, and then the cycle restarts.
        for (String expected : new String[]{first, first, second, first}) {
            AnswersVideoActivity activity = Robolectric.setupActivity(AnswersVideoActivity.class);
            VideoView video = activity.findViewById(R.id.videoPlay);
            assertEquals(expected, shadowOf(video).getVideoURIString());
            assertEquals(1, ShadowCamera.getLastOpenedCameraId());
            // A new MediaPlayer is passed straight to the stored prepared listener to check that
            // the listener turns looping on.
            MediaPlayer player = new MediaPlayer();
            shadowOf(video).getOnPreparedListener().onPrepared(player);
            assertTrue(player.isLooping());
        }
    }

    @Test
    public void refuseClosesTheCall() {
        AnswersVideoActivity activity = Robolectric.setupActivity(AnswersVideoActivity.class);
        activity.findViewById(R.id.ibRefuse).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAFrontCameraTheCallStillPlaysAndCloses() {
        ShadowCamera.clearCameraInfo();
        // A CameraInfo with default facing, 0 or back, leaves the device with no front camera, so
        // the camera field must stay null.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<AnswersVideoActivity> controller = Robolectric.buildActivity(AnswersVideoActivity.class).setup();
        assertEquals(null, controller.get().camera);
        controller.get().findViewById(R.id.ibRefuse).performClick();
        assertTrue(controller.get().isFinishing());
        // Running the rest of the lifecycle checks that pause, stop and destroy cope with the null
        // camera.
        controller.pause().stop().destroy();
    }
}
