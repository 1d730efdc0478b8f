/*
 * Makes a SpannableStringBuilder of the text with one foreground color span over start to end,
 * treating null text as empty.
 */
package com.sankuai.ng.common.utils;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.sankuai.ng.common.log.AppLog;

public class SpannableUtils {
    private static final String TAG = "SpannableUtils";

    /**
     * 获取富文本
     */
    public static SpannableStringBuilder createColoredText(String text, @ColorInt int color, int start, int end) {
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
        // Each invalid range is logged and the uncolored text is still returned. Example: for
        // "abc", start 1 and end 3 colors "bc", while end 4 fails the length check below.
        if (end < start) {
            AppLog.warn(TAG, "[method = getSpannableStr] error: end < start");
            return spanStr;
        }

        final int len = spanStr.length();
        if (start > len || end > len) {
            AppLog.warn(TAG, "[method = getSpannableStr] error: start > len || end > len");
            return spanStr;
        }
        if (start < 0 || end < 0) {
            AppLog.warn(TAG, "[method = getSpannableStr] error: start < 0 || end < 0");
            return spanStr;
        }
        spanStr.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
