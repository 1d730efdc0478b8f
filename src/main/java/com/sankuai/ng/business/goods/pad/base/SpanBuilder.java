/*
 * Builds styled text on top of SpannableStringBuilder. Every constructor and append ignores null
 * or empty text, and each span-taking append styles only the range it just added. All instance
 * spans go through one helper that reads the spanFlags field, so setSpanFlags affects only spans
 * set after it is called. applySpanProvider styles occurrences in the text built so far, so call
 * it after appending. The static factories return a separate SpannableString and always use
 * exclusive-exclusive flags.
 */
package com.sankuai.ng.business.goods.pad.base;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

/**
 * 根据 SpannableStringBuilder 封装的一个便捷构造类
 */
public class SpanBuilder extends SpannableStringBuilder {

    /**
     * Flag used for every span set through applySpan; the static factories never read it.
     */
    private int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public SpanBuilder() {
        super("");
    }

    public SpanBuilder(CharSequence text) {
        super(text);
    }

    public SpanBuilder(CharSequence text, Object span) {
        super(text);

        if (TextUtils.isEmpty(text)) {
            return;
        }

        applySpan(span, 0, text.length());
    }

    /**
     * Field initializers run before this body, so these spans get the exclusive default. With a
     * single span argument, Java picks the one-span constructor instead.
     */
    public SpanBuilder(CharSequence text, Object... spans) {
        super(text);

        if (TextUtils.isEmpty(text)) {
            return;
        }

        for (Object span : spans) {
            applySpan(span, 0, length());
        }
    }

    /**
     * After the append, the new text occupies the last text.length() characters: appending "cde"
     * to "ab" spans indices 2 to 5.
     */
    public SpanBuilder appendWithSpans(CharSequence text, Object... spans) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        append(text);
        for (Object span : spans) {
            applySpan(span, length() - text.length(), length());
        }
        return this;
    }

    public SpanBuilder appendWithSpan(CharSequence text, Object span) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        append(text);
        applySpan(span, length() - text.length(), length());

        return this;
    }

    public SpanBuilder appendImageSpan(CharSequence text, ImageSpan imageSpan) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        // A "." placeholder is put in front and the image span covers only that character: on a
        // builder of length 3, "hot" becomes ".hot" with the span on 3 to 4, leaving the text
        // itself unstyled.
        CharSequence imgIndicator = "." + text;

        append(imgIndicator);
        applySpan(imageSpan, length() - imgIndicator.length(), length() - imgIndicator.length() + 1);

        return this;
    }

    @Override
    public SpanBuilder append(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        super.append(text);

        return this;
    }

    @Override
    public SpanBuilder append(char text) {
        append(String.valueOf(text));

        return this;
    }

    public SpanBuilder appendCharWithSpans(char text, Object... spans) {
        appendWithSpans(String.valueOf(text), spans);

        return this;
    }

    public SpanBuilder appendCharWithSpan(char text, Object span) {
        appendWithSpan(String.valueOf(text), span);

        return this;
    }

    @Deprecated
    public SpanBuilder appendPlain(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        append(text);

        return this;
    }

    public void setSpanFlags(int spanFlags) {
        this.spanFlags = spanFlags;
    }

    private void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }

    /**
     * 对每一处匹配到的字符串应用由 spanObj 提供的 span
     */
    public SpanBuilder applySpanProvider(CharSequence matchStr, SpanProvider spanObj) {
        // The search runs on the current string and resumes after each match, so matches never
        // overlap: "-" in "a-b-c" gives 1..2 and 3..4. getSpan is called once per match because
        // one span object is attached to only one range.
        int matchIndex = 0;

        while (true) {
            if (matchIndex == -1) {
                break;
            }

            matchIndex = toString().indexOf(matchStr.toString(), matchIndex);

            if (matchIndex == -1) {
                continue;
            }

            applySpan(spanObj.getSpan(), matchIndex, matchIndex + matchStr.length());

            matchIndex += matchStr.length();
        }

        return this;
    }

    public static SpannableString createSpannableWithSpans(CharSequence text, Object... spans) {
        SpannableString out;

        if (TextUtils.isEmpty(text)) {
            out = new SpannableString("");
            return out;
        }

        out = new SpannableString(text);

        for (Object span : spans) {
            out.setSpan(span, 0, text.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return out;
    }

    public static SpannableString createSpannableWithSpan(CharSequence text, Object span) {
        SpannableString out;

        if (TextUtils.isEmpty(text)) {
            out = new SpannableString("");
            return out;
        }

        out = new SpannableString(text);
        out.setSpan(span, 0, text.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

        return out;
    }

    public interface SpanProvider {
        Object getSpan();
    }

}
