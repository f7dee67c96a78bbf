/*
 * Sets up process-wide state at startup: static references to the application and its context, the
 * playMode counter that the video call screen advances on each opening, and a default handler for
 * uncaught exceptions on any thread.
 */
package com.evtelin.prankcallshfa;

import android.app.Application;
import android.content.Context;

import com.evtelin.prankcallshfa.utils.ExceptionHandler;

public class MainApplication extends Application {
    public static MainApplication instance = null;

    public static Context appContext = null;

    public static int playMode = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
    }
}
