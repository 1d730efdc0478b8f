/*
 * Describes one keypad key press and the input it came from, and classifies it as digit, decimal
 * point, delete, confirm or clear.
 */
package com.sankuai.ng.business.shoppingcart.sdk.bean;

public class Event {

    /**
     * These two codes sit in the same numeric range as the KEY_ constants but do not collide with
     * any of them.
     */
    public static final int KEYCODE_CLEAR = 10;
    public static final int KEYCODE_CONFIRM = 14;

    public static final int KEY_0 = 0;
    public static final int KEY_1 = 1;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;
    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int KEY_8 = 8;
    public static final int KEY_9 = 9;
    public static final int KEY_DELETE = 11;
    public static final int KEY_DEC_POINT = 12;
    public static final int KEY_ENTER = 13;

    public static final int SOURCE_CUSTOM_NUM_KEYBOARD = 1;
    public static final int SOURCE_FROM_DEVICE = 2;//外设

    public final int key;
    public final int mSource;
    public Event(int key, int source) {
        this.key = key;
        this.mSource = source;
    }

    public boolean isNumber() {
        return (key >= KEY_0) && (key <= KEY_9);
    }

    public boolean isDecPoint() {
        return key == KEY_DEC_POINT;
    }

    public boolean isDelete() {
        return key == KEY_DELETE;
    }

    /**
     * Only code 14 counts as confirm; KEY_ENTER (13) does not match here.
     */
    public boolean isConfirm() {
        return key == KEYCODE_CONFIRM;
    }

    public boolean isClear() {
        return key == KEYCODE_CLEAR;
    }

    // 协议字符串
    public String asCode() {
        // A digit becomes its own character, so key 7 gives "7". The decimal point gives ".", and
        // every other key gives an empty string.
        return isNumber() ? String.valueOf(key) :(isDecPoint() ? "." : "");
    }
}
