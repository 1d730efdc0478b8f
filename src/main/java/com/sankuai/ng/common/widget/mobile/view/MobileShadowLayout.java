/*
 * 带背景色的卡片容器：列表项用它的背景色区分状态
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MobileShadowLayout extends FrameLayout {

    public MobileShadowLayout(Context context) {
        this(context, null);
    }

    public MobileShadowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(@ColorInt int color) {
        setBackgroundColor(color);
    }
}
