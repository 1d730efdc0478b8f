/*
 * 图片地址工具：按要显示的宽高取缩放后的图片地址（地址后加 "@宽w_高h"，与点菜页取缩略图的写法相同），空地址原样返回。
 */
package com.sankuai.ng.common.utils;

import android.text.TextUtils;

/**
 * Appends a size suffix to the address: width 200 and height 100 turn "a.jpg" into
 * "a.jpg@200w_100h", with sizes used unchecked.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    public static String getResizedUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + "@" + width + "w_" + height + "h";
    }
}
