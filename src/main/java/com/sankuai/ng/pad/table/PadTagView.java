/*
 * Tag view for pad: it returns pad dimension resources for the text size and the horizontal and
 * vertical padding that TagView asks for. It keeps all three view constructors, so it can be built
 * in code or inflated with or without a style attribute.
 */
package com.sankuai.ng.pad.table;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.mobile.table.widget.TagView;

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
    protected int getTextSize() {
        return ResourceUtils.getDimen(R.dimen.dp_14);
    }

    @Override
    protected int getHorizontalPadding() {
        return ResourceUtils.getDimen(R.dimen.dp_half_5);
    }

    @Override
    protected int getVerticalPadding() {
        return ResourceUtils.getDimen(R.dimen.dp_3);
    }
}
