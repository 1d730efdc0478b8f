/*
 * ESC/POS variant whose spacing command is built from size capped at 10 and distance capped at 20.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * 支持 半角 全角
 */
public class EscPosProportionalInstruction extends EscPosInstruction {

    private static final int MAX_WIDTH3 = 20;

    private static final int MAX_SCALE = 10;


    @Override
    public byte[] setSpacing(int size, int distance) {
        int s = size < 0 ? 0 : size;
        int dis = distance < 0 ? 0 : distance;
        dis = Math.round(Math.round(dis / 50f));
        dis = Math.min(dis, MAX_WIDTH3);
        s = Math.min(MAX_SCALE, s);
        // Size 1 sends the distance, rounded to units of 50 dots. Any other size sends size times
        // two and ignores distance: size 3 gives 6, and size 0 gives 0.
        if (1 == s) {
            return new byte[]{27, 8, (byte) dis, 27, 8, 0};
        }
        return new byte[]{27, 8, (byte) (s * 2), 27, 8, 32};
    }
}
