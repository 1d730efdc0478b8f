/*
 * ESC/POS variant that sets text style through three commands and caps spacing at 20 instead of 9.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * 支持字号
 */
public class EscPosFontSizeInstruction extends EscPosInstruction {
    private static final int MAX_WIDTH2 = 20;

    private static final int MAX_HEIGHT2 = 20;

    /**
     * @param isDoubleWidth  宽度
     * @param isDoubleHeight 高度
     * @param isBold         加粗
     */
    @Override
    public byte[] textStyle(boolean isDoubleWidth, boolean isDoubleHeight, boolean isBold) {
        // The same flags feed three bytes, for ESC !, FS ! and GS !. With all flags set they are
        // 0x38, 0x0C and 0x11; with none they are all 0.
        return new byte[]{ESC, '!', (byte) ((isDoubleHeight ? 0x10 : 0) + (isDoubleWidth ? 0x20 : 0) + (isBold ? 0x8 : 0)),
                0x1c, 0x21, (byte) ((isDoubleHeight ? 0x08 : 0) + (isDoubleWidth ? 0x04 : 0)),
                0x1d, 0x21, (byte) ((isDoubleHeight ? 1 : 0) + (isDoubleWidth ? 0x10 : 0))};
    }



    @Override
    public byte[] setSpacing(int size, int distance) {
        int dis = distance < 0 ? 0 : distance;
        int s = size < 0 ? 0 : Math.min(size, MAX_WIDTH2);
        // Distance is rounded to units of 50 dots and capped at 20: 1000 dots gives 20, and 20
        // dots rounds to 0, which is sent as 3.
        dis = Math.round(dis / 50f);
        dis = Math.min(dis, MAX_HEIGHT2);
        return new byte[]{ESC, 'C', s == 0 ? 0x01 : (byte) s,
                (byte) (dis == 0 ? 3 : dis), 1};
    }
}
