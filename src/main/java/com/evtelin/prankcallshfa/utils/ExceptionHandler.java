/*
 * Logs each uncaught exception with its thread's name under the ExceptionHandler tag, then passes
 * it to the default handler that existed when this object was built.
 */
package com.evtelin.prankcallshfa.utils;

import android.util.Log;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionHandler", "Uncaught exception in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
