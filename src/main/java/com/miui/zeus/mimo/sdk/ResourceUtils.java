/*
 * Looks up resource ids by name in the host app's package at run time.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class ResourceUtils {
    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    private static int getIdentifier(String name, String type) {
        Context context = ContextHolder.getContext();
        // Gives 0 when no resource has that name; ContextHolder must be set first.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
