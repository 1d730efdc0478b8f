/*
 * 输入过滤：去掉表情等不能存入备注的字符（代理对字符与其他符号类字符），其余原样保留
 */
package com.sankuai.ng.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class SpecialCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Built from the kept characters and returned only when at least one character was
        // dropped.
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Both halves of a surrogate pair are dropped, so "a😀b" becomes "ab".
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // null 表示原样接受
        return changed ? kept : null;
    }
}
