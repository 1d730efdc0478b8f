/*
 * 平台的尺寸换算：dp 按屏幕密度换成像素（四舍五入）。
 */
package com.sankuai.erp.platform.util;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 1.3 dp at
        // density 1.5 gives 2.45, so 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Alias of dpToPx.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
