/*
 * 输入框：可禁止外接设备（实体键盘、扫码枪等）的按键输入，只收软键盘的输入；
 * 可设回车动作监听，软键盘的动作键（与设定的 ime action 相同）和回车键都会回调它。
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public class DeviceInputEditText extends AppCompatEditText {

    /**
     * 禁止外接设备输入
     */
    private boolean forbiddenDeviceInput;

    private ImeActionHelper.EnterActionListener enterActionListener;

    public DeviceInputEditText(Context context) {
        super(context);
    }

    public DeviceInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setForbiddenDeviceInput(boolean forbiddenDeviceInput) {
        this.forbiddenDeviceInput = forbiddenDeviceInput;
    }

    public boolean isForbiddenDeviceInput() {
        return forbiddenDeviceInput;
    }

    public void setEnterActionListener(int imeActionId, ImeActionHelper.EnterActionListener listener) {
        setImeOptions(imeActionId);
        this.enterActionListener = listener;
    }

    public void setEnterActionListener(ImeActionHelper.EnterActionListener listener) {
        this.enterActionListener = listener;
    }

    public ImeActionHelper.EnterActionListener getEnterActionListener() {
        return enterActionListener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (enterActionListener != null && ImeActionHelper.hasImeAction(this, actionCode)) {
            enterActionListener.onEnterAction(actionCode, null);
            return;
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (forbiddenDeviceInput && event.getDeviceId() != KeyCharacterMap.VIRTUAL_KEYBOARD
                && event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            // 外接设备的按键不进入输入框
            return true;
        }
        if (enterActionListener != null && ImeActionHelper.isEnterKeyDown(event)) {
            enterActionListener.onEnterAction(0, event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
