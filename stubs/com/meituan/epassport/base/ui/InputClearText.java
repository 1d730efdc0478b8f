/*
 * 替身（stand-in）：登录中心 SDK 的可清空输入框（右侧图标由子类决定用途）
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.util.AttributeSet;

public class InputClearText extends BasicInputText {

    public InputClearText(Context context) {
        super(context);
    }

    public InputClearText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputClearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
