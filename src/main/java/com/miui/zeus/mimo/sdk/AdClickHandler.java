/*
 * Decides whether an ad click may go ahead and answers it by opening the ad's landing page in
 * WebViewActivity, started from the activity the ad was shown in while that is still held, else
 * from the context given at construction.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

// Opens the landing page of a clicked ad.
public class AdClickHandler<T extends BaseAdInfo> {
    public static final String LOG_TAG = "AdClickHandler";

    public Context context;
    public boolean released;

    public AdClickHandler(Context context, AdFeedbackTracker<T> adFeedbackTracker) {
        this.context = context;
    }

    /**
     * False once released, or when the ad or the click area is missing.
     */
    public boolean canClick(T adInfo, ClickAreaType type) {
        return !released && adInfo != null && type != null;
    }

    public void handleAreaClick(T adInfo, ClickAreaType type) {
        LogUtils.d(LOG_TAG, "handleAreaClick ", type);
        handleClick(adInfo);
    }

    public void handleClick(T adInfo) {
        Activity activity = adInfo.getLaunchActivity();
        Context starter = activity != null ? activity : context;
        Intent intent = new Intent(starter, WebViewActivity.class);
        intent.putExtra("load_url", adInfo.landingPageUrl);
        // Starting an activity from a context that is not an activity needs a new task; started
        // from the ad's activity, the page joins that activity's task.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.startActivity(intent);
    }

    public void release() {
        released = true;
    }
}
