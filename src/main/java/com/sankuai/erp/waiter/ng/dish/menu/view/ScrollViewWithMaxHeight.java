/*
 * Scroll view that can cap its measured height at a pixel value and tells a listener, on each
 * scroll, whether it ended exactly at the bottom of its content. The cap lives in maxHeight, where
 * -99 means no cap; every constructor body sets this value. onMeasure applies the cap, and
 * onScrollChanged computes the distance from the visible bottom edge to the content's bottom.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollViewWithMaxHeight extends ScrollView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Pixel cap on height, or -99 for none; setMaxHeight stores any value unchecked, so passing
     * -99 removes the cap.
     */
    private int maxHeight;
    private ScrollBottomListener scrollListener;

    public ScrollViewWithMaxHeight(Context context) {
        super(context);
        // Same PatchProxy guard as the other methods: when a redirect is reported the call goes
        // through it and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "5c0ec2bac024d488d3c387ec412e54f8",
                4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false,
                    "5c0ec2bac024d488d3c387ec412e54f8", new Class[]{Context.class}, void.class);
            return;
        }
        this.maxHeight = -99;
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false,
                "f93d4eb4edd7c12a00889a264653f2fb", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false,
                    "f93d4eb4edd7c12a00889a264653f2fb", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
        this.maxHeight = -99;
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false,
                "838a61d885cb159c0cb2710c874038a3", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false,
                    "838a61d885cb159c0cb2710c874038a3", new Class[]{Context.class, AttributeSet.class, int.class},
                    void.class);
            return;
        }
        this.maxHeight = -99;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                patchRedirect, false, "7f1365a1b47bf1ffad0d887938a76710", 4611686018427387904L,
                new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)},
                    this, patchRedirect, false, "7f1365a1b47bf1ffad0d887938a76710",
                    new Class[]{int.class, int.class}, void.class);
            return;
        }

        int hSize;
        if (this.maxHeight == -99 || this.getMinimumHeight() > this.maxHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;

        }
        hSize = this.maxHeight;
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(hSize,
                                                                           View.MeasureSpec.AT_MOST));
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)},
                this, patchRedirect, false, "d811662f5d95f3c28139b23e28d1dfb8", 4611686018427387904L,
                new Class[]{int.class, int.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl),
                    new Integer(oldt)}, this, patchRedirect, false, "d811662f5d95f3c28139b23e28d1dfb8",
                    new Class[]{int.class, int.class, int.class, int.class}, void.class);
            return;
        }
        int innerHeight = getHeight();
        // Expects at least one child; with none, getChildAt is passed -1.
        int outerHeight = getChildAt(getChildCount() - 1).getBottom();
        int scrollY = getScrollY();
        int gap = outerHeight - (innerHeight + scrollY);
        if (scrollListener != null) {
            if (gap == 0) {
                scrollListener.onScrollToBottom();
            } else {
                scrollListener.onScrollAwayFromBottom();
            }
        }
        // The listener runs before the superclass is told of the change.
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnScrollListener(final ScrollBottomListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Called from onScrollChanged; only an exact match with the bottom counts as reaching it.
     */
    public interface ScrollBottomListener {

        /**
         * 滚动到底部回调
         */
        void onScrollToBottom();

        /**
         * 离开底部回调
         */
        void onScrollAwayFromBottom();
    }
}
