/*
 * 两段文字的属性标签：前段为名称，后段为值，各自可设字号，前段右侧可留间距。
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal pair of text views: the name comes first and the value second, in the order they are
 * added.
 */
public class PropertyLabel extends LinearLayout {

    private final TextView text1;
    private final TextView text2;

    public PropertyLabel(Context context) {
        // Delegates with null attributes, so both constructors build the same two children.
        this(context, null);
    }

    public PropertyLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        text1 = new TextView(context);
        text2 = new TextView(context);
        addView(text1);
        addView(text2);
    }

    public void setText1(CharSequence text) {
        text1.setText(text);
    }

    public void setText2(CharSequence text) {
        text2.setText(text);
    }

    /**
     * The size is taken as raw pixels with COMPLEX_UNIT_PX, not sp, so the system font scale does
     * not change it.
     */
    public void setTextSize1(int px) {
        text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setTextSize2(int px) {
        text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setText1PaddingRight(int px) {
        // Keeps the left, top and bottom padding and replaces only the right one, which sets the
        // gap before the value.
        text1.setPadding(text1.getPaddingLeft(), text1.getPaddingTop(), px, text1.getPaddingBottom());
    }
}
