/*
 * Caps this LinearLayout's measured height and width at optional pixel limits, read from two
 * styled attributes or set at runtime. Before LinearLayout measures, onMeasure rewrites each
 * AT_MOST or UNSPECIFIED measure spec to AT_MOST the limit. EXACTLY specs pass through untouched,
 * so a fixed size from the parent can still exceed the limit.
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 可控最大高宽的LinearLayout
 */
public class MaxLinearLayout extends LinearLayout {

    /**
     * Sentinel for "no limit": a limit is applied only when it is greater than -1, so 0 is a real
     * limit and any negative value disables it.
     */
    public static final int UNSET = -1;

    private int maxHeight = UNSET;
    private int maxWidth = UNSET;

    /**
     * This constructor reads no attributes, so both limits stay UNSET until a setter is called.
     */
    public MaxLinearLayout(@NonNull Context context) {
        super(context);
    }

    public MaxLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute indices used below follow this array's order: 0 is maxHeight and 1 is
        // maxWidth.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.posui_layout_maxHeight
                , R.attr.posui_layout_maxWidth});
        maxHeight = typedArray.getDimensionPixelSize(0, UNSET);
        maxWidth = typedArray.getDimensionPixelSize(1, UNSET);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > UNSET) {
            int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            switch (hSpecMode) {
                case MeasureSpec.AT_MOST:
                case MeasureSpec.UNSPECIFIED:
                    // UNSPECIFIED is always capped, while AT_MOST is tightened only when it is
                    // looser. With maxHeight 500, AT_MOST 800 becomes AT_MOST 500, AT_MOST 300 is
                    // kept, and UNSPECIFIED becomes AT_MOST 500.
                    if (hSpecMode == MeasureSpec.UNSPECIFIED || hSpecSize > maxHeight) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    }
            }
        }
        if (maxWidth > UNSET) {
            int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            switch (wSpecMode) {
                case MeasureSpec.AT_MOST:
                case MeasureSpec.UNSPECIFIED:
                    if (wSpecMode == MeasureSpec.UNSPECIFIED || wSpecSize > maxWidth) {
                        widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                    }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * requestLayout makes the new limit take effect on the next measure pass; passing UNSET
     * removes the limit.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
