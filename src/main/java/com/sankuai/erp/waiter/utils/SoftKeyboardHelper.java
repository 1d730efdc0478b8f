/*
 * Reports the soft keyboard showing or hiding by checking, on every layout pass of a content view,
 * how much of its height lies outside the window's visible frame. Construction registers a
 * LayoutListener, and setKeyboardListener routes its results to a caller. detach clears that
 * caller and unregisters the listener.
 */
package com.sankuai.erp.waiter.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 软键盘辅助工具类
 */
public class SoftKeyboardHelper {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Converted to pixels by density: 128 dp is 256 px at density 2.
     */
    private static final int KEYBOARD_THRESHOLD_DP = 128;
    private LayoutListener layoutListener;
    private View contentView;

    public SoftKeyboardHelper(@NonNull Activity activity) {
        // Delegates to the View constructor, so registration happens before this constructor's
        // patch check.
        this(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "a5400030634674d219c4998f98189880", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[]{activity}, this, patchRedirect, false, "a5400030634674d219c4998f98189880", new Class[]{Activity.class}, Void.TYPE);
        }
    }

    public SoftKeyboardHelper(@NonNull View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, patchRedirect, false, "a935833351b22655f49bbad8144c03a3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[]{contentView}, this, patchRedirect, false, "a935833351b22655f49bbad8144c03a3", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Kept in a field so that detach removes the same instance that was added.
        layoutListener = new LayoutListener(contentView);
        this.contentView = contentView;
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "4bc5aa34b641f9016911b65ee0cf6819", 4611686018427387904L, new Class[]{KeyboardListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[]{listener}, this, patchRedirect, false, "4bc5aa34b641f9016911b65ee0cf6819", new Class[]{KeyboardListener.class}, Void.TYPE);
        } else {
            // Replaces any earlier listener; passing null silences reports but keeps the layout
            // listener registered.
            layoutListener.setListener(listener);
        }
    }

    public void detach() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a8bc0c6509e32ec09ea39d565e2b6674", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "a8bc0c6509e32ec09ea39d565e2b6674", new Class[0], Void.TYPE);
            return;
        }
        // Unregistering stops the layout callbacks; clearing drops the reference to the caller's
        // listener.
        layoutListener.setListener(null);
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

    }


    /**
     * 接收键盘高度的变化
     */
    private static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Measured on each pass; its height is compared with the visible frame.
         */
        private View view;
        private KeyboardListener listener;

        public LayoutListener(@NonNull View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2273ceb63a5ce19e25d820e648b47cbc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch( new Object[]{view}, this, patchRedirect, false, "2273ceb63a5ce19e25d820e648b47cbc", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.view = view;
        }

        public void setListener(KeyboardListener listener) {
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "329c6914f19ac243c4d2a4e84be609f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "329c6914f19ac243c4d2a4e84be609f1", new Class[0], Void.TYPE);
                return;
            }
            Rect r = new Rect();
            // Fills r with the window's visible display area in pixels.
            view.getWindowVisibleDisplayFrame(r);
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();

            // E.g. a view 1800 px high with frame top 0 and bottom 1000 gives 800.
            int height = view.getHeight() - (r.bottom - r.top);
            boolean isVisible;
            // At density 2 the threshold is 256 px, so 800 reports visible with height 800, while
            // a 50 px gap reports hidden with height 0.
            if (height > KEYBOARD_THRESHOLD_DP * metrics.density) {
                isVisible = true;
            } else {
                isVisible = false;
            }
            // Fires on every layout pass, so the same state can be reported many times in a row.
            if (listener != null) {
                listener.onKeyboardChanged(isVisible, isVisible ? height : 0);
            }
        }
    }

    /**
     * height is 0 whenever keyboardVisible is false.
     */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean keyboardVisible, int height);
    }
}
