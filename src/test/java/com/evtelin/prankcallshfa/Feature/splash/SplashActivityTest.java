/*
 * Robolectric test that the splash screen shows the app name and version text. It then opens the
 * main screen and finishes no sooner than two seconds after start.
 */
package com.evtelin.prankcallshfa.Feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evtelin.prankcallshfa.Feature.main.MainActivity;
import com.evtelin.prankcallshfa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsNameAndVersionThenOpensMainAfterTwoSeconds() throws Exception {
        long started = System.currentTimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("Version 1.0.2", ((TextView) splash.findViewById(R.id.tvVersion)).getText().toString());

        Intent next;
        // The delay runs on the wall clock, so this polls every 100 ms for up to ten seconds; if
        // nothing started, next stays null and getComponent fails.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() - started < 10000) {
            Thread.sleep(100);
        }
        // At least 2000 ms must have passed, so the switch must not be immediate.
        assertTrue(System.currentTimeMillis() - started >= 2000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
