/*
 * Renders an H5-template ad into a caller's container and turns the template's callbacks into
 * tracking and listener calls. showAd stores the ad, container and listener, then on the main
 * thread clears the container, builds a TemplateAdView, loads the ad's H5 template into it and
 * adds it. Success reports VIEW and a load-success stat; otherwise a render failure is reported.
 * The listener from createActionListener routes close, area clicks and the privacy, permission and
 * introduction links; the links open WebViewActivity, with the ad handed over through AdInfoCache.
 * destroy releases the click handler and empties the container.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

public class TemplateAdViewController {

    public static final String LOG_TAG = "TemplateAdViewController";
    public BaseAdInfo adInfo;

    public AdClickHandler<BaseAdInfo> adClickHandler;
    public AdFeedbackTracker<BaseAdInfo> adFeedbackTracker;

    public TemplateAd.TemplateAdInteractionListener adListener;

    public ViewGroup container;

    public long loadStartTime;
    public TemplateAdView templateView;


    public TemplateAdViewController() {
        Context context = ContextHolder.getContext();
        adFeedbackTracker = new AdFeedbackTracker<>(context, "mimosdk_adfeedback");
        adClickHandler = new AdClickHandler<>(context, adFeedbackTracker);
    }

    public void showAd(final BaseAdInfo baseAdInfo, ViewGroup container, TemplateAd.TemplateAdInteractionListener adListener) {
        LogUtils.d(LOG_TAG, "showAd");
        // This start time is passed to the stats reports made by notifyLoadFailed and
        // notifyViewCreated.
        loadStartTime = System.currentTimeMillis();
        this.container = container;
        adInfo = baseAdInfo;
        if (adInfo != null) {
            adInfo.setLaunchActivity(ActivityTracker.getInstance().getTopActivity());
        }
        this.adListener = adListener;

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // remove old views
                    TemplateAdViewController.this.container.removeAllViews();

                    // The view is created before validation, so templateView is replaced even when
                    // the ad is then rejected and the container is left empty.
                    templateView = new TemplateAdView(ContextHolder.getContext());

                    // Both checks fail with ERROR_3008 and report a create_view_fail stat. An
                    // exception instead gives ERROR_3001 to the listener and reports no stat.
                    if (baseAdInfo == null) {
                        LogUtils.e(LOG_TAG, "baseAdInfo为空");
                        notifyLoadFailed(MimoAdError.ERROR_3008);
                        return;
                    }

                    if (TextUtils.isEmpty(baseAdInfo.getH5Template())) {
                        LogUtils.e(LOG_TAG, "baseAdInfo.sdkAdDetail.h5Template信息为空");
                        notifyLoadFailed(MimoAdError.ERROR_3008);
                        return;
                    }

                    templateView.setTemplateUIControllerAdListener(createActionListener());
                    templateView.loadTemplate(baseAdInfo.getH5Template());
                    TemplateAdViewController.this.container.addView(templateView);

                    notifyViewCreated();

                } catch (Exception e) {
                    LogUtils.e(LOG_TAG, "showAd exception:", e);
                    if (TemplateAdViewController.this.adListener != null) {
                        TemplateAdViewController.this.adListener.onAdRenderFailed(MimoAdError.ERROR_3001.ERROR_CODE, MimoAdError.ERROR_3001.ERROR_MSG);
                    }
                }
            }
        });
    }

    private TemplateAdActionListener createActionListener() {
        return new TemplateAdActionListener() {
            @Override
            public void onClose() {
                // Removal and CLOSE tracking are posted to the main thread, while onAdDismissed
                // runs right away on the calling thread, so the listener may hear of the dismissal
                // before the view leaves the container. CLOSE tracking does not read templateView,
                // so clearing it first does not affect tracking.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(templateView);
                        templateView = null;
                        trackAdEvent(AdEvent.CLOSE);
                    }
                });

                if (adListener != null) {
                    adListener.onAdDismissed();
                }
            }

            @Override
            public void onClick(String id) {
                // The id from the template maps to a click area type. If AdClickHandler.canClick
                // vetoes the click, nothing is tracked or reported.
                ClickAreaType type = ClickAreaType.typeOf(id);
                if (!adClickHandler.canClick(adInfo, type)) {
                    return;
                }
                adClickHandler.handleAreaClick(adInfo, type);

                // CLICK tracking reads view event info from templateView, so the view must still
                // be set, that is, onClose must not have run yet.
                trackAdEvent(AdEvent.CLICK);

                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onPrivacyClick() {
                // Each link opens its URL from adInfo in WebViewActivity; startWebActivity skips
                // an empty URL.
                startWebActivity(adInfo.getAppPrivacy());
            }

            @Override
            public void onPermissionClick() {
                startWebActivity(adInfo.getAppPermission());
            }

            @Override
            public void onIntroductionClick() {
                startWebActivity(adInfo.getAppIntroduction());
            }

            @Override
            public boolean isAppInstalled(String packageName) {
                final String pkgName;
                // An empty name from the template falls back to the ad's own package name.
                if (StringHelper.isEmpty(packageName)) {
                    pkgName = adInfo.getPackageName();
                } else {
                    pkgName = packageName;
                }

                return DeviceUtils.isAppInstalled(ContextHolder.getContext(), pkgName);
            }

        };
    }

    private void notifyLoadFailed(MimoAdError mimoAdError) {
        LogUtils.e(LOG_TAG, "notifyLoadFailed error.code=" + mimoAdError.ERROR_CODE + ",error.msg=" + mimoAdError.ERROR_MSG);
        // upId is null when no ad was given, as in the ERROR_3008 failure for a null ad.
        StatsReporter.report(adInfo == null ? null : adInfo.getUpId(), adInfo, "LOAD", "create_view_fail", loadStartTime, "createViewFailed");
        if (adListener != null) {
            adListener.onAdRenderFailed(mimoAdError.ERROR_CODE, mimoAdError.ERROR_MSG);
        }
    }

    private void notifyViewCreated() {
        LogUtils.e(LOG_TAG, "notifyViewCreated");
        trackAdEvent(AdEvent.VIEW);
        StatsReporter.report(adInfo.getUpId(), adInfo, "LOAD", "load_success", loadStartTime, "");
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    public void destroy() {
        LogUtils.d(LOG_TAG, "destroy");
        if (adClickHandler != null) {
            adClickHandler.release();
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    private void trackAdEvent(AdEvent event) {
        if (adFeedbackTracker == null) {
            return;
        }

        if (event == AdEvent.CLICK) {
            // Only clicks carry the template view's event info; other events report just the ad.
            adFeedbackTracker.trackEventWithViewInfo(event, adInfo, templateView.getViewEventInfo());
        } else {
            adFeedbackTracker.trackEvent(event, adInfo);
        }
    }

    private void startWebActivity(final String url) {
        try {
            // A non-empty URL and a container attached to a live Activity are required; otherwise
            // the method returns silently.
            if (TextUtils.isEmpty(url) || container == null) return;
            final Activity activity = ActivityUtils.getActivity(container);
            if (activity == null || ActivityUtils.isFinishing(activity)) {
                return;
            }
            // The ad is stored in AdInfoCache under a fresh id passed as identify_id, so
            // WebViewActivity looks it up by that key rather than receiving it in the Intent.
            final String identifyId = IdUtils.generateId();
            AdInfoCache.put(identifyId, adInfo);
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("identify_id", identifyId);
            intent.putExtra("load_url", url);
            intent.putExtra("config", "mimosdk_adfeedback");
            activity.startActivity(intent);
            LogUtils.i(LOG_TAG, "startWebActivity");
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, "showWebActivity", e);
        }

    }

    /**
     * These are the callbacks the template view makes, set through
     * setTemplateUIControllerAdListener in showAd. isAppInstalled lets the template ask whether a
     * package is on the device.
     */
    public interface TemplateAdActionListener {
        void onClose();

        void onClick(String id);

        void onPrivacyClick();

        void onPermissionClick();

        void onIntroductionClick();

        boolean isAppInstalled(String packageName);
    }
}
