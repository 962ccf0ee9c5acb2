/*
 * A RelativeLayout that keeps the coordinates of the latest touch event passed to it.
 */
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

// Records the last touch on it, for the click report.
public class EventRecordRelativeLayout extends RelativeLayout {
    public PointF viewEventInfo;

    public EventRecordRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each event, whether down, move or up, replaces the last one, in this view's own
        // coordinates; null until the first touch.
        viewEventInfo = new PointF(event.getX(), event.getY());
        return super.dispatchTouchEvent(event);
    }

    public PointF getViewEventInfo() {
        return viewEventInfo;
    }
}
