/*
 * Rescales text sizes in a View tree between four font-size levels, each mapped to a multiplier
 * from 0.9 to 1.2. Callers pass level indexes; getScale turns them into multipliers, and the tree
 * is walked recursively, multiplying each TextView's current pixel size by the target multiplier
 * over the source one.
 */
package com.sankuai.ng.common.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 字体大小缩放比例工具
 *
 */
public final class FontSizeUtils {
    /**
     * 小字体缩放比例 90%
     */
    private static final float SMALL_SCALE = 0.9f;

    /**
     * 正常字体缩放比例 100%
     */
    private static final float NORMAL_SCALE = 1.0f;

    /**
     * 大字体缩放比例 110%
     */
    private static final float LARGE_SCALE = 1.1f;

    /**
     * 超大字体缩放比例 120%
     */
    private static final float EXTRA_LARGE_SCALE = 1.2f;

    private FontSizeUtils(){

    }

    /**
     * getIndex values are the ints callers pass as fromSize, toSize and fontSize.
     */
    public enum FontSize {
        SMALL(0),
        MEDIUME(1),
        LARGE(2),
        EXTRA_LARGE(3);
        private int index;

        FontSize(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * fromSize must match the level the views are shown at now, because sizes are scaled from
     * their current value; applying the same change twice compounds it. A view that is neither a
     * TextView nor a ViewGroup is left alone.
     */
    public static void applyFontSizeChange(View view, int fromSize, int toSize) {
        if (fromSize == toSize) {
            return;//无需变化
        }
        float fromScale = getScale(fromSize);
        float toScale = getScale(toSize);
        if (view instanceof TextView) {
            scaleTextView((TextView) view, fromScale, toScale);
        } else if (view instanceof ViewGroup) {
            scaleViewGroup((ViewGroup) view, fromScale, toScale);
        }
    }

    /**
     * Assumes the views are currently at the MEDIUME level, scale 1.0.
     */
    public static void applyFontSize(View view, int fontSize) {
        applyFontSizeChange(view, FontSize.MEDIUME.index, fontSize);
    }

    /**
     * Any index other than 0, 2 or 3, including out-of-range values, maps to 1.0.
     */
    public static float getScale(int size) {
        float scale = NORMAL_SCALE;
        if (size == FontSize.SMALL.getIndex()) {
            scale = SMALL_SCALE;
        } else if (size == FontSize.LARGE.getIndex()) {
            scale = LARGE_SCALE;
        } else if (size == FontSize.EXTRA_LARGE.getIndex()) {
            scale = EXTRA_LARGE_SCALE;
        }
        return scale;
    }


    /**
     * Example: 20px text with fromScale 0.9 and toScale 1.2 becomes 20 * 1.2 / 0.9 ≈ 26.7px. The
     * unit is pixels because getTextSize returns pixels.
     */
    private static void scaleTextView(TextView textView, float fromScale, float toScale) {
        float originalSize = textView.getTextSize();
        float targetSize = originalSize * toScale / fromScale;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
    }

    /**
     * Recurses into nested groups; TextView subclasses such as Button match the first branch and
     * are scaled too.
     */
    private static void scaleViewGroup(ViewGroup viewGroup, float fromScale, float toScale) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                scaleTextView((TextView) child, fromScale, toScale);
            } else if (child instanceof ViewGroup) {
                scaleViewGroup((ViewGroup) child, fromScale, toScale);
            }
        }
    }
}
