/*
 * A placeholder view whose measured height is the status bar height reported by StatusBarUtils,
 * while its width follows the width spec from the parent.
 */
package com.sankuai.ng.mobile.table.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.StatusBarUtils;

/**
 * <p>
 * 高度为手机状态栏高度的占位view。
 * </p>
 *
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // The height spec from the parent is ignored entirely.
        int height = StatusBarUtils.getStatusBarHeight(getContext());
        if (width <= 0 || height <= 0) {
            Logger2.warn("StatusBarHeightView", "此设备获取的到宽高不正常，将设置为0,将不会展示");
        }
        // Negative sizes are clamped to 0; a zero size is logged but kept, which leaves the view
        // invisible.
        setMeasuredDimension(width >= 0 ? width : 0, height >= 0 ? height : 0);
    }
}
