/*
 * Small device queries: package presence, screen height in pixels and dp conversion.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class DeviceUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Throws for an unknown package, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to nearest: 10dp at density 1.5 gives 15px, 3dp gives 5 from 4.5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
