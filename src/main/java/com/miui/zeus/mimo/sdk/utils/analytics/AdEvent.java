/*
 * The ad events reported, each with the string sent as the event parameter.
 */
package com.miui.zeus.mimo.sdk.utils.analytics;

public enum AdEvent {
    VIEW("view"),
    CLICK("click"),
    CLOSE("close");

    private final String value;

    AdEvent(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
