/*
 * Makes a random 36-character UUID string to use as an id.
 */
package com.miui.zeus.mimo.sdk;

import java.util.UUID;

public class IdUtils {
    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
