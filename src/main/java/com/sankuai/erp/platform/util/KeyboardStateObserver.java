/*
 * Detects whether the soft keyboard is showing by comparing the root view's height with the
 * window's visible frame on every global layout pass. Only changes are reported, to a single
 * listener. The last reported state is shared by every view attached to the same observer.
 */
package com.sankuai.erp.platform.util;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘显示状态监听
 */
public class KeyboardStateObserver {

    private static final int KEYBOARD_THRESHOLD_DP = 128;

    private boolean keyboardVisible;

    private KeyboardVisibilityListener listener;

    public KeyboardStateObserver attachToFragment(Fragment fragment) {
        // The fragment's view must already exist, since attachToView dereferences it.
        return attachToView(fragment.getView());
    }

    public KeyboardStateObserver attachToActivity(Activity activity) {
        return attachToView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }


    public KeyboardStateObserver attachToView(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                DisplayMetrics metrics = view.getResources().getDisplayMetrics();
                boolean visible = isVisible(metrics.density, view.getRootView().getHeight(), r.bottom - r.top);
                // keyboardVisible is updated only while a listener is set. A listener added later
                // is therefore still notified the first time the state differs from the last value
                // reported.
                if (listener != null && visible != keyboardVisible) {
                    listener.onVisibilityChanged(visible);
                    keyboardVisible = visible;
                }
            }
        });
        return this;
    }

    public KeyboardStateObserver setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    private boolean isVisible(float screenDensity, int rootViewHeight, int actualViewHeight) {
        int heightDiff = rootViewHeight - actualViewHeight;
        // The threshold scales with density. At density 2.0 the gap must exceed 256px, so a 1920px
        // root over a 1200px frame, a 720px gap, counts as visible.
        return heightDiff > KEYBOARD_THRESHOLD_DP * screenDensity;
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
