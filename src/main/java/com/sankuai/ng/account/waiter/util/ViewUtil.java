/*
 * Static view helpers: a cached status bar height lookup, checks of an activity's window flags and
 * content root, and a touch-area enlarger built on TouchDelegate.
 */
package com.sankuai.ng.account.waiter.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sankuai.ng.common.log.Logger2;

public class ViewUtil {

    /**
     * The cache is filled once a lookup succeeds. Until then, 50 px is returned as a fallback, and
     * all access goes through the synchronized getter.
     */
    private static boolean statusBarHeightLoaded = false;
    private static int statusBarHeight = 50;

    private static final String ANDROID_PACKAGE = "android";
    private static final String DIMEN_TYPE = "dimen";
    private static final String STATUS_BAR_HEIGHT_NAME = "status_bar_height";

    public static synchronized int getStatusBarHeight(Context c) {
        if (!statusBarHeightLoaded) {
            try {
                int resourceId = c.getResources().getIdentifier(STATUS_BAR_HEIGHT_NAME, DIMEN_TYPE, ANDROID_PACKAGE);
                // If the framework dimen is not found, the loaded flag stays false. The next call
                // then retries, and 50 is returned in the meantime.
                if (resourceId > 0) {
                    statusBarHeight = c.getResources().getDimensionPixelSize(resourceId);
                    statusBarHeightLoaded = true;
                }
            } catch (Exception e) {
                Logger2.error("ViewUtil", "getStatusBarHeight error: ", e);
            }
        }
        return statusBarHeight;
    }

    /**
     * 判断Activity是否全屏
     */
    public static boolean isFullscreen(Activity c) {
        // This is a bit test on the window flags, so other flags set alongside do not change the
        // result.
        return (c.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * 判断Activity的状态栏是否透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isTranslucentStatus(Activity c) {
        if (Build.VERSION.SDK_INT >= 19) {
            return (c.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        }
        return false;
    }

    @TargetApi(16)
    static boolean fitsSystemWindows(Activity c) {
        if (Build.VERSION.SDK_INT >= 16) {
            // Assumes content has been set: the first child of the content frame is the layout
            // root. With no child, getChildAt returns null and the next call throws.
            ViewGroup content = c.findViewById(android.R.id.content);
            View rootView = content.getChildAt(0);
            return rootView.getFitsSystemWindows();
        }
        return false;
    }

    /**
     * 扩大View的点击区域
     *
     * @param view      需要扩大点击区域的View
     */
    public static void expandClickArea(final View view) {
        expandClickArea(view, 20);
    }

    /**
     * 扩大View的点击区域
     *
     * @param view      需要扩大点击区域的View
     * @param padding   扩大区域的大小,单位：px
     */
    public static void expandClickArea(View view, final int padding) {
        // The parent must be a View, and it holds only one TouchDelegate, so a later call for a
        // sibling view replaces this one.
        final View parent = (View) view.getParent();
        // Posted so the hit rect is read after layout. For example, a hit rect of
        // (100,100)-(200,140) with padding 20 becomes (80,80)-(220,160) in the parent's
        // coordinates.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= padding;    // increase top hit area
                rect.bottom += padding; // increase bottom hit area
                rect.left -= padding;   // increase left hit area
                rect.right += padding;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
