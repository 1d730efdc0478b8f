/*
 * Limits an edit field by display width, where StringUtils2 counts some characters as two units,
 * and shows a toast when the field is already full. Input that fits passes unchanged. Longer input
 * is cut to the remaining width without splitting a surrogate pair.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

public class MaxLengthInputFilter implements InputFilter {

    private final int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int destLen = StringUtils2.getDisplayLength(String.valueOf(dest));
        int destReplacedLen = StringUtils2.getDisplayLength(String.valueOf(dest.subSequence(dstart, dend)));
        // Room left once the replaced range is removed; for example, maxLength 10, dest width 8
        // and nothing replaced gives 2.
        int resultLen = maxLength - (destLen - destReplacedLen);

        if (resultLen <= 0) {
            // The toast shows maxLength halved, matching a limit counted in double-width
            // characters.
            ToastUtils.showToast(String.format("备注字数不能超过%s", maxLength / 2));
            return "";
        }

        int sourceLen = StringUtils2.getDisplayLength(String.valueOf(source.subSequence(start, end)));
        if (resultLen >= sourceLen) {
            // Null tells the framework to accept the source as typed.
            return null;
        } else {
            return truncateByWidth(source, start, resultLen);
        }

    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * 根据字符宽度按顺序截取字符
     *
     * @param source    带截取的字符串
     * @param start     开始索引
     * @param maxLength 最大宽度
     * @return 截取后的字符串
     */
    private CharSequence truncateByWidth(CharSequence source, int start, int maxLength) {
        int i = start, count = 0;
        boolean limitReached = false;
        while (i < source.length()) {
            if (StringUtils2.isDoubleWidth(String.valueOf(source.charAt(i)))) {
                count += 2;
            } else {
                ++count;
            }
            // Example with a width of 3 and two double-width characters: the first makes count 2
            // and is kept, the second makes 4, exceeds the width and is dropped.
            if (count < maxLength) {
                ++i;
            } else {
                if (count <= maxLength) {
                    ++i;
                }
                limitReached = true;
                break;
            }
        }
        if (!limitReached) {
            // 未达到宽度上限时返回空
            i = start;
        }
        if (i > start) {
            //将indexerBounds指向最后一个合法位置
            if (Character.isHighSurrogate(source.charAt(i - 1)) && (--i) <= start) {
                return "";
            }
            return source.subSequence(start, i);
        } else {
            return "";
        }
    }

}
