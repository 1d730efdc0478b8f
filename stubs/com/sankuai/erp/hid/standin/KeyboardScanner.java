/*
 * 扫码枪的替身（stand-in，代替键盘模式的扫码枪硬件）：把测试给的条码按字符逐键产生按下/抬起事件，
 * 末尾可带回车，事件交给调用方提供的接收者（即 SDK 的按键入口）。
 */
package com.sankuai.erp.hid.standin;

import android.view.KeyEvent;

import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;

public class KeyboardScanner {

    public interface Sink {
        void onKey(UnifiedKeyEvent event) throws Exception;
    }

    private final HIDevice device;

    public KeyboardScanner(HIDevice device) {
        this.device = device;
    }

    public void scan(String code, boolean withEnter, Sink sink) throws Exception {
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            int keyCode;
            boolean shift = false;
            if (c >= '0' && c <= '9') {
                keyCode = KeyEvent.KEYCODE_0 + (c - '0');
            } else if (c >= 'a' && c <= 'z') {
                keyCode = KeyEvent.KEYCODE_A + (c - 'a');
            } else if (c >= 'A' && c <= 'Z') {
                keyCode = KeyEvent.KEYCODE_A + (c - 'A');
                // A real keyboard-mode scanner also sends Shift key down and up events around the
                // letter; here only the shift flag on the letter's own events marks it.
                shift = true;
            } else {
                throw new IllegalArgumentException("unsupported char " + c);
            }
            press(keyCode, shift, sink);
        }
        if (withEnter) {
            press(KeyEvent.KEYCODE_ENTER, false, sink);
        }
    }

    private void press(int keyCode, boolean shift, Sink sink) throws Exception {
        sink.onKey(event(keyCode, KeyEvent.ACTION_DOWN, shift));
        sink.onKey(event(keyCode, KeyEvent.ACTION_UP, shift));
    }

    private UnifiedKeyEvent event(int keyCode, int action, boolean shift) {
        UnifiedKeyEvent event = new UnifiedKeyEvent();
        event.setKeyCode(keyCode);
        event.setAction(action);
        event.setShiftDown(shift);
        event.setHIDevice(device);
        return event;
    }
}
