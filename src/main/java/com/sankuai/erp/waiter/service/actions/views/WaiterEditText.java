/*
 * A plain AppCompatEditText subclass whose three constructors only pass their arguments to the
 * superclass, so it can be declared in XML layouts or built in code and keeps default behavior.
 */
package com.sankuai.erp.waiter.service.actions.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 点餐端通用输入框（团购券码等输入框用），行为同系统 EditText
 */
public class WaiterEditText extends AppCompatEditText {

    public WaiterEditText(Context context) {
        super(context);
    }

    public WaiterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaiterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
