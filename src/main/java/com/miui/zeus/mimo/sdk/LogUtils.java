/*
 * Logs a message joined from any number of parts, with the first Throwable among them passed to
 * Log as its stack trace instead of as text.
 */
package com.miui.zeus.mimo.sdk;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, Object... parts) {
        Log.d(tag, join(parts), throwable(parts));
    }

    public static void i(String tag, Object... parts) {
        Log.i(tag, join(parts), throwable(parts));
    }

    public static void e(String tag, Object... parts) {
        Log.e(tag, join(parts), throwable(parts));
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // Throwables stay out of the text; a null part prints as "null".
            if (!(part instanceof Throwable)) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    private static Throwable throwable(Object... parts) {
        for (Object part : parts) {
            // Only the first Throwable is passed on; any later ones appear nowhere.
            if (part instanceof Throwable) {
                return (Throwable) part;
            }
        }
        return null;
    }
}
