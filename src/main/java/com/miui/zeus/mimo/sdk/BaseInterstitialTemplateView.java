/*
 * Base for an interstitial ad's layout root: a subclass binds its child views in initViews, which
 * runs right after XML inflation, and then hands each part of the ad, such as the container, icon,
 * texts, buttons and video controls, to the code that fills them, along with the template's size
 * for an image or a video ad. The hand guide button is the only part with a default, which is
 * none.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialResType;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.view.DownloadBtnView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.HandGuideBtn;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateSixElementsView;

// An interstitial ad's template: the layout's root, handing out its parts.
public abstract class BaseInterstitialTemplateView extends FrameLayout {
    public BaseInterstitialTemplateView(Context context) {
        super(context);
    }

    public BaseInterstitialTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseInterstitialTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the view is inflated from XML, so a template built with a
        // constructor in code never gets initViews called.
        initViews();
    }

    public abstract void initViews();

    /**
     * The size can differ between an image and a video ad.
     */
    public abstract int getTemplateWidth(InterstitialResType interstitialResType);

    public abstract int getTemplateHeight(InterstitialResType interstitialResType);

    /**
     * This container records touches, so a click report can carry where the ad was touched.
     */
    public abstract EventRecordRelativeLayout getAdContainer();

    public abstract ViewFlipper getAppIconView();

    public abstract MimoTemplateAppInfoView getAppInfoView();

    public abstract TextView getBrandView();

    public abstract LinearLayout getBrandViewContainer();

    /**
     * Null means the template has no hand guide; callers must check before use.
     */
    public HandGuideBtn getHandGuideBtn() {
        return null;
    }

    public abstract MimoTemplateMarkView getMarkView();

    public abstract ViewGroup getBottomContentView();

    public abstract MimoTemplateScoreView getScoreView();

    public abstract MimoTemplateSixElementsView getSixElementsView();

    public abstract TextView getSummaryView();

    public abstract InterstitialSkipCountDownView getSkipCountDownView();

    public abstract ProgressBar getVideoProgressView();

    public abstract ImageView getVolumeBtnView();

    public abstract ImageView getCloseBtnView();

    public abstract DownloadBtnView getDownloadView();

    public abstract FrameLayout getImageVideoContainer();

    public abstract TextView getDspView();

    public abstract ImageView getVideoBackgroundView();
}
