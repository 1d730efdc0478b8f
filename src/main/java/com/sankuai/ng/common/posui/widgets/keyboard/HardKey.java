/*
 * Maps physical key codes from Android KeyEvent to fixed constants, each holding the code, the
 * platform's name for that code and a value string for text. getHardKey resolves an incoming event
 * to its constant, and callers then read the code or value from that constant.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.view.KeyEvent;

public  enum HardKey {
    /**
     * Numeric keypad entries use the one-argument constructor, so their keyValue stays the empty
     * string. The letters, top-row digits, F keys, DEL, ENTER and shift keys get an explicit
     * value.
     */
    KEY_0(KeyEvent.KEYCODE_NUMPAD_0),
    KEY_1(KeyEvent.KEYCODE_NUMPAD_1),
    KEY_2(KeyEvent.KEYCODE_NUMPAD_2),
    KEY_3(KeyEvent.KEYCODE_NUMPAD_3),
    KEY_4(KeyEvent.KEYCODE_NUMPAD_4),
    KEY_5(KeyEvent.KEYCODE_NUMPAD_5),
    KEY_6(KeyEvent.KEYCODE_NUMPAD_6),
    KEY_7(KeyEvent.KEYCODE_NUMPAD_7),
    KEY_8(KeyEvent.KEYCODE_NUMPAD_8),
    KEY_9(KeyEvent.KEYCODE_NUMPAD_9),
    KEY_DOT(KeyEvent.KEYCODE_NUMPAD_DOT),
    KEY_F1(KeyEvent.KEYCODE_F1,"F1"),
    KEY_F2(KeyEvent.KEYCODE_F2,"F2"),
    KEY_F3(KeyEvent.KEYCODE_F3,"F3"),
    KEY_F4(KeyEvent.KEYCODE_F4,"F4"),
    KEY_F5(KeyEvent.KEYCODE_F5,"F5"),
    KEY_F6(KeyEvent.KEYCODE_F6,"F6"),
    KEY_F7(KeyEvent.KEYCODE_F7,"F7"),
    KEY_F8(KeyEvent.KEYCODE_F8,"F8"),
    KEY_F9(KeyEvent.KEYCODE_F9,"F9"),
    KEY_F10(KeyEvent.KEYCODE_F10,"F10"),
    KEY_F11(KeyEvent.KEYCODE_F11,"F11"),
    KEY_F12(KeyEvent.KEYCODE_F12,"F12"),
    KEY_DEL(KeyEvent.KEYCODE_DEL,"DEL"),
    KEY_ENTER(KeyEvent.KEYCODE_NUMPAD_ENTER,"ENTER"),
    KEY_A(KeyEvent.KEYCODE_A,"a"),
    KEY_B(KeyEvent.KEYCODE_B,"b"),
    KEY_C(KeyEvent.KEYCODE_C,"c"),
    KEY_D(KeyEvent.KEYCODE_D,"d"),
    KEY_E(KeyEvent.KEYCODE_E,"e"),
    KEY_F(KeyEvent.KEYCODE_F,"f"),
    KEY_G(KeyEvent.KEYCODE_G,"g"),
    KEY_H(KeyEvent.KEYCODE_H,"h"),
    KEY_I(KeyEvent.KEYCODE_I,"i"),
    KEY_J(KeyEvent.KEYCODE_J,"j"),
    KEY_K(KeyEvent.KEYCODE_K,"k"),
    KEY_L(KeyEvent.KEYCODE_L,"l"),
    KEY_M(KeyEvent.KEYCODE_M,"m"),
    KEY_N(KeyEvent.KEYCODE_N,"n"),
    KEY_O(KeyEvent.KEYCODE_O,"o"),
    KEY_P(KeyEvent.KEYCODE_P,"p"),
    KEY_Q(KeyEvent.KEYCODE_Q,"q"),
    KEY_R(KeyEvent.KEYCODE_R,"r"),
    KEY_S(KeyEvent.KEYCODE_S,"s"),
    KEY_T(KeyEvent.KEYCODE_T,"t"),
    KEY_U(KeyEvent.KEYCODE_U,"u"),
    KEY_V(KeyEvent.KEYCODE_V,"v"),
    KEY_W(KeyEvent.KEYCODE_W,"w"),
    KEY_X(KeyEvent.KEYCODE_X,"x"),
    KEY_Y(KeyEvent.KEYCODE_Y,"y"),
    KEY_Z(KeyEvent.KEYCODE_Z,"z"),
    /**
     * Both shift keys share the value "shift", so a caller that needs to tell them apart must
     * compare keyCode instead.
     */
    KEY_SHIFT_LEFT(KeyEvent.KEYCODE_SHIFT_LEFT,"shift"),
    KEY_SHIFT_RIGHT(KeyEvent.KEYCODE_SHIFT_RIGHT,"shift"),
    KEY_TOP_NUM_0(KeyEvent.KEYCODE_0,"0"),
    KEY_TOP_NUM_1(KeyEvent.KEYCODE_1,"1"),
    KEY_TOP_NUM_2(KeyEvent.KEYCODE_2,"2"),
    KEY_TOP_NUM_3(KeyEvent.KEYCODE_3,"3"),
    KEY_TOP_NUM_4(KeyEvent.KEYCODE_4,"4"),
    KEY_TOP_NUM_5(KeyEvent.KEYCODE_5,"5"),
    KEY_TOP_NUM_6(KeyEvent.KEYCODE_6,"6"),
    KEY_TOP_NUM_7(KeyEvent.KEYCODE_7,"7"),
    KEY_TOP_NUM_8(KeyEvent.KEYCODE_8,"8"),
    KEY_TOP_NUM_9(KeyEvent.KEYCODE_9,"9");

    /**
     * getHardKey matches incoming events on this code.
     */
    private final int keyCode;
    private String keyString = "";
    private String keyValue = "";

    /**
     * Fills keyString from KeyEvent.keyCodeToString, so each constant carries the platform's name
     * for its code, e.g. "KEYCODE_NUMPAD_0" for KEY_0.
     */
    HardKey(int keyCode) {
        this.keyCode = keyCode;
        this.keyString = KeyEvent.keyCodeToString(keyCode);
    }

    HardKey(int keyCode, String keyValue) {
        this(keyCode);
        this.keyValue = keyValue;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * event's. Any key not listed here yields null, so callers must check for null.
     */
    public static HardKey getHardKey(KeyEvent keyEvent) {
        for (HardKey hardKey : values()) {
            if (hardKey.getKeyCode() == keyEvent.getKeyCode()) {
                return hardKey;
            }
        }
        return null;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public String getKeyString() {
        return keyString;
    }

    public String getKeyValue() {
        return keyValue;
    }

    /**
     * Overwrites the value on a shared enum constant, so every holder of that key sees the change
     * for the rest of the process.
     */
    public void setKeyValue(char c){
        this.keyValue = String.valueOf(c);
    }

    @Override
    public String toString() {
        return "HardKey{" +
                "keyCode=" + keyCode +
                ", keyString='" + keyString + '\'' +
                ", keyValue='" + keyValue + '\'' +
                '}';
    }
}
