/*
 * Formats a price for display in a TextView. setPriceText puts a yen sign and a space in front of
 * the price, shrinks those two characters to 45% of the text size, sets the text, and then applies
 * a bundled bold font through setDingFont. Each static method first asks PatchProxy whether a
 * replacement is registered; if one is, it hands the call over and skips its own body.
 */
package com.sankuai.erp.waiter.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PriceTextHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be68c2497276ddd04d5389d2f02ccafb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be68c2497276ddd04d5389d2f02ccafb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Does nothing when either argument is null. The typeface is created from the app's assets on
     * every call and is not cached here.
     */
    public static void setDingFont(TextView tv, Context context) {
        if (PatchProxy.isSupport(new Object[]{tv, context}, null, changeQuickRedirect, true, "ccc34f65dc6fed506295373d23437e30", 4611686018427387904L, new Class[]{TextView.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tv, context}, null, changeQuickRedirect, true, "ccc34f65dc6fed506295373d23437e30", new Class[]{TextView.class, Context.class}, Void.TYPE);
        } else if (tv != null && context != null) {
            tv.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), "fonts/ding_alternate_bold.ttf"));
        }
    }

    public static void setPriceText(String priceString, TextView tv, Context context) {
        if (PatchProxy.isSupport(new Object[]{priceString, tv, context}, null, changeQuickRedirect, true, "a322213c1c29c3a89551e0b6d484c775", 4611686018427387904L, new Class[]{String.class, TextView.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceString, tv, context}, null, changeQuickRedirect, true, "a322213c1c29c3a89551e0b6d484c775", new Class[]{String.class, TextView.class, Context.class}, Void.TYPE);
            return;
        }
        // The prefix is the yen sign plus one space, so it fills indexes 0 and 1. For example,
        // priceString "12.50" gives "¥ 12.50". A null priceString becomes the text "null" through
        // string concatenation.
        SpannableString price = new SpannableString("\u00a5 " + priceString);
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The 0.45 scale applies only to the two
        // prefix characters, and the digits keep the view's own size.
        price.setSpan(new RelativeSizeSpan(0.45f), 0, 2, 18);
        // tv must be non-null here because setText is called on it directly. setDingFont, by
        // contrast, skips a null view.
        tv.setText(price);
        setDingFont(tv, context);
    }
}
