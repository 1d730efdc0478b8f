/*
 * ESC/POS variant that packs width, height and bold into one ESC ! byte and replaces the line feed
 * with a three-byte sequence.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * 使用 ESC ! 设置文字样式
 */
public class EscPosPrintModeInstruction extends EscPosInstruction {


    @Override
    public byte[] textStyle(boolean isDoubleWidth, boolean isDoubleHeight, boolean isBold) {
        // All three flags give 0x38; no flags give 0x00, which clears the style.
        return new byte[]{ESC, '!', (byte) ((isDoubleHeight ? 0x10 : 0) + (isDoubleWidth ? 0x20 : 0) + (isBold ? 0x8 : 0))};

    }


    @Override
    public byte[] lineFeed() {
        return new byte[]{27, 100, 1};
    }
}
