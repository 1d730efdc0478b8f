/*
 * Proportional variant whose printer info query returns a four-byte sequence instead of throwing.
 */
package com.sankuai.erp.core.parser.instruction;

public class EscPosPartialCutInstruction extends EscPosProportionalInstruction {

    @Override
    public byte[] queryPrinterInfo() {
        return new byte[]{ESC, 'i', 'n', 'f'};
    }
}
