/*
 * Error codes with messages; listeners get both, e.g. 3008 for an empty ad or template.
 */
package com.miui.zeus.mimo.sdk.utils.error;

public enum MimoAdError {
    ERROR_3001(3001, "render exception"),
    ERROR_3008(3008, "ad or template is empty");

    public final int ERROR_CODE;
    public final String ERROR_MSG;

    MimoAdError(int code, String msg) {
        ERROR_CODE = code;
        ERROR_MSG = msg;
    }
}
