/*
 * Carries one ad's data in public fields: its ids, the HTML template, the landing, tracking and
 * app page URLs, plus the activity the ad was shown in.
 */
package com.miui.zeus.mimo.sdk.server.api;

import android.app.Activity;

import java.lang.ref.WeakReference;

// The ad that the host hands in.
public class BaseAdInfo {
    public String upId;
    public String packageName;
    public String h5Template;
    public String landingPageUrl;
    public String trackUrl;
    public String appPrivacy;
    public String appPermission;
    public String appIntroduction;
    /**
     * Weak, so holding an ad never keeps its activity alive; reads give null once it is collected
     * or if none was set.
     */
    private WeakReference<Activity> launchActivity = new WeakReference<>(null);

    public void setLaunchActivity(Activity activity) {
        launchActivity = new WeakReference<>(activity);
    }

    public Activity getLaunchActivity() {
        return launchActivity.get();
    }

    public String getUpId() {
        return upId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getH5Template() {
        return h5Template;
    }

    public String getAppPrivacy() {
        return appPrivacy;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public String getAppIntroduction() {
        return appIntroduction;
    }
}
