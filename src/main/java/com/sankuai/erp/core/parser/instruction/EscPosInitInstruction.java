/*
 * ESC/POS variant whose page mode command is ESC, '@' and a zero byte.
 */
package com.sankuai.erp.core.parser.instruction;

public class EscPosInitInstruction extends EscPosInstruction {

    @Override
    public byte[] enterPageMode() {
        return new byte[]{ESC, '@', 0};
    }
}
