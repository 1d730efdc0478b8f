/*
 * ESC command set whose buzzer command appends two ESC 0x08 commands after the common beep bytes.
 * Its font size output uses the same formula as the base class.
 */
package com.sankuai.erp.core.parser.instruction;

public class ExtendedEscInstructionSet extends CommonEscInstrutionSet {
    protected static final int POINTS_PER_UNIT2 = 50;
    protected static final int MAX_WIDTH_MULTIPLIER2 = 9;
    protected static final int MAX_HEIGHT_MULTIPLIER2 = 9;
    private static final int MAX_QR_SIZE = 20;
    private static final int MAX_FONT_MULTIPLIER = 10;

    @Override
    public byte[] getStyleCommand(boolean bold, boolean underlined, boolean doubleHeight) {
        return new byte[]{};
    }

    @Override
    public byte[] getFontSizeCommand(int width, int height, boolean bold) {
        width = width <= 0 ? 1 : width;
        height = height <= 0 ? 1 : height;
        return new byte[]{0x1D, 0x21, (byte) ((width - 1) * 16 + height - 1), 0x1b, 0x45, (byte) (bold ? 1 : 0)};
    }

    @Override
    public byte[] getBuzzerCommand(int times, int duration) {
        if (times < 0) {
            times = 0;
        }

        if (duration < 0) {
            duration = 0;
        }

        // Times is clamped to 0..9 and the duration unit count to 0..9, so bytes 2 and 3 match the
        // base class buzzer command.
        times = Math.min(times, MAX_WIDTH_MULTIPLIER2);
        int d = Math.min(Math.round(duration / (float) POINTS_PER_UNIT2), MAX_HEIGHT_MULTIPLIER2);

        byte[] command = new byte[10];
        command[0] = ESC;
        command[1] = (byte) 0x42;
        command[2] = times == 0 ? 1 : (byte) times;
        command[3] = d == 0 ? THREE : (byte) d;

        // dd reuses the rounded unit count but caps it at 20. qrDuration always equals times here,
        // because times is already at most 9.
        int dd = Math.min(Math.round(duration / (float) POINTS_PER_UNIT2), MAX_QR_SIZE);
        int qrDuration = Math.min(MAX_FONT_MULTIPLIER, times);

        // With one beep, byte 6 carries dd and byte 9 is 0. Otherwise byte 6 is times*2 and byte 9
        // is 0x20; for example, times 3 gives 6, and times 0 gives 0 while byte 2 still says 1.
        if (1 == qrDuration) {
            command[4] = ESC;
            command[5] = (byte) 0x08;
            command[6] = (byte) dd;
            command[7] = ESC;
            command[8] = (byte) 0x08;
            command[9] = (byte) 0x00;
        } else {
            command[4] = ESC;
            command[5] = (byte) 0x08;
            command[6] = (byte) (qrDuration * 2);
            command[7] = ESC;
            command[8] = (byte) 0x08;
            command[9] = (byte) (0x20);
        }
        return command;
    }
}
