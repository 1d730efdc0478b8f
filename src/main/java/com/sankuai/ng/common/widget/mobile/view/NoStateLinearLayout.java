/*
 * 不把按下状态传给子 View 的 LinearLayout：整块区域可点（如收起键盘），子控件不跟着显示按下效果。
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NoStateLinearLayout extends LinearLayout {

    public NoStateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left empty: this layout's own pressed state still changes, but it is no longer pushed down
     * to the children, so they keep their normal look while the area is pressed.
     */
    @Override
    protected void dispatchSetPressed(boolean pressed) {
    }
}
