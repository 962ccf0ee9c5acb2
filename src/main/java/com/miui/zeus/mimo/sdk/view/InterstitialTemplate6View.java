/*
 * Interstitial template view for the layout mimo_interstitial_template_6. inflate creates it from
 * that layout, initViews looks up its child views by resource name and keeps them in fields, and
 * the overridden getters hand them to BaseInterstitialTemplateView. Views in clickable regions are
 * registered through findClickableView with a ClickAreaType, so a click can be told apart by area:
 * icon, brand, summary, button, ad mark or other. Slots this layout lacks, namely app info, mark
 * view, bottom content, skip countdown and video background, return null. The size is a fixed
 * width and nearly the full screen height for every resource type.
 */
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.graphics.Color;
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
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.BaseInterstitialTemplateView;
import com.miui.zeus.mimo.sdk.DeviceUtils;
import com.miui.zeus.mimo.sdk.ResourceUtils;
import com.miui.zeus.mimo.sdk.ViewUtils;

public class InterstitialTemplate6View extends BaseInterstitialTemplateView {
    public EventRecordRelativeLayout adContainer;
    public HandGuideBtn handGuideBtn;
    public FrameLayout imageVideoContainer;
    public TextView dspView;
    public ImageView closeBtnView;
    public ImageView volumeBtnView;
    public DownloadBtnView downloadView;
    public MimoTemplateSixElementsView sixElementsView;
    public ProgressBar videoProgressView;
    public TextView brandView;
    public LinearLayout brandViewContainer;
    public TextView summaryView;
    public ViewFlipper appIconView;
    public MimoTemplateScoreView scoreView;

    public InterstitialTemplate6View(Context context) {
        super(context);
    }

    public InterstitialTemplate6View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterstitialTemplate6View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getTemplateHeight(InterstitialResType interstitialResType) {
        // The height is the screen height minus a 29.1 dp margin above and below. On a 2340 px
        // screen at density 3 each margin is about 87 px, giving about 2166 px. The resource type
        // is ignored.
        return DeviceUtils.getScreenHeight(getContext()) - DeviceUtils.dp2px(getContext(), 29.1f) * 2;
    }

    @Override
    public int getTemplateWidth(InterstitialResType interstitialResType) {
        // The width is a fixed 334.5 dp, about 1003 px at density 3, whatever the resource type.
        return DeviceUtils.dp2px(getContext(), 334.5f);
    }

    /**
     * 广告容器
     */
    @Override
    public EventRecordRelativeLayout getAdContainer() {
        return adContainer;
    }

    /**
     * 应用图标容器
     */
    @Override
    public ViewFlipper getAppIconView() {
        return appIconView;
    }

    /**
     * 应用描述信息栏
     */
    @Override
    public MimoTemplateAppInfoView getAppInfoView() {
        // This layout has no app info bar, so null is returned.
        return null;
    }


    /**
     * 品牌名称
     */
    @Override
    public TextView getBrandView() {
        return brandView;
    }

    /**
     * 品牌名称容器
     */
    @Override
    public LinearLayout getBrandViewContainer() {
        return brandViewContainer;
    }

    /**
     * 手势引导按钮
     */
    @Override
    public HandGuideBtn getHandGuideBtn() {
        return handGuideBtn;
    }

    /**
     * This layout has no mark view, so null is returned.
     */
    @Override
    public MimoTemplateMarkView getMarkView() {
        return null;
    }

    /**
     * This layout has no bottom content view, so null is returned.
     */
    @Override
    public ViewGroup getBottomContentView() {
        return null;
    }

    /**
     * 评分信息栏
     */
    @Override
    public MimoTemplateScoreView getScoreView() {
        return scoreView;
    }

    /**
     * 应用六要素信息
     */
    @Override
    public MimoTemplateSixElementsView getSixElementsView() {
        return sixElementsView;
    }

    /**
     * 简介
     */
    @Override
    public TextView getSummaryView() {
        return summaryView;
    }

    /**
     * 跳过按钮
     */
    @Override
    public InterstitialSkipCountDownView getSkipCountDownView() {
        // This template has no skip countdown, so null is returned.
        return null;
    }

    /**
     * 视频进度
     */
    @Override
    public ProgressBar getVideoProgressView() {
        return videoProgressView;
    }

    /**
     * 静音按钮
     */
    @Override
    public ImageView getVolumeBtnView() {
        return volumeBtnView;
    }

    /**
     * 关闭按钮
     */
    @Override
    public ImageView getCloseBtnView() {
        return closeBtnView;
    }

    /**
     * 下载按钮
     */
    @Override
    public DownloadBtnView getDownloadView() {
        return downloadView;
    }

    /**
     * 图片或者视频容器
     */
    @Override
    public FrameLayout getImageVideoContainer() {
        return imageVideoContainer;
    }

    @Override
    public TextView getDspView() {
        return dspView;
    }

    /**
     * 视频背景图
     */
    @Override
    public ImageView getVideoBackgroundView() {
        // This layout has no video background image, so null is returned.
        return null;
    }

    /**
     * The root of mimo_interstitial_template_6 must be this class, or the cast throws
     * ClassCastException.
     */
    static public InterstitialTemplate6View inflate(Context context) {
        return (InterstitialTemplate6View) ViewUtils.inflate(context, ResourceUtils.getLayoutId("mimo_interstitial_template_6"));
    }


    /**
     * This inflates the same layout against a parent, with the same cast requirement.
     */
    static public InterstitialTemplate6View inflate(ViewGroup parent) {
        return (InterstitialTemplate6View) ViewUtils.inflateWithParent(parent, ResourceUtils.getLayoutId("mimo_interstitial_template_6"));
    }

    /**
     * 初始化view
     */
    @Override
    public void initViews() {
        // Each clickable view is registered with the area type that a click on it reports. The ad
        // container, hand guide and media container all count as TYPE_OTHER.
        adContainer = (EventRecordRelativeLayout) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_ad_container"), ClickAreaType.TYPE_OTHER);
        handGuideBtn = (HandGuideBtn) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_hand_guide"), ClickAreaType.TYPE_OTHER);
        imageVideoContainer = (FrameLayout) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_picture_or_video_container"), ClickAreaType.TYPE_OTHER);
        dspView = (TextView) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_dsp"), ClickAreaType.TYPE_ADMARK);
        // Views found with findView are only looked up and are not registered as click areas.
        sixElementsView = (MimoTemplateSixElementsView) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_six_elements"));
        closeBtnView = (ImageView) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_close_img"));
        volumeBtnView = (ImageView) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_iv_volume_button"));
        videoProgressView = (ProgressBar) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_video_progress"));
        // The download button is the TYPE_BUTTON area.
        downloadView = (DownloadBtnView) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_btn_content"), ClickAreaType.TYPE_BUTTON);
        brandView = (TextView) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_brand"), ClickAreaType.TYPE_BRAND);
        brandViewContainer = (LinearLayout) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_brand_container"));
        summaryView = (TextView) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_summary"), ClickAreaType.TYPE_SUMMARY);
        appIconView = (ViewFlipper) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_reward_icon"), ClickAreaType.TYPE_ICON);
        scoreView = (MimoTemplateScoreView) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_score"));

        // The six-element text is set to white. This dereferences the view, so the layout must
        // contain mimo_interstitial_six_elements.
        sixElementsView.setTextColor(Color.WHITE);
    }
}
