package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the crash reporting SDK, which is not served here: a reported exception is only
 * written to the log.
 */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}
