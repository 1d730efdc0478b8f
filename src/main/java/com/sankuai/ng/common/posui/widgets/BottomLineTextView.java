/*
 * A TextView that draws a solid bar along its bottom edge, coloured according to its current
 * drawable state, such as selected or pressed.
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 带下划线的 TextView
 */

public class BottomLineTextView extends AppCompatTextView {

    private Paint linePaint;

    private int lineHeight;

    /**
     * Null when the attribute is unset, which turns the line off.
     */
    private ColorStateList lineColor;

    public BottomLineTextView(Context context) {
        this(context, null);
    }

    public BottomLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.goods_bottomLineColor,
                R.attr.goods_bottomLineSize
        });
        lineHeight = typedArray.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.yn4));
        lineColor = typedArray.getColorStateList(0);
        typedArray.recycle();
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineColor != null) {
            // Colour 0 comes back for a state the list does not cover, or for a transparent
            // colour; either way no line is drawn.
            int nowLineColor = lineColor.getColorForState(getDrawableState(), 0);
            if (nowLineColor != 0) {
                linePaint.setColor(nowLineColor);
                // Drawn over the bottom of the view without reserving space, so bottom padding
                // must leave room for lineHeight.
                canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), linePaint);
            }
        }
    }
}
