/*
 * 替身（stand-in）：登录中心 SDK 的密码输入框。f 为是否明文显示；点右侧图标（c）切换明文/密文
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

public class PrettyPasswordInputText extends BasicInputText {
    protected boolean f;

    public PrettyPasswordInputText(Context context) {
        this(context, null);
    }

    public PrettyPasswordInputText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PrettyPasswordInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a(false);
        setRightCompoundDrawableVisibility(true);
        setOnRightCompoundDrawableListen(new a() {
            @Override
            public void onClick(View v) {
                c();
            }
        });
    }

    public void setChecked(boolean checked) {
        f = checked;
        a(checked);
    }

    /** 明文（true）或密文显示 */
    protected void a(boolean visible) {
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        setSelection(getText() == null ? 0 : getText().length());
    }

    /** 切换明文/密文 */
    protected void c() {
        setChecked(!f);
    }
}
