/*
 * Collects text segments, each with its own color and optionally a pixel size and a click handler,
 * and renders them all into one TextView when applyTo is called. The add methods append to an
 * ordered list, skip null text without error, and return the builder so calls can be chained.
 * applyTo first joins every segment's text into one string. It then walks the list again with a
 * running offset, so each segment's spans land exactly on its own characters. A segment with a
 * listener is wrapped in ClickSpan, which forwards taps to that listener.
 */
package com.sankuai.erp.waiter.utils;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public class SpanTextBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in insertion order. applyTo relies on this order matching the order of the text in the
     * joined string.
     */
    private List<SpanSegment> segments;

    public SpanTextBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70db4632edfaf73aa382268cd6752b19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70db4632edfaf73aa382268cd6752b19", new Class[0], Void.TYPE);
        } else {
            this.segments = new LinkedList<>();
        }
    }

    /**
     * No size is set, so textSize stays at its default of 0 and applyTo adds no size span for this
     * segment. color is a color int, such as a value from ResourceUtils.getColor, and not a
     * resource id.
     */
    public SpanTextBuilder addText(String text, int color) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(color)}, this, changeQuickRedirect, false, "81a045ece8495a457fc6a65784175b10", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, SpanTextBuilder.class)) {
            return (SpanTextBuilder) PatchProxy.accessDispatch(new Object[]{text, new Integer(color)}, this, changeQuickRedirect, false, "81a045ece8495a457fc6a65784175b10", new Class[]{String.class, Integer.TYPE}, SpanTextBuilder.class);
        }
        if (text != null) {
            SpanSegment segment = new SpanSegment();
            segment.text = text;
            segment.color = color;
            this.segments.add(segment);
        }
        return this;
    }

    /**
     * size is in pixels, as AbsoluteSizeSpan(int) reads it. A size of 0 or less means no size span
     * is added, the same as addText.
     */
    public SpanTextBuilder addStyledText(String text, int size, int color) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(size), new Integer(color)}, this, changeQuickRedirect, false, "034c9493850a19ea4cc627172ec487ea", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, SpanTextBuilder.class)) {
            return (SpanTextBuilder) PatchProxy.accessDispatch(new Object[]{text, new Integer(size), new Integer(color)}, this, changeQuickRedirect, false, "034c9493850a19ea4cc627172ec487ea", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, SpanTextBuilder.class);
        }
        if (text != null) {
            SpanSegment segment = new SpanSegment();
            segment.text = text;
            segment.textSize = size;
            segment.color = color;
            this.segments.add(segment);
        }
        return this;
    }

    /**
     * A null clickListener makes this behave like addStyledText, because applyTo adds a ClickSpan
     * only when the listener is set.
     */
    public SpanTextBuilder addLinkText(String text, int size, int color, View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(size), new Integer(color), clickListener}, this, changeQuickRedirect, false, "e7be9ae49f7318df4f2f9a2141fce8b0", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, SpanTextBuilder.class)) {
            return (SpanTextBuilder) PatchProxy.accessDispatch(new Object[]{text, new Integer(size), new Integer(color), clickListener}, this, changeQuickRedirect, false, "e7be9ae49f7318df4f2f9a2141fce8b0", new Class[]{String.class, Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, SpanTextBuilder.class);
        }
        if (text != null) {
            SpanSegment segment = new SpanSegment();
            segment.text = text;
            segment.textSize = size;
            segment.color = color;
            segment.clickListener = clickListener;
            this.segments.add(segment);
        }
        return this;
    }

    public void applyTo(TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, "39ea20e25f44fceba6e4d2eb3c3907d4", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, "39ea20e25f44fceba6e4d2eb3c3907d4", new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // offset is where the current segment starts in the joined text. For segments "Total " and
        // "3", the first covers 0 to 6 and the second covers 6 to 7.
        int offset = 0;
        StringBuilder builder = new StringBuilder();
        for (SpanSegment segment : this.segments) {
            builder.append(segment.text);
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(builder);
        for (SpanSegment segment : this.segments) {
            if (segment.clickListener != null) {
                // ClickableSpan receives taps only when the TextView uses LinkMovementMethod, so
                // this is set whenever at least one segment is clickable. Setting it once for each
                // clickable segment just installs the same shared instance again.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE: text inserted later at the
                // segment's end would take on its spans, and text inserted at its start would not.
                spannable.setSpan(new ClickSpan(segment.clickListener), offset, segment.text.length() + offset, 34);
            }
            spannable.setSpan(new ForegroundColorSpan(segment.color), offset, segment.text.length() + offset, 34);
            // A size span is added only for a positive textSize, so segments added through addText
            // keep the view's own text size.
            if (segment.textSize > 0) {
                spannable.setSpan(new AbsoluteSizeSpan(segment.textSize), offset, segment.text.length() + offset, 34);
            }
            // Moves offset past this segment so the next segment's spans start right after it.
            // Without this step every span would begin at 0.
            offset += segment.text.length();
        }
        // Replaces any text already in the view. The segment list is never cleared, so calling
        // applyTo again renders the same segments again.
        textView.setText(spannable);
    }

    /**
     * Wraps a View.OnClickListener so it can act as a span. applyTo creates one for each clickable
     * segment.
     */
    private static class ClickSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener clickListener;

        public ClickSpan(View.OnClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "eb961a84bb47f20966cafa2f77e4b14e", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "eb961a84bb47f20966cafa2f77e4b14e", new Class[]{View.OnClickListener.class}, Void.TYPE);
            } else {
                this.clickListener = listener;
            }
        }

        @Override
        public void onClick(View widget) {
            if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "cb851686ace53fa195ed879806a1f63f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "cb851686ace53fa195ed879806a1f63f", new Class[]{View.class}, Void.TYPE);
            } else if (this.clickListener != null) {
                this.clickListener.onClick(widget);
            }
        }

        // Leaves the paint untouched so the link keeps the text's own style
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * A non-static inner class that holds one segment's values. The add methods fill its fields
     * directly and applyTo reads them; textSize stays 0 and clickListener stays null unless they
     * are set.
     */
    private class SpanSegment {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener clickListener;
        public int color;
        public String text;
        public int textSize;
    }
}
