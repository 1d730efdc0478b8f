/*
 * 替身（stand-in）：登录中心 SDK 的验证码输入框
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class InputClearEditText extends AppCompatEditText {

    public InputClearEditText(Context context) {
        super(context);
    }

    public InputClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
