/*
 * Robolectric tests for the home screen. At launch it asks for the camera permission, and a denial
 * shows a toast plus a dialog whose positive button asks again. Each of its three call buttons
 * opens its own screen on both the first and second press. Share sends a text chooser holding the
 * app name and store link, and rate views the store page.
 */
package com.evtelin.prankcallshfa.Feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtelin.prankcallshfa.Feature.calling.CallingActivity;
import com.evtelin.prankcallshfa.Feature.chat.ChatActivity;
import com.evtelin.prankcallshfa.Feature.videocall.VideoCallActivity;
import com.evtelin.prankcallshfa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric records a permission request as a started activity with this action, so
     * getNextStartedActivity returns it.
     */
    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Grants CAMERA before setup, so the tests below expect only the screens their clicks open
     * among the started activities.
     */
    private MainActivity startWithCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Clicks the button and returns the class name of the activity it started; it throws a
     * NullPointerException if nothing was started.
     */
    private static String clickAndGetStarted(MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void asksForCameraAndAsksAgainFromTheDeniedDialog() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PERMISSION_REQUEST, request.getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A denial comes back on the request intent with two parallel extras: the names asked for
        // and one result per name, here a single DENIED.
        Intent denial = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        // receiveResult returns this result to the activity as if the system permission screen had
        // answered.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, denial);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to allow access permissions", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button must raise a fresh permission request; idle runs any work the click
        // posted to the main looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PERMISSION_REQUEST, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void callButtonsOpenTheirScreenThroughTheInterstitialThenDirectly() {
        int[] buttons = {R.id.btnCalling, R.id.btnCallVideo, R.id.btnMessenger};
        Class<?>[] screens = {CallingActivity.class, VideoCallActivity.class, ChatActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            MainActivity activity = startWithCamera();
            // Two presses on the same activity must both open the same screen, whatever path each
            // press takes.
            assertEquals(screens[i].getName(), clickAndGetStarted(activity, buttons[i]));
            assertEquals(screens[i].getName(), clickAndGetStarted(activity, buttons[i]));
        }
    }

    @Test
    public void shareSendsTheStoreLinkAndRateOpensTheStorePage() {
        MainActivity activity = startWithCamera();
        activity.findViewById(R.id.ibShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.evtelin.prankcallshfa"));

        activity.findViewById(R.id.ibRateUs).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evtelin.prankcallshfa&hl=en", rate.getDataString());
    }
}
