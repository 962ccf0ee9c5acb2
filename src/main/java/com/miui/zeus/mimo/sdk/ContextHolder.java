/*
 * Keeps the application context for the SDK and starts foreground activity tracking when it is
 * set.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Application;
import android.content.Context;

public class ContextHolder {
    private static Context sContext;

    // The host's one start call, e.g. in Application.onCreate.
    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
        ((Application) sContext).registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    public static Context getContext() {
        // Null until setContext has run.
        return sContext;
    }
}
