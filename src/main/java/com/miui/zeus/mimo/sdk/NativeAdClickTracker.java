/*
 * Tracks one native ad view for exposure and clicks. bind stores the view and listener, installs a
 * touch marker and a click listener through bindClickArea, and posts an ExposureCheckTask on a
 * main-looper handler. The task's callback records the top activity into adInfo and reports VIEW.
 * A click is handled only if a touch has reached the view since the latest bind, at most one click
 * passes per second, and setAdInfo must have supplied an ad. Each accepted click reports CLICK,
 * runs AdClickHandler and tells the listener. release stops the click handler and removes the
 * pending exposure task.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

/**
 * 处理点击和曝光事件。
 */
public class NativeAdClickTracker {
    public static final String LOG_TAG = "NativeAdClickTracker";
    public static final String CLICK_AREA_TAG = "mimo_click_area_tag";
    /**
     * The tag written on touch is this prefix plus bindTime, so after a rebind a tag left over
     * from the earlier bind no longer matches.
     */
    public static final String REAL_CLICK_PREFIX = "RealClick_";
    public static final long CLICK_INTERVAL_MS = 1000;

    public Handler handler;
    public long bindTime; // 绑定时间，用于标记真实点击

    public long lastClickTime;
    public NativeAd.NativeAdInteractionListener adInteractionListener;
    public BaseAdInfo adInfo;
    public AdClickHandler<BaseAdInfo> adClickHandler;
    public AdFeedbackTracker<BaseAdInfo> adFeedbackTracker;
    public ExposureCheckTask showTask;
    public View adView;

    public NativeAdClickTracker() {
        Context context = ContextHolder.getContext();
        adFeedbackTracker = new AdFeedbackTracker<>(context, "mimosdk_adfeedback");
        adClickHandler = new AdClickHandler<>(context, adFeedbackTracker);
        // The handler is bound to the main looper, so the exposure task always runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public void release() {
        if (adClickHandler != null) {
            adClickHandler.release();
        }
        if (showTask != null) {
            handler.removeCallbacks(showTask);
        }
    }

    public void bind(View view, NativeAd.NativeAdInteractionListener nativeAdInteractionListener) {
        adView = view;
        adInteractionListener = nativeAdInteractionListener;
        bindClickArea();
        showTask = new ExposureCheckTask(handler, view, new ExposureCheckTask.Listener() {
            @Override
            public void onAdShow() {
                if (adInfo != null) {
                    adInfo.setLaunchActivity(ActivityTracker.getInstance().getTopActivity());
                }
                notifyAdShow();
            }
        });
        handler.removeCallbacks(showTask);
        handler.post(showTask);
    }

    public void setAdInfo(BaseAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    private void notifyAdShow() {
        trackAdEvent(AdEvent.VIEW);
        if (adInteractionListener != null) {
            adInteractionListener.onAdShow();
        }
    }

    private void bindClickArea() {
        if (adView == null) {
            return;
        }

        // This is the timestamp for the current bind; the touch marker and the click check both
        // build their tag from it.
        bindTime = System.currentTimeMillis();
        adView.requestFocus();

        adView.post(new Runnable() {
            public void run() {
                Rect rect = new Rect();
                rect.setEmpty();
                // The rectangle is empty, but View.onTouchEvent consults its touch delegate for
                // every event the view receives, so this override sees each touch on adView. It
                // writes the marker tag and returns false, so normal press and click handling
                // still runs.
                final TouchDelegate touchDelegate = new TouchDelegate(rect, adView) {
                    public boolean onTouchEvent(MotionEvent event) {
                        setClickAreaTag(REAL_CLICK_PREFIX + bindTime);
                        return false;
                    }
                };
                adView.setTouchDelegate(touchDelegate);
            }
        });

        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is checked before adInfo, so a tap that is then dropped for a missing ad
                // still starts the one-second window.
                if (!isClickIntervalPassed()) {
                    return;
                }

                if (adInfo == null) {
                    LogUtils.e(LOG_TAG, "no handle click, adInfo is null");
                    return;
                }

                // Only a click preceded by a touch since this bind carries the matching tag. When
                // there is no tag, getClickAreaTag returns null, TextUtils.equals fails and the
                // click is ignored.
                if (!TextUtils.equals(getClickAreaTag(), REAL_CLICK_PREFIX + bindTime)) {
                    return;
                }

                trackAdEvent(AdEvent.CLICK);
                adClickHandler.handleClick(adInfo);
                if (adInteractionListener != null) {
                    adInteractionListener.onAdClick();
                }

            }
        });

    }

    private String getClickAreaTag() {
        if (adView == null) {
            return null;
        }

        Object tag = adView.getTag(ResourceUtils.getId(CLICK_AREA_TAG));
        if (!(tag instanceof String)) {
            return null;
        }

        return (String) tag;
    }

    private void setClickAreaTag(String tag) {
        if (adView != null) {
            adView.setTag(ResourceUtils.getId(CLICK_AREA_TAG), tag);
        }
    }

    private void trackAdEvent(AdEvent event) {
        LogUtils.d(LOG_TAG, "trackAdEvent ", event.name(), ",", event.value());
        adFeedbackTracker.trackEvent(event, adInfo);
    }

    private boolean isClickIntervalPassed() {
        long currentTime = System.currentTimeMillis();
        // The comparison is strictly greater. With lastClickTime starting at 0, the first click
        // passes. A second click exactly 1000 ms later is rejected; one at 1001 ms passes and
        // becomes the new reference.
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

}
