/*
 * 把带 HTML 标记（如 HtmlColorUtils 包上的颜色）的文字转成可显示的样式文字；空文字给出空串。
 */
package com.sankuai.ng.common.utils;

import android.text.Html;

public final class TextFormatter {

    private TextFormatter() {
    }

    public static CharSequence format(String text, Html.TagHandler tagHandler) {
        if (text == null) {
            return "";
        }
        // No image getter is passed, so image tags load no pictures; tags Html doesn't handle
        // itself go to tagHandler.
        return Html.fromHtml(text, null, tagHandler);
    }
}
