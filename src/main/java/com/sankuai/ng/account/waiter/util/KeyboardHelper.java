/*
 * 监听页面软键盘的显示与隐藏：按窗口可见区域算出键盘高度与屏幕高度，状态变化时回调
 */
package com.sankuai.ng.account.waiter.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardHelper {

    /**
     * 最近一次显示时的键盘高度
     */
    public static int keyboardHeight;
    /**
     * 页面根视图的高度
     */
    public static int screenHeight;

    private KeyboardHelper() {
    }

    /**
     * Each call adds a new listener to the decor view, so keep the returned one and pass it to
     * unregister or it stays attached. Both static fields are shared by every registered listener,
     * so the latest layout pass on any page sets them.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener register(Activity activity, final KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard hidden makes no callback.
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                screenHeight = decorView.getRootView().getHeight();
                // Example: root height 1600 and visible bottom 1000 give hidden 600, which is
                // above 400, so the keyboard counts as showing with height 600; a bottom of 1520
                // gives 80 and counts as hidden.
                int hidden = screenHeight - visible.bottom;
                // 被挡住的部分超过屏幕的四分之一才算键盘弹出，状态栏、导航栏不算
                boolean nowShowing = hidden > screenHeight / 4;
                if (nowShowing) {
                    // Written only while showing, so after the keyboard closes it keeps the last
                    // shown height.
                    keyboardHeight = hidden;
                }
                if (nowShowing != showing) {
                    showing = nowShowing;
                    listener.onKeyboardChange(nowShowing);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void unregister(Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        // Removal matches by instance, so only the listener that register returned is removed.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public interface KeyboardListener {
        void onKeyboardChange(boolean isShowing);
    }
}
