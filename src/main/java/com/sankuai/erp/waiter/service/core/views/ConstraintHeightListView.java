/*
 * Caps a ListView's measured height at a fixed dimension or a fraction of the screen height,
 * whichever is smaller, by turning the height spec into an AT_MOST limit during measurement.
 */
package com.sankuai.erp.waiter.service.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ListView;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 限制自身高度的ListView
 */
public class ConstraintHeightListView extends ListView {
    /**
     * -1 means no explicit cap was given; loadAttributes then replaces it with the resolved limit
     * in pixels.
     */
    private float maxHeight = -1;
    private float maxHeightPercent = 0.4f;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyle, int defStyle2) {
        super(context, attrs, defStyle, defStyle2);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.nsMaxHeight, R.attr.nsMaxHeightPercent});
            maxHeight = typedArray.getDimension(0, -1);
            maxHeightPercent = typedArray.getFloat(1, 0.4f);
            typedArray.recycle();
        }
        // For example, a 1600 px tall screen at 0.4 gives 640: an nsMaxHeight of 800 resolves to
        // 640, one of 500 stays 500, and an unset one, still below zero, takes 640.
        int screenMaxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * maxHeightPercent);
        maxHeight = maxHeight < 0 ? screenMaxHeight : Math.min(screenMaxHeight, maxHeight);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // An UNSPECIFIED spec is always capped at maxHeight; otherwise the cap applies when it is
        // not larger than the given size.
        final int expandSpec = MeasureSpec.getSize(heightMeasureSpec);
        final boolean unspecified = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;

        // The cap is truncated to int. When the parent offers less than the cap, its own spec is
        // passed through, so cap 640 with AT_MOST 500 keeps that spec, while EXACTLY 1000 becomes
        // AT_MOST 640.
        super.onMeasure(widthMeasureSpec,
                unspecified || maxHeight <= expandSpec ? MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
