/*
 * Inflates layouts and finds views, tagging clickable ones with their click area.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

public class ViewUtils {
    public static View inflate(Context context, int layoutId) {
        // With no parent, the layout params written on the layout's root are dropped.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View inflateWithParent(ViewGroup parent, int layoutId) {
        // The parent supplies layout params, but the view is not added to it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    // Records the area on the view, so that a click on it tells its area.
    public static View findClickableView(View root, int id, ClickAreaType type) {
        View view = root.findViewById(id);
        // The tag key is an id resource looked up by name; setTag throws if that lookup fails and
        // gives 0.
        view.setTag(ResourceUtils.getId(NativeAdClickTracker.CLICK_AREA_TAG), type);
        return view;
    }
}
