/*
 * Static helpers that turn dp and sp into pixels using the system display metrics, not a
 * Context's, and read dimension and color resources through a given Context.
 */
package com.sankuai.erp.widget.recyclerviewadapter.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: with density 2.75, 3dp
        // gives 8.25 + 0.5 = 8.75, cast to 8.
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    public static int getDimensionPixelOffset(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelOffset(dimenRes);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    public static int sp2px(float sp) {
        return (int) ((sp * Resources.getSystem().getDisplayMetrics().scaledDensity) + 0.5f);
    }
}
