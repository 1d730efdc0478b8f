/*
 * 【替身】MSI 容器 SDK 的尺寸工具：按屏幕密度把 dp 换成像素。
 */
package com.meituan.msi.util;

import android.content.res.Resources;

public class DisplayUtil {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
