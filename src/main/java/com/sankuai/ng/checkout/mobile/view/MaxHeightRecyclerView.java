/*
 * Caps a RecyclerView's height at a pixel limit that is read once at construction. The limit comes
 * from the layout_max_height attribute, or from the R.dimen.dp_258 dimension when there are no
 * attributes or no value is given. Every measure pass hands this limit down as an AT_MOST height
 * spec, so the list grows with its content up to the limit.
 */
package com.sankuai.ng.checkout.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * 带最大高度限制的RecycleView
 *
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            // Views created in code have no attributes. The cast truncates the fractional pixel
            // size instead of rounding it.
            maxHeight = (int) ResourceUtils.getResources().getDimension(R.dimen.dp_258);
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.layout_max_height,
                R.attr.maxHeight
        });

        maxHeight = array.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.dp_258));
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is dropped entirely, so even an EXACTLY height from the parent,
        // or a smaller AT_MOST height, is replaced by maxHeight.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
