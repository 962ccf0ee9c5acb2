/*
 * True for a null or zero-length string, as TextUtils.isEmpty gives.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

public class StringHelper {
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
