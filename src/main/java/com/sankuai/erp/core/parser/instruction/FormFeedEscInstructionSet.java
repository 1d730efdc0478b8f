/*
 * ESC command set with no style bytes and a five-byte buzzer command that ends with ONE.
 */
package com.sankuai.erp.core.parser.instruction;

public class FormFeedEscInstructionSet extends CommonEscInstrutionSet {
    private static final int MAX_QR_SIZE = 20;
    private static final int MAX_QR_WIDTH = 20;

    @Override
    public byte[] getStyleCommand(boolean bold, boolean underlined, boolean doubleHeight) {
        return new byte[]{};
    }

    @Override
    public byte[] getBuzzerCommand(int times, int duration) {

        duration = duration < 0 ? 0 : duration;
        times = times < 0 ? 0 : times;
        // Times and the rounded duration units are both capped at MAX_QR_SIZE (20) instead of 9.
        // For example, duration 1500 gives 30, capped to 20. Zero values become 1 and THREE, as in
        // the base class.
        times = Math.min(times, MAX_QR_SIZE);
        int d = Math.min(Math.round(duration / (float) POINTS_PER_UNIT), MAX_QR_SIZE);
        byte[] command = new byte[5];
        command[0] = ESC;
        command[1] = (byte) 0x43;
        command[2] = times == 0 ? 1 : (byte) times;
        command[3] = d == 0 ? THREE : (byte) d;
        command[4] = ONE;
        return command;
    }
}
