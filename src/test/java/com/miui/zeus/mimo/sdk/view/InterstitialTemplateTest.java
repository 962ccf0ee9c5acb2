/*
 * Robolectric tests that inflate two interstitial template views, once from the activity and once
 * against a parent FrameLayout, and check that each expected child is wired up. A shared helper
 * checks the parts both templates have, then each test checks its own template's extra parts. Each
 * test also checks that the parent gained no child.
 */
package com.miui.zeus.mimo.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.BaseInterstitialTemplateView;
import com.miui.zeus.mimo.sdk.NativeAdClickTracker;
import com.miui.zeus.mimo.sdk.ResourceUtils;
import com.miui.zeus.mimo.sdk.SdkTestBase;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialResType;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/**
 * The xhdpi qualifier sets the display density that the pixel sizes asserted in assertTemplate
 * depend on.
 */
@Config(qualifiers = "xhdpi")
public class InterstitialTemplateTest extends SdkTestBase {

    /**
     * Passes only if the getter returns the very instance findViewById gives for the id, so getter
     * and layout agree; a null type requires the view to carry no click-area tag.
     */
    private static void assertPart(View root, View part, String id, ClickAreaType type) {
        assertSame(root.findViewById(ResourceUtils.getId(id)), part);
        assertEquals(type, part.getTag(ResourceUtils.getId(NativeAdClickTracker.CLICK_AREA_TAG)));
    }

    // The parts both templates fill, how many getters return null, and the size at 2 px a dp.
    private static void assertTemplate(BaseInterstitialTemplateView view, String downloadId, int nullParts) throws Exception {
        assertPart(view, view.getAdContainer(), "mimo_interstitial_ad_container", ClickAreaType.TYPE_OTHER);
        assertPart(view, view.getImageVideoContainer(), "mimo_interstitial_picture_or_video_container", ClickAreaType.TYPE_OTHER);
        assertPart(view, view.getDspView(), "mimo_interstitial_dsp", ClickAreaType.TYPE_ADMARK);
        assertPart(view, view.getDownloadView(), downloadId, ClickAreaType.TYPE_BUTTON);
        assertPart(view, view.getCloseBtnView(), "mimo_interstitial_close_img", null);
        assertPart(view, view.getVolumeBtnView(), "mimo_interstitial_iv_volume_button", null);
        assertPart(view, view.getVideoProgressView(), "mimo_interstitial_video_progress", null);
        assertTrue(view.getCloseBtnView().getDrawable() instanceof ColorDrawable);
        assertTrue(view.getVolumeBtnView().getDrawable() instanceof ColorDrawable);
        assertTrue(view.getDownloadView().getBackground() instanceof ColorDrawable);
        assertTrue(view.getDownloadView().getText().length() > 0);
        int nulls = 0;
        // getDeclaredMethods lists only methods declared on BaseInterstitialTemplateView itself,
        // so template-specific getters such as getBrandView are not counted here.
        for (Method getter : BaseInterstitialTemplateView.class.getDeclaredMethods()) {
            if (getter.getName().startsWith("get") && getter.getParameterCount() == 0 && getter.invoke(view) == null) {
                nulls++;
            }
        }
        // Template 6 expects 5 base getters to return null and DefaultEF expects 12, so filling or
        // dropping a part changes this count.
        assertEquals(nullParts, nulls);
        // Expected values are in pixels at this density: a fixed 669 for image width.
        assertEquals(669, view.getTemplateWidth(InterstitialResType.IMAGE));
        // Video height follows the screen, being the display height in pixels minus 116.
        assertEquals(view.getResources().getDisplayMetrics().heightPixels - 116, view.getTemplateHeight(InterstitialResType.VIDEO));
    }

    @Test
    public void template6InflatesWithItsParts() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        // Looping over both overloads runs the same checks on a view inflated without a parent and
        // one inflated against parent.
        for (InterstitialTemplate6View view : new InterstitialTemplate6View[]{
                InterstitialTemplate6View.inflate(activity), InterstitialTemplate6View.inflate(parent)}) {
            assertTemplate(view, "mimo_btn_content", 5);
            assertPart(view, view.getHandGuideBtn(), "mimo_interstitial_hand_guide", ClickAreaType.TYPE_OTHER);
            assertPart(view, view.getBrandView(), "mimo_interstitial_brand", ClickAreaType.TYPE_BRAND);
            assertPart(view, view.getSummaryView(), "mimo_interstitial_summary", ClickAreaType.TYPE_SUMMARY);
            assertPart(view, view.getAppIconView(), "mimo_reward_icon", ClickAreaType.TYPE_ICON);
            assertPart(view, view.getBrandViewContainer(), "mimo_interstitial_brand_container", null);
            assertPart(view, view.getScoreView(), "mimo_interstitial_score", null);
            assertPart(view, view.getSixElementsView(), "mimo_interstitial_six_elements", null);
            // The six-elements text must be white, not only present.
            assertEquals(Color.WHITE, view.getSixElementsView().getCurrentTextColor());
        }
        // No child on parent shows that inflate(parent) did not attach the view to it.
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void templateDefaultEFInflatesWithItsParts() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        // DefaultEF's download button uses the sweep-light id and has no extra parts to check
        // beyond the shared ones.
        assertTemplate(InterstitialTemplateDefaultEFView.inflate(activity), "mimo_sweep_light_btn", 12);
        assertTemplate(InterstitialTemplateDefaultEFView.inflate(parent), "mimo_sweep_light_btn", 12);
        assertEquals(0, parent.getChildCount());
    }
}
