/*
 * An EditText that looks at key events before the input method does, and swallows those the HID
 * key-event layer claims as hardware input so they never reach the field.
 */
package com.sankuai.erp.hid.device.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sankuai.erp.hid.KeyEventSdk;
import com.sankuai.erp.hid.device.HIDContextHelper;

@Deprecated
@SuppressLint("AppCompatCustomView")
public class ForbiddenHIDEditText extends EditText {
    public ForbiddenHIDEditText(Context context) {
        super(context);
    }

    public ForbiddenHIDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbiddenHIDEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true marks the event handled and skips the default pre-IME dispatch; any event
     * that the SDK check rejects goes through unchanged.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        return KeyEventSdk.isHIDSupportHardwareInput(HIDContextHelper.convertKeyEvent(event))
                || super.dispatchKeyEventPreIme(event);
    }

}
