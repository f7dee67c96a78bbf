/*
 * Robolectric test that the application installs ExceptionHandler as the default handler. After
 * onCreate runs again over a recording handler, a crash must be logged and passed on to that
 * handler.
 */
package com.evtelin.prankcallshfa;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evtelin.prankcallshfa.utils.ExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void uncaughtExceptionsAreLoggedAndHandedToThePreviousHandler() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        try {
            // Installed before onCreate so the new ExceptionHandler captures it as its previous
            // handler.
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
            RuntimeEnvironment.getApplication().onCreate();
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, ShadowLog.getLogsForTag("ExceptionHandler").get(0).throwable);
            assertSame(crash, handedOn.get(0));
        } finally {
            // Restores the original default so later tests in the same process see it again.
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }
}
