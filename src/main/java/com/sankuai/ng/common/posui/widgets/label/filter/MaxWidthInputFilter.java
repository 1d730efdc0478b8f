/*
 * Limits editable text by display width rather than by character count. filter works out how much
 * width is left once the range being replaced is discounted. It accepts the insertion when it
 * fits, and otherwise keeps the longest prefix that truncateToWidth can fit.
 */
package com.sankuai.ng.common.posui.widgets.label.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.sankuai.ng.commonutils.StringUtils2;

/**
 * <p>
 * 限制输入长度的过滤器，以最大输入文本的宽度为限制,注意，这里的宽度是以英文字符为基准的，即一个汉字等于两个英文字符
 * 例如，设置maxWidth为10，那么输入最多可输入10个英文字符或者5个汉字
 */
public class MaxWidthInputFilter implements InputFilter {

    private final int maxWidth;

    public MaxWidthInputFilter(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Width left is maxWidth minus the width dest keeps after the replaced range is removed;
        // for example, maxWidth 10, dest width 8 and a replaced range of width 2 leave 4.
        int remaining = maxWidth - (StringUtils2.getDisplayWidth(String.valueOf(dest)) - StringUtils2.getDisplayWidth(String.valueOf(dest.subSequence(dstart, dend))));
        if (remaining <= 0) {
            return "";
        }
        // 判断本次输入字符是否超出剩余最大长度
        if (remaining >= StringUtils2.getDisplayWidth(String.valueOf(source.subSequence(start, end)))) {
            // 未超出剩余最大长度限制，正常返回
            return null;
        } else {
            return truncateToWidth(source, start, remaining);
        }
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    /**
     * Adds 1 or 2 per char from start. Reaching width exactly keeps that char and passing it drops
     * it, so width 3 over two double-width chars keeps one (2, then 4 > 3).
     */
    private CharSequence truncateToWidth(CharSequence str, int start, int width) {
        int i, length = 0;
        for (i = start; ; i++) {
            if (i >= str.length()) {
                // 遍历到末尾仍未达到宽度，回退到起点
                i = start;
                break;
            }
            if (StringUtils2.isDoubleWidth(String.valueOf(str.charAt(i)))) {
                length += 2;
            } else {
                length += 1;
            }
            if (length < width) {
                continue;
            } else if (length > width) {
                // 当 length 大于 width 时，跳出循环时不需要加1
            } else {
                i++;
            }
            break;
        }
        if (i <= start) {
            // 当 i 小于 start 的时，直接返回空字符串
            return "";
        }
        // 末尾为高代理字符时去掉它，避免拆开代理对（代理对用两个16位的值来代表一个逻辑上的字符）
        if (Character.isHighSurrogate(str.charAt(i - 1))) {
            i--;
            if (i <= start) {
                // 高代理部分字符前已没有字符，直接返回空字符串
                return "";
            }
        }
        return str.subSequence(start, i);
    }


}
