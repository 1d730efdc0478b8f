/*
 * A plain View whose measured height is the status bar height reported by StatusBarUtils, so
 * placing it at the top of an immersive layout reserves the space the status bar covers. onMeasure
 * takes the width from the parent's spec size and ignores the height spec entirely. When either
 * value is not positive, it falls back to View's default measuring.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.utils.StatusBarUtils;

/**
 * 充分使用沉浸式效果，适应不同的状态栏高度
 */
public class StatusBarHeightView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There is no single-argument constructor, so code that creates this view must pass an
     * AttributeSet, which may be null.
     */
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8035a05dc730ef0c280e96084251eba8", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8035a05dc730ef0c280e96084251eba8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "181d7ea99d3baf5bf5f8b36c7f744323", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "181d7ea99d3baf5bf5f8b36c7f744323", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
    }

    /**
     * The four-argument View constructor called here requires API level 21 or higher.
     */
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "add53dcbe96ff0f644d417edfce4d86a", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "add53dcbe96ff0f644d417edfce4d86a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "7f7e948a55644ef9dc912b6e5faf6919", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "7f7e948a55644ef9dc912b6e5faf6919", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The spec size is used whatever the mode, so AT_MOST fills the offered width instead of
        // wrapping; UNSPECIFIED often carries size 0, which leads to the fallback below.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int h = StatusBarUtils.getStatusBarHeight(getContext());

        // Example: a 1080-wide spec and a 63 px status bar give 1080 x 63, even if the height spec
        // is EXACTLY 100. A zero status bar height or zero width defers to super.onMeasure, which
        // sizes the view from the specs and its minimum size.
        if (h > 0 && widthSize > 0) {
            setMeasuredDimension(widthSize, h);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
