/*
 * Formats amount text in a TextView. A currency sign and a space are drawn at reduced size before
 * the text, and a bold font loaded from the app assets is applied.
 */
package com.sankuai.ng.checkout.mobile.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 价格文本格式化工具类
 */
public final class PriceTextUtils {

    private PriceTextUtils() {
        // Prevent instantiation
    }

    /**
     * 设置数字样式字体
     */
    public static void applyBoldFont(TextView tv, Context context) {
        // A null view or context makes this a no-op, so setYuanAmountText still sets the text even
        // without a context.
        if (tv == null || context == null) {
            return;
        }
        String fontPath = "fonts/ding_alternate_bold.ttf";
        // A new Typeface is created from assets on every call.
        Typeface tf = Typeface.createFromAsset(context.getResources().getAssets(), fontPath);
        tv.setTypeface(tf);
    }

    /**
     * 设置单位为元的字段样式
     */
    public static void setYuanAmountText(String text, TextView tv, Context context) {
        SpannableString str = new SpannableString("\u00A5 " + text);
        RelativeSizeSpan tSpan = new RelativeSizeSpan(0.45f);
        // Span 0 to 2 covers the currency sign and the space: for "12.50" the text becomes "¥
        // 12.50" and only the first two characters are drawn at 45% size.
        str.setSpan(tSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(str);
        applyBoldFont(tv, context);
    }
}
