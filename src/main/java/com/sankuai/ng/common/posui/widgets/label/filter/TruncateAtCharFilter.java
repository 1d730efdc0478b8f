/*
 * Trims each insertion at the first character StringUtils2.isBlockedChar flags, keeping only what
 * comes before it; an insertion without one is accepted unchanged.
 */
package com.sankuai.ng.common.posui.widgets.label.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.sankuai.ng.commonutils.StringUtils2;

/**
 * 截取字符串至指定字符的过滤器
 */
public class TruncateAtCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            // A flagged first character gives an empty result, which drops the whole insertion.
            if (StringUtils2.isBlockedChar((int) source.charAt(i))) {
                // 查找到 char，返回该 char 之前的字符串
                return source.subSequence(start, i);
            }
        }

        //返回null则不替换
        return null;
    }
}
