/*
 * Builds styled text as a SpannableStringBuilder subclass whose append methods return the same
 * instance for chaining. Every span added through an instance goes through applySpan, which uses
 * the current spanFlags, so setSpanFlags affects only spans added after it is called. An appended
 * span covers exactly the appended range: the new length minus the appended text's length, up to
 * the new length. applySpanToMatches styles each occurrence of a substring. The static
 * createSpannable methods build a plain SpannableString with exclusive-exclusive spans over its
 * whole text.
 */
package com.sankuai.ng.common.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class SpanBuilder extends SpannableStringBuilder {

    /**
     * Exclusive-exclusive by default: text inserted at either edge of a span does not take on the
     * span.
     */
    private int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * Called once per match in applySpanToMatches, because setting an already attached span object
     * again moves it rather than adding a second range.
     */
    public interface SpanSupplier {
        Object get();
    }

    private SpanBuilder() {
        super("");
    }

    private SpanBuilder(CharSequence text) {
        super(text);
    }

    private SpanBuilder(CharSequence text, Object span) {
        super(text);
        applySpan(span, 0, text.length());
    }

    private SpanBuilder(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            applySpan(span, 0, this.length());
        }
    }

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public static SpanBuilder create(CharSequence text) {
        return new SpanBuilder(text);
    }

    /**
     * A call with exactly one span resolves to the single-span overload below, since Java prefers
     * a non-varargs match. Both overloads cover the whole text.
     */
    public static SpanBuilder create(CharSequence text, Object... spans) {
        return new SpanBuilder(text, spans);
    }

    public static SpanBuilder create(CharSequence text, Object span) {
        return new SpanBuilder(text, span);
    }

    public SpanBuilder appendWithSpans(CharSequence text, Object... spans) {
        append(text);
        for (Object span : spans) {
            // Example: with "ab" already built and "cd" appended, the length is 4, so each span
            // covers 2 to 4.
            applySpan(span, this.length() - text.length(), this.length());
        }
        return this;
    }

    public SpanBuilder appendWithSpan(CharSequence text, Object span) {
        append(text);
        applySpan(span, this.length() - text.length(), this.length());
        return this;
    }

    public SpanBuilder appendImage(CharSequence text, ImageSpan span) {

        // Image text is one character long. To save having to find keyword offsets we
        // prefix our text with the single character to avoid this.
        CharSequence actualText = "." + text;
        append(actualText);
        // Only the added dot at the start of the appended run gets the image span. Example:
        // appending "x" to a 3-character builder adds ".x" and the length becomes 5, so the image
        // covers 3 to 4 and "x" stays plain text.
        applySpan(span, length() - actualText.length(), length() - actualText.length() + 1);
        return this;
    }

    @Override
    public SpanBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Deprecated
    public SpanBuilder appendText(CharSequence text) {
        append(text);
        return this;
    }

    /**
     * 通过改变flags，来定义结束时光标的行为。
     *
     * @see Spanned#SPAN_EXCLUSIVE_EXCLUSIVE
     * @see Spanned#SPAN_INCLUSIVE_EXCLUSIVE
     * @see Spanned#SPAN_EXCLUSIVE_INCLUSIVE
     */
    public void setSpanFlags(int flags) {
        spanFlags = flags;
    }

    private void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }

    public SpanBuilder applySpanToMatches(CharSequence match, SpanSupplier spanSupplier) {
        // an empty match would never advance the search
        if (match.length() == 0) {
            return this;
        }
        int start = 0;

        while (start != -1) {
            start = this.toString().indexOf(match.toString(), start);

            if (start != -1) {
                applySpan(spanSupplier.get(), start, start + match.length());
                // The search resumes just past each match, so matches never overlap: in "aaa", the
                // match "aa" styles only 0 to 2.
                start += match.length();
            }
        }
        return this;
    }

    public void setTextTo(TextView textView) {
        textView.setText(this);
    }

    /**
     * Returns this instance, not a copy, so spans added afterward also appear in the returned
     * object.
     */
    public SpannableStringBuilder getBuilder() {
        return this;
    }

    /**
     * 创建一个span的实例
     */
    public static SpannableString createSpannable(CharSequence text, Object... spans) {
        SpannableString spannableString = new SpannableString(text);
        for (Object span : spans) {
            spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 创建一个span的实例
     */
    public static SpannableString createSpannable(CharSequence text, Object span) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
