/*
 * Blank view that takes the full width offered and is exactly as tall as the status bar that
 * StatusBarUtils reports.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.ng.common.utils.StatusBarUtils;

public class StatusBarHeightView extends View {
    public StatusBarHeightView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarHeightView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusBarHeightView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The height spec is ignored: width is the spec size and height comes from StatusBarUtils,
        // each clamped at zero.
        setMeasuredDimension(
                Math.max(MeasureSpec.getSize(widthMeasureSpec), 0),
                Math.max(StatusBarUtils.getStatusBarHeight(getContext()), 0)
        );
    }
}
