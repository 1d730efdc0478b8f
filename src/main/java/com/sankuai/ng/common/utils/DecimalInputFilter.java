/*
 * 数值输入过滤：输入后的文字须是不超过 max 的数，低于 min 的非负数仍可输入（以便逐位输完），小数位不超过 digits（0 为只许整数）。
 */
package com.sankuai.ng.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    private final double min;
    private final double max;
    private final int digits;

    public DecimalInputFilter(double min, double max, int digits) {
        this.min = min;
        this.max = max;
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit, e.g. dest "12.3" with "4" typed at the
        // end gives "12.34".
        String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Accepts an emptied field and, when negatives are allowed, a lone minus sign; returning
        // null keeps the edit.
        if (text.isEmpty() || (min < 0 && text.equals("-"))) {
            return null;
        }
        int dot = text.indexOf('.');
        // With digits 2, "12.345" has 3 places after the dot and is rejected by returning an empty
        // string; with digits 0 any dot is rejected.
        if (dot >= 0 && (digits <= 0 || text.length() - dot - 1 > digits)) {
            return "";
        }
        try {
            double value = Double.parseDouble(text);
            // Rejects values above max; a value below min is rejected only when negative, so with
            // min 10, typing "5" on the way to "50" is allowed.
            return value > max || (value < min && value < 0) ? "" : null;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
