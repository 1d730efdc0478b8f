/*
 * 链式拼接带样式文字的构建器：create 起头（可带起头的文字），append 追加文字，appendWithSpan 追加一段并给它加上样式。
 */
package com.sankuai.ng.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpannableBuilder extends SpannableStringBuilder {

    /**
     * Private, so instances come only from create.
     */
    private SpannableBuilder() {
        super("");
    }

    public static SpannableBuilder create() {
        return new SpannableBuilder();
    }

    /** 以一段文字起头 */
    public static SpannableBuilder create(CharSequence text) {
        // Uses the overridden append, so the result is already a SpannableBuilder.
        return new SpannableBuilder().append(text);
    }

    @Override
    public SpannableBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** 拼接完成，返回拼好的文字（即本身） */
    public SpannableBuilder build() {
        return this;
    }

    public SpannableBuilder appendWithSpan(CharSequence text, Object span) {
        append(text);
        // The span covers only the piece just appended: appending "abc" to 5 characters gives
        // length 8 and a span over 5 to 8. Exclusive-exclusive means text later inserted at either
        // edge doesn't take the span. A span object covers one range, so passing the same one
        // again moves it.
        setSpan(span, length() - text.length(), length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** 拼上一段文字，并给这段文字加上全部所给的样式 */
    public SpannableBuilder appendWithSpans(CharSequence text, Object... spans) {
        append(text);
        // Every span gets the same range; an empty array appends the text only.
        for (Object span : spans) {
            setSpan(span, length() - text.length(), length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
