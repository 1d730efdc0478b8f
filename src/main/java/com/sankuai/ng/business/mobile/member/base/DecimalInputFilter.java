/*
 * Input filter for amount fields. It works out what the EditText's text would become after each
 * edit, then rejects the edit if that text is not a valid amount, contains a decimal point when
 * decimals are off, or parses above maxValue. addDecimalFilter appends it to a field's existing
 * filters.
 */
package com.sankuai.ng.business.mobile.member.base;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.sankuai.ng.commonutils.MoneyUtils;

/**
 * 数字输入过滤器
 */

public class DecimalInputFilter implements InputFilter {

    private long maxValue = 0;
    private boolean allowDecimal;

    public DecimalInputFilter(long maxValue, boolean allowDecimal) {
        this.maxValue = maxValue;
        this.allowDecimal = allowDecimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion and is always accepted, so a field can still be cleared.
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        String destString = dest.toString();
        // Builds the candidate text from the kept part before dstart, the inserted slice, then the
        // kept part after dend: typing "5" into "12" at position 1 gives "152".
        String destBeforeChanged = destString.substring(0, dstart);
        String destAfterChanged = destString.substring(dend);

        String sourceString = source.subSequence(start, end).toString();

        String result = destBeforeChanged + sourceString + destAfterChanged;
        if (!MoneyUtils.isValidAmount(result)) {
            // Returning an empty string rejects the edit; returning null keeps the source as
            // typed.
            return "";
        }
        if (!allowDecimal && result.contains(".")) {
            return "";
        }
        // A trailing point, as in "12.", is dropped before parsing so an unfinished decimal is
        // compared as "12".
        if (result.endsWith(".")) {
            result = result.replace(".", "");
        }
        // maxValue is compared with MoneyUtils.parseAmount's result, so it must be in the same
        // units that method returns.
        if (MoneyUtils.parseAmount(result) > maxValue) {
            result = "";
            return result;
        }
        return null;
    }


    public static void addDecimalFilter(EditText editText, long maxValue, boolean allowDecimal) {
        if (editText == null) {
            return;
        }
        // Copies the existing filters into an array one longer, so earlier filters stay in place
        // and this one runs last.
        InputFilter[] filters = editText.getFilters();
        InputFilter filter = new DecimalInputFilter(maxValue, allowDecimal);
        if (filters == null) {
            filters = new InputFilter[0];
        }
        int index = filters.length;
        InputFilter[] newFilters = new InputFilter[index + 1];
        System.arraycopy(filters, 0, newFilters, 0, index);
        newFilters[index] = filter;
        editText.setFilters(newFilters);
    }
}
