/*
 * Base for the attribute-choice layouts. It reads a per-row item count and a spacing from XML
 * attributes once, at construction, and exposes both. It also splits the measured width into equal
 * item widths; subclasses pass these values to their flow layouts.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Description 规格/做法布局父类
 */
public abstract class AttrLabelLayout extends LinearLayout {

    private int countPerLine;
    private int space;

    public AttrLabelLayout(Context context) {
        this(context, null, 0);
    }

    public AttrLabelLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttrLabelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices 0 and 1 below follow the order of this attribute array. The defaults are 3 items
        // per row and the dp_15 dimension.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.item_count, R.attr.space}, defStyleAttr, 0);
        countPerLine = typedArray.getInt(0, 3);
        space = typedArray.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.dp_15));
        typedArray.recycle();
    }

    /**
     * 根据一行显示个数和FlowLayout父布局宽度计算子视图的宽度
     */
    public int getAttrWidth() {
        // Example: a measured width of 360, space 15 and 3 per row give (360 - 2 * 15) / 3 = 110.
        // The per-row count must be at least 1.
        return (getMeasuredWidth() - getSpace() * (countPerLine - 1)) / countPerLine;
    }

    public final int getSpace() {
        return space;
    }

    public final int getCountOneLine() {
        return countPerLine;
    }
}
