/*
 * Adds a static two-argument setter so a binding expression can toggle the underline through
 * setShowUnderline; drawing stays in the shared parent widget.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带下划线的文字（旧版页面用）：即公共控件库的 UnderLineTextView；setUnderline 供数据绑定按状态开关下划线。
 */
public class UnderLineTextView extends com.sankuai.ng.common.widget.mobile.view.UnderLineTextView {

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setUnderline(UnderLineTextView view, boolean underline) {
        view.setShowUnderline(underline);
    }
}
