/*
 * ESC/POS variant whose line feed sends an ASCII space before the newline byte.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 *
 * 空格
 */
public class EscPosFeedInstruction extends EscPosInstruction {
    @Override
    public byte[] lineFeed() {
        return new byte[]{32, 0xA};
    }
}
