/*
 * 与平台无关的按键事件：按键码、动作、修饰键状态和来源设备；getKeyChar 按按键码和 Shift/CapsLock
 * 得出该键输入的字符，非字符键返回 0。
 */
package com.sankuai.erp.hid.bean;

import android.view.KeyEvent;

import com.sankuai.erp.hid.annotation.KeepThis;

@KeepThis
public class UnifiedKeyEvent {
    private int keyCode;
    private int action;
    /**
     * Stored only for callers; getKeyChar reads the separate boolean flags and never looks at this
     * value.
     */
    private int modifiers;
    private boolean altDown;
    private boolean shiftDown;
    private boolean controlDown;
    private boolean capsLock;
    private HIDevice hiDevice;

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public boolean isAltDown() {
        return altDown;
    }

    public void setAltDown(boolean altDown) {
        this.altDown = altDown;
    }

    public boolean isShiftDown() {
        return shiftDown;
    }

    public void setShiftDown(boolean shiftDown) {
        this.shiftDown = shiftDown;
    }

    public boolean isControlDown() {
        return controlDown;
    }

    public void setControlDown(boolean controlDown) {
        this.controlDown = controlDown;
    }

    public boolean isCapsLock() {
        return capsLock;
    }

    public void setCapsLock(boolean capsLock) {
        this.capsLock = capsLock;
    }

    public HIDevice getHIDevice() {
        return hiDevice;
    }

    public void setHIDevice(HIDevice hiDevice) {
        this.hiDevice = hiDevice;
    }

    /**
     * Resolves the character in a fixed order: Ctrl or Alt, then letters, then top-row digits,
     * then numpad digits, then single punctuation keys.
     */
    public char getKeyChar() {
        // Any Ctrl or Alt combination yields 0, even on a letter, so shortcuts never produce text.
        if (controlDown || altDown) {
            return 0;
        }
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            // Relies on KEYCODE_A to KEYCODE_Z being consecutive codes, so KEYCODE_C maps to 'a' +
            // 2 = 'c'.
            char c = (char) ('a' + keyCode - KeyEvent.KEYCODE_A);
            // Shift and Caps Lock cancel each other: either one alone gives uppercase, both
            // together give lowercase.
            return shiftDown != capsLock ? Character.toUpperCase(c) : c;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (shiftDown) {
                // Shifted top-row digits follow a US layout with index keyCode - KEYCODE_0, so
                // Shift+1 gives '!' and Shift+0 gives ')'.
                return ")!@#$%^&*(".charAt(keyCode - KeyEvent.KEYCODE_0);
            }
            return (char) ('0' + keyCode - KeyEvent.KEYCODE_0);
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // Numpad digits ignore Shift and Caps Lock and always yield the plain digit.
            return (char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0);
        }
        // Each punctuation key with a shifted pair picks one of two characters by Shift only; Caps
        // Lock has no effect here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_SPACE:
                return ' ';
            case KeyEvent.KEYCODE_MINUS:
                return shiftDown ? '_' : '-';
            case KeyEvent.KEYCODE_EQUALS:
                return shiftDown ? '+' : '=';
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                return shiftDown ? '{' : '[';
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                return shiftDown ? '}' : ']';
            case KeyEvent.KEYCODE_BACKSLASH:
                return shiftDown ? '|' : '\\';
            case KeyEvent.KEYCODE_SEMICOLON:
                return shiftDown ? ':' : ';';
            case KeyEvent.KEYCODE_APOSTROPHE:
                return shiftDown ? '"' : '\'';
            case KeyEvent.KEYCODE_COMMA:
                return shiftDown ? '<' : ',';
            case KeyEvent.KEYCODE_PERIOD:
                return shiftDown ? '>' : '.';
            case KeyEvent.KEYCODE_SLASH:
                return shiftDown ? '?' : '/';
            case KeyEvent.KEYCODE_GRAVE:
                return shiftDown ? '~' : '`';
            // Keys that have a single meaning, like the star and numpad multiply keys, return the
            // same character whatever the modifiers.
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_NUMPAD_MULTIPLY:
                return '*';
            case KeyEvent.KEYCODE_POUND:
                return '#';
            case KeyEvent.KEYCODE_PLUS:
            case KeyEvent.KEYCODE_NUMPAD_ADD:
                return '+';
            case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                return '-';
            case KeyEvent.KEYCODE_NUMPAD_DOT:
                return '.';
            case KeyEvent.KEYCODE_NUMPAD_DIVIDE:
                return '/';
            // Any other key, such as Enter or Backspace, returns 0.
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        return "UnifiedKeyEvent{" +
                "keyCode=" + keyCode +
                ", action=" + action +
                ", keyChar=" + (int) getKeyChar() +
                ", hiDevice=" + hiDevice +
                '}';
    }
}
