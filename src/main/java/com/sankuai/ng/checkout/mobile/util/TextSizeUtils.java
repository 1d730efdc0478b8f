/*
 * Shows two strings side by side in one TextView and shrinks the right string's font until both
 * fit the view's measured width or a minimum size is reached. The measuring is posted to the
 * view's queue so that it runs after layout. The sizes it finds are then applied as spans on the
 * joined text.
 */
package com.sankuai.ng.checkout.mobile.util;

import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

public final class TextSizeUtils {
    private TextSizeUtils() {
    }

    @Deprecated
    public static void setSpannedText(final TextView view, String left, String right) {
        // Uses fixed sizes of 16 and 30 sp, a 16 sp floor and the warning red color.
        setAutoSizedText(view, left, right, R.dimen.sp_16, R.dimen.sp_30, R.dimen.sp_16, R.color.NcWarningRed);
    }

    public static void setAutoSizedText(final TextView view, String left, String right, @DimenRes final int lBaseSizeRes, @DimenRes final int rBaseSizeRes, @DimenRes final int minSizeRes, @ColorRes final int rColorRes) {
        autoSizeAndApply(view, left, right, lBaseSizeRes, rBaseSizeRes, minSizeRes, rColorRes);
    }

    private static void autoSizeAndApply(final TextView view, final String left, final String right, @DimenRes final int lBaseSizeRes, @DimenRes final int rBaseSizeRes, @DimenRes final int minSizeRes, @ColorRes final int rColorRes) {
        // Posting defers the work until the view has been measured. Before that, getMeasuredWidth
        // can be 0, and the right text would then drop straight to the minimum size.
        view.post(new Runnable() {
            @Override
            public void run() {
                TextPaint paint = view.getPaint();
                float maxWidth = view.getMeasuredWidth();
                float lBaseSize = ResourceUtils.getResources().getDimensionPixelSize(lBaseSizeRes);
                float rBaseSize = ResourceUtils.getResources().getDimensionPixelSize(rBaseSizeRes);
                float minSize = ResourceUtils.getResources().getDimensionPixelSize(minSizeRes);
                // The left width is measured once at its base size and never shrinks; only the
                // right size changes.
                paint.setTextSize(lBaseSize);
                float leftWidth = paint.measureText(left);
                paint.setTextSize(rBaseSize);
                // 右侧文字放不下时逐步缩小字号，直到最小字号
                for (; ; ) {
                    float rightWidth = paint.measureText(right);
                    // Shrinks one pixel at a time. With a width of 300 px and a left text of 100
                    // px, the size drops until the right text fits in 200 px or the size equals
                    // minSize. At minSize the right text may still overflow.
                    if (rBaseSize > minSize && rightWidth > maxWidth - leftWidth) {
                        rBaseSize--;
                        paint.setTextSize(rBaseSize);
                    } else {
                        break;
                    }
                }
                // The paint keeps the last size tried; the spans carry the sizes actually shown.
                applySpans(view, left, right, lBaseSize, rBaseSize, rColorRes);
            }
        });
    }

    private static void applySpans(TextView view, String leftText, String rightText, float leftSize, float rightSize, @ColorRes int rightColorRes) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(leftText + rightText);
        // AbsoluteSizeSpan takes whole pixels, so the float sizes are truncated.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) leftSize), 0, leftText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) rightSize), leftText.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The color span covers only the right part; the bold style covers the whole joined
        // string.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(rightColorRes)),
                leftText.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableStringBuilder);
    }
}
