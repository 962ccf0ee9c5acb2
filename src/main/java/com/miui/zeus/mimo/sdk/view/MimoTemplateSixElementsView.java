/*
 * A TextView for a template's six elements part, built only from XML attributes.
 */
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MimoTemplateSixElementsView extends TextView {
    public MimoTemplateSixElementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
