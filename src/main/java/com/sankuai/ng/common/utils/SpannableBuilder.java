/*
 * SpanBuilder 在另一些调用处的名字与写法：create/from 起头，append、appendSpan(s)、appendWithSpan(s) 链式追加
 * （带样式的）文字，build 交出拼好的文字。
 */
package com.sankuai.ng.common.utils;

import android.text.SpannableStringBuilder;

public class SpannableBuilder extends SpanBuilder {

    private SpannableBuilder(CharSequence text) {
        super(text);
    }

    public static SpannableBuilder create() {
        return new SpannableBuilder("");
    }

    public static SpannableBuilder create(CharSequence text) {
        return new SpannableBuilder(text);
    }

    public static SpannableBuilder from(CharSequence text) {
        return new SpannableBuilder(text);
    }

    @Override
    public SpannableBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Override
    public SpannableBuilder appendWithSpan(CharSequence text, Object span) {
        super.appendWithSpan(text, span);
        return this;
    }

    @Override
    public SpannableBuilder appendWithSpans(CharSequence text, Object... spans) {
        super.appendWithSpans(text, spans);
        return this;
    }

    public SpannableBuilder appendSpan(CharSequence text, Object span) {
        return appendWithSpan(text, span);
    }

    public SpannableBuilder appendSpans(CharSequence text, Object... spans) {
        return appendWithSpans(text, spans);
    }

    public SpannableStringBuilder build() {
        return this;
    }
}
