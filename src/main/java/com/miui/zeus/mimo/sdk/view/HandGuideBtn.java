/*
 * An ImageView for the hand guide button, built only from XML attributes.
 */
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HandGuideBtn extends ImageView {
    public HandGuideBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
