/*
 * Caps a ScrollView's height at a pixel limit read once at construction, from nw_max_height or by
 * default from the R.dimen.dp_97 dimension. Measuring first runs with the parent's own specs, and
 * only a result taller than the limit is cut down. Shorter content keeps its natural height.
 */
package com.sankuai.ng.checkout.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            maxHeight = (int) ResourceUtils.getResources().getDimension(R.dimen.dp_97);
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.nw_max_height});
        maxHeight = array.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.dp_97));
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // From here on, heightMeasureSpec holds the plain pixel limit rather than an encoded
            // spec, which is what the comparison and setMeasuredDimension below use.
            heightMeasureSpec = maxHeight;
        } catch (Exception e) {
            Logger2.error(e);
        }
        if (getMeasuredHeight() > heightMeasureSpec) {
            // Only the height is clamped: a measured 500 px with a 300 px limit becomes 300 px,
            // and the width stays as measured.
            setMeasuredDimension(getMeasuredWidth(), heightMeasureSpec);
        }
    }
}
