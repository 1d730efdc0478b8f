/*
 * Extends SpannableStringBuilder with chainable appends that attach one or more style spans to
 * just the text they add, plus a search that styles every occurrence of a substring. Every span
 * goes through applySpan, which uses the instance's spanFlags, so setSpanFlags changes spans
 * applied afterwards and leaves earlier ones as they were. append is overridden to return this
 * class, so chained calls keep access to its methods. Two static buildSpannable helpers instead
 * build a new SpannableString styled over its whole length. Each method first asks PatchProxy
 * whether a replacement is registered and hands the call over if one is.
 */
package com.sankuai.erp.waiter.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpannableBuilder extends SpannableStringBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The flags passed to setSpan for every span this builder applies. The constructor bodies set
     * them to SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later at a span's edge does not take on
     * that span.
     */
    private int spanFlags;

    public SpannableBuilder() {
        // super must run first in a constructor, so the PatchProxy check can only come after the
        // empty text is in place.
        super("");
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37a5657e15f352d97a03d21cf6327112", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37a5657e15f352d97a03d21cf6327112", new Class[0], Void.TYPE);
            return;
        }
        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public SpannableBuilder(CharSequence text) {
        super(text);
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "4d89e45c12fc865def980bcd85c4626e", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "4d89e45c12fc865def980bcd85c4626e", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public SpannableBuilder(CharSequence text, Object span) {
        super(text);
        if (PatchProxy.isSupport(new Object[]{text, span}, this, changeQuickRedirect, false, "531198b1632bb3fe6c648929df5387da", 4611686018427387904L, new Class[]{CharSequence.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, span}, this, changeQuickRedirect, false, "531198b1632bb3fe6c648929df5387da", new Class[]{CharSequence.class, Object.class}, Void.TYPE);
            return;
        }
        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        // The span covers the whole initial text, from 0 to text.length().
        applySpan(span, 0, text.length());
    }

    /**
     * Under Java's overload rules, a call with a single span argument binds to the (CharSequence,
     * Object) constructor, not this varargs one. Both end up spanning the whole text.
     */
    public SpannableBuilder(CharSequence text, Object... spans) {
        super(text);
        if (PatchProxy.isSupport(new Object[]{text, spans}, this, changeQuickRedirect, false, "b646b274015107bfbe635b9c4f3f6d78", 4611686018427387904L, new Class[]{CharSequence.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, spans}, this, changeQuickRedirect, false, "b646b274015107bfbe635b9c4f3f6d78", new Class[]{CharSequence.class, Object[].class}, Void.TYPE);
            return;
        }
        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        for (Object span : spans) {
            // length() equals the initial text's length here because nothing has been appended
            // yet. Every span in spans gets the same full range.
            applySpan(span, 0, length());
        }
    }

    public SpannableBuilder appendSpans(CharSequence text, Object... spans) {
        if (PatchProxy.isSupport(new Object[]{text, spans}, this, changeQuickRedirect, false, "00104ee296d88ef0b14d4546eba99441", 4611686018427387904L, new Class[]{CharSequence.class, Object[].class}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{text, spans}, this, changeQuickRedirect, false, "00104ee296d88ef0b14d4546eba99441", new Class[]{CharSequence.class, Object[].class}, SpannableBuilder.class);
        }
        append(text);
        for (Object span : spans) {
            // The range is computed after the append. For example, with 5 characters already
            // present and text "abc", each span covers 5 to 8.
            applySpan(span, length() - text.length(), length());
        }
        return this;
    }

    public SpannableBuilder appendSpan(CharSequence text, Object span) {
        if (PatchProxy.isSupport(new Object[]{text, span}, this, changeQuickRedirect, false, "634cf4a5bfb58a480b88f073b347c12e", 4611686018427387904L, new Class[]{CharSequence.class, Object.class}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{text, span}, this, changeQuickRedirect, false, "634cf4a5bfb58a480b88f073b347c12e", new Class[]{CharSequence.class, Object.class}, SpannableBuilder.class);
        }
        append(text);
        applySpan(span, length() - text.length(), length());
        return this;
    }

    public SpannableBuilder appendImageSpan(CharSequence text, ImageSpan span) {
        if (PatchProxy.isSupport(new Object[]{text, span}, this, changeQuickRedirect, false, "696898dfa8d08555e3b572737a990ac4", 4611686018427387904L, new Class[]{CharSequence.class, ImageSpan.class}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{text, span}, this, changeQuickRedirect, false, "696898dfa8d08555e3b572737a990ac4", new Class[]{CharSequence.class, ImageSpan.class}, SpannableBuilder.class);
        }
        // The leading "." is a placeholder character that the image span replaces
        CharSequence allText = "." + text;
        append(allText);
        // Only the placeholder character is covered. For example, if the builder held 4 characters
        // and text is "Hi", allText is ".Hi", the length becomes 7, and the span covers 4 to 5,
        // leaving "Hi" as plain text after the image.
        applySpan(span, length() - allText.length(), length() - allText.length() + 1);
        return this;
    }

    /**
     * Returns SpannableBuilder instead of SpannableStringBuilder, so chained calls can go on using
     * this class's methods.
     */
    @Override
    public SpannableBuilder append(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "9116fbd6e4b1475f3f0a9739725f5001", 4611686018427387904L, new Class[]{CharSequence.class}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "9116fbd6e4b1475f3f0a9739725f5001", new Class[]{CharSequence.class}, SpannableBuilder.class);
        }
        super.append(text);
        return this;
    }

    @Override
    public SpannableBuilder append(char text) {
        if (PatchProxy.isSupport(new Object[]{new Character(text)}, this, changeQuickRedirect, false, "aa5916153560817367dedc6850f49992", 4611686018427387904L, new Class[]{Character.TYPE}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{new Character(text)}, this, changeQuickRedirect, false, "aa5916153560817367dedc6850f49992", new Class[]{Character.TYPE}, SpannableBuilder.class);
        }
        // Turns the char into a one-character String and goes through the CharSequence overload
        // above.
        append(String.valueOf(text));
        return this;
    }

    /**
     * Styles a single character by passing it to appendSpans as a one-character string.
     * appendCharSpan does the same through appendSpan.
     */
    public SpannableBuilder appendCharSpans(char text, Object... spans) {
        if (PatchProxy.isSupport(new Object[]{new Character(text), spans}, this, changeQuickRedirect, false, "18b1e715e8049a525f093cc6c98f95a6", 4611686018427387904L, new Class[]{Character.TYPE, Object[].class}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{new Character(text), spans}, this, changeQuickRedirect, false, "18b1e715e8049a525f093cc6c98f95a6", new Class[]{Character.TYPE, Object[].class}, SpannableBuilder.class);
        }
        appendSpans(String.valueOf(text), spans);
        return this;
    }

    public SpannableBuilder appendCharSpan(char text, Object span) {
        if (PatchProxy.isSupport(new Object[]{new Character(text), span}, this, changeQuickRedirect, false, "16c094695d22e92fd9752f08956812a5", 4611686018427387904L, new Class[]{Character.TYPE, Object.class}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{new Character(text), span}, this, changeQuickRedirect, false, "16c094695d22e92fd9752f08956812a5", new Class[]{Character.TYPE, Object.class}, SpannableBuilder.class);
        }
        appendSpan(String.valueOf(text), span);
        return this;
    }

    /**
     * Forwards to append(CharSequence) and does nothing else.
     */
    @Deprecated
    public SpannableBuilder appendText(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "89e3477da1e168e63a25474e5c8a9590", 4611686018427387904L, new Class[]{CharSequence.class}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "89e3477da1e168e63a25474e5c8a9590", new Class[]{CharSequence.class}, SpannableBuilder.class);
        }
        append(text);
        return this;
    }

    /**
     * Affects only spans applied after this call. Spans already set keep the flags they were
     * given.
     */
    public void setSpanFlags(int flags) {
        this.spanFlags = flags;
    }

    private void applySpan(Object span, int from, int to) {
        if (PatchProxy.isSupport(new Object[]{span, new Integer(from), new Integer(to)}, this, changeQuickRedirect, false, "923e786c6b1afe326d54e4f19dca25b7", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{span, new Integer(from), new Integer(to)}, this, changeQuickRedirect, false, "923e786c6b1afe326d54e4f19dca25b7", new Class[]{Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            setSpan(span, from, to, spanFlags);
        }
    }

    /**
     * Each new search starts just past the previous match, so matches never overlap. For example,
     * in "aaaa" the occurrence "aa" is styled at 0 to 2 and at 2 to 4, never at 1 to 3.
     */
    public SpannableBuilder spanOccurrences(CharSequence occurrence, SpanProvider provider) {
        if (PatchProxy.isSupport(new Object[]{occurrence, provider}, this, changeQuickRedirect, false, "b3f3bd6e17b5363fdeca564bf57f824b", 4611686018427387904L, new Class[]{CharSequence.class, SpanProvider.class}, SpannableBuilder.class)) {
            return (SpannableBuilder) PatchProxy.accessDispatch(new Object[]{occurrence, provider}, this, changeQuickRedirect, false, "b3f3bd6e17b5363fdeca564bf57f824b", new Class[]{CharSequence.class, SpanProvider.class}, SpannableBuilder.class);
        }
        // An empty occurrence would match at the same offset forever
        if (occurrence.length() == 0) {
            return this;
        }
        int offset = 0;
        while (offset != -1) {
            // toString() turns the whole current text into a String on each pass, so only text
            // present when this method runs is searched, and later appends are not styled.
            offset = toString().indexOf(occurrence.toString(), offset);
            if (offset != -1) {
                // provider.getSpan() is called once for each match because a single span object
                // can hold only one range in a Spannable. Setting it again would move it.
                applySpan(provider.getSpan(), offset, offset + occurrence.length());
                offset += occurrence.length();
            }
        }
        return this;
    }

    /**
     * Supplies the span for each match. An implementation that returns the same object every time
     * leaves the style only on the last match.
     */
    public interface SpanProvider {
        Object getSpan();
    }

    /**
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same as the builder's default. Each span
     * covers the whole text.
     */
    public static SpannableString buildSpannable(CharSequence text, Object... spans) {
        if (PatchProxy.isSupport(new Object[]{text, spans}, null, changeQuickRedirect, true, "7477182db57d372f587aa58f95ad609c", 4611686018427387904L, new Class[]{CharSequence.class, Object[].class}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{text, spans}, null, changeQuickRedirect, true, "7477182db57d372f587aa58f95ad609c", new Class[]{CharSequence.class, Object[].class}, SpannableString.class);
        }
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            spannable.setSpan(span, 0, text.length(), 33);
        }
        return spannable;
    }

    /**
     * As with the constructors, a call with one span argument binds to this overload rather than
     * the varargs one.
     */
    public static SpannableString buildSpannable(CharSequence text, Object span) {
        if (PatchProxy.isSupport(new Object[]{text, span}, null, changeQuickRedirect, true, "5c0d0657a63fba6095bca77eae96bb64", 4611686018427387904L, new Class[]{CharSequence.class, Object.class}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{text, span}, null, changeQuickRedirect, true, "5c0d0657a63fba6095bca77eae96bb64", new Class[]{CharSequence.class, Object.class}, SpannableString.class);
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(span, 0, text.length(), 33);
        return spannable;
    }
}
