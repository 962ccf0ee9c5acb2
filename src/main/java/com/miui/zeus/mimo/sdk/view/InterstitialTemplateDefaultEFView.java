/*
 * Minimal interstitial template view for the layout mimo_interstitial_template_default_ef. It has
 * only an ad container, media container, ad mark, close and volume buttons, a video progress bar
 * and a download button. inflate builds it from that layout, initViews finds those views by
 * resource name, and the getters pass them to BaseInterstitialTemplateView. The app icon, app
 * info, brand, mark, bottom content, score, six-element, summary, skip countdown and video
 * background getters return null because this layout holds none of them. Width and height match
 * InterstitialTemplate6View.
 */
package com.miui.zeus.mimo.sdk.view;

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
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.BaseInterstitialTemplateView;
import com.miui.zeus.mimo.sdk.DeviceUtils;
import com.miui.zeus.mimo.sdk.ResourceUtils;
import com.miui.zeus.mimo.sdk.ViewUtils;

public class InterstitialTemplateDefaultEFView extends BaseInterstitialTemplateView {

    public DownloadBtnView downloadView;
    public ImageView closeBtnView;
    public TextView dspView;
    public ProgressBar videoProgressView;
    public ImageView volumeBtnView;
    public FrameLayout imageVideoContainer;
    public EventRecordRelativeLayout adContainer;

    public InterstitialTemplateDefaultEFView(Context context) {
        super(context);
    }

    public InterstitialTemplateDefaultEFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterstitialTemplateDefaultEFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getTemplateWidth(InterstitialResType interstitialResType) {
        // The width is a fixed 334.5 dp regardless of resource type.
        return DeviceUtils.dp2px(getContext(), 334.5f);
    }

    @Override
    public int getTemplateHeight(InterstitialResType interstitialResType) {
        // The height is the screen height less a 29.1 dp margin at top and bottom; for example, a
        // 2340 px screen at density 3 gives about 2166 px.
        return DeviceUtils.getScreenHeight(getContext()) - DeviceUtils.dp2px(getContext(), 29.1f) * 2;
    }

    @Override
    public EventRecordRelativeLayout getAdContainer() {
        return adContainer;
    }

    /**
     * This returns null because the layout has no app icon flipper; the same holds for the other
     * null getters below.
     */
    @Override
    public ViewFlipper getAppIconView() {
        return null;
    }

    @Override
    public MimoTemplateAppInfoView getAppInfoView() {
        return null;
    }

    @Override
    public TextView getBrandView() {
        return null;
    }

    @Override
    public LinearLayout getBrandViewContainer() {
        return null;
    }

    @Override
    public MimoTemplateMarkView getMarkView() {
        return null;
    }

    @Override
    public ViewGroup getBottomContentView() {
        return null;
    }

    @Override
    public MimoTemplateScoreView getScoreView() {
        return null;
    }

    @Override
    public MimoTemplateSixElementsView getSixElementsView() {
        return null;
    }

    @Override
    public TextView getSummaryView() {
        return null;
    }

    @Override
    public InterstitialSkipCountDownView getSkipCountDownView() {
        return null;
    }

    @Override
    public ProgressBar getVideoProgressView() {
        return videoProgressView;
    }

    @Override
    public ImageView getVolumeBtnView() {
        return volumeBtnView;
    }

    @Override
    public ImageView getCloseBtnView() {
        return closeBtnView;
    }

    @Override
    public DownloadBtnView getDownloadView() {
        return downloadView;
    }

    @Override
    public FrameLayout getImageVideoContainer() {
        return imageVideoContainer;
    }

    @Override
    public TextView getDspView() {
        return dspView;
    }

    @Override
    public ImageView getVideoBackgroundView() {
        return null;
    }

    /**
     * The layout root must be this class, or the cast throws ClassCastException.
     */
    static public InterstitialTemplateDefaultEFView inflate(Context context) {
        return (InterstitialTemplateDefaultEFView) ViewUtils.inflate(context, ResourceUtils.getLayoutId("mimo_interstitial_template_default_ef"));
    }

    /**
     * This inflates the same layout against the given parent.
     */
    static public InterstitialTemplateDefaultEFView inflate(ViewGroup parent) {
        return (InterstitialTemplateDefaultEFView) ViewUtils.inflateWithParent(parent, ResourceUtils.getLayoutId("mimo_interstitial_template_default_ef"));
    }

    @Override
    public void initViews() {
        // The container and media area are clickable as TYPE_OTHER, and the ad mark as
        // TYPE_ADMARK.
        adContainer = (EventRecordRelativeLayout) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_ad_container"), ClickAreaType.TYPE_OTHER);
        imageVideoContainer = (FrameLayout) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_picture_or_video_container"), ClickAreaType.TYPE_OTHER);

        dspView = (TextView) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_interstitial_dsp"), ClickAreaType.TYPE_ADMARK);
        // The close, volume and progress views are only looked up and are not registered as click
        // areas.
        closeBtnView = (ImageView) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_close_img"));
        volumeBtnView = (ImageView) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_iv_volume_button"));
        videoProgressView = (ProgressBar) ViewUtils.findView(this, ResourceUtils.getId("mimo_interstitial_video_progress"));
        // The download button here has the id mimo_sweep_light_btn rather than the
        // mimo_btn_content used by template 6, and it counts as TYPE_BUTTON.
        downloadView = (DownloadBtnView) ViewUtils.findClickableView(this, ResourceUtils.getId("mimo_sweep_light_btn"), ClickAreaType.TYPE_BUTTON);
    }
}
