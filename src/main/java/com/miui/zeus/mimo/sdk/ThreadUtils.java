/*
 * Runs a task on the main thread: at once when already there, else posted to run later.
 */
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
