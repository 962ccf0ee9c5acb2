package com.miui.zeus.mimo.sdk;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

// Calls onAdShow once the view is attached, shown and on screen; else checks again a little later.
public class ExposureCheckTask implements Runnable {
    public static final long CHECK_INTERVAL_MS = 500;

    public Handler handler;
    public View view;
    public Listener listener;

    public ExposureCheckTask(Handler handler, View view, Listener listener) {
        this.handler = handler;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (view.isAttachedToWindow() && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            listener.onAdShow();
        } else {
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    }

    public interface Listener {
        void onAdShow();
    }
}
