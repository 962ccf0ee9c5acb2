package com.miui.zeus.mimo.sdk.click;

public enum ClickAreaType {
    TYPE_BUTTON("button"),
    TYPE_ICON("icon"),
    TYPE_BRAND("brand"),
    TYPE_SUMMARY("summary"),
    TYPE_ADMARK("admark"),
    TYPE_OTHER("other");

    private final String id;

    ClickAreaType(String id) {
        this.id = id;
    }

    // The area that a template names by the id, null for an unknown id.
    public static ClickAreaType typeOf(String id) {
        for (ClickAreaType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }
}
