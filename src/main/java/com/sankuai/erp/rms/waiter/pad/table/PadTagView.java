/*
 * Sets a tablet tag view's text size and paddings from dimension resources, truncating each pixel
 * float to an int. Each getter reads the resources again on every call. The three constructors
 * only pass through to TagView.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.TagView;

public class PadTagView extends TagView {

    public PadTagView(Context context) {
        super(context);
    }

    public PadTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PadTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getTextSize() {
        // The text size is in pixels, not sp, because getDimension resolves the dimension to
        // pixels.
        return (int) AppUtils.getResources().getDimension(R.dimen.dp_14);
    }

    @Override
    public int getHorizontalPadding() {
        return (int) AppUtils.getResources().getDimension(R.dimen.dp_half_5);
    }

    @Override
    public int getVerticalPadding() {
        return (int) AppUtils.getResources().getDimension(R.dimen.dp_3);
    }
}
