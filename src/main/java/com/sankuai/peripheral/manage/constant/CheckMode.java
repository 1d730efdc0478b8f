/*
 * Check modes, each pairing a numeric mode with a priority offset; from maps 0 and 1 directly and
 * sends every other integer, negatives included, to READ_WRITE.
 */
package com.sankuai.peripheral.manage.constant;

public enum CheckMode {

    NONE(0, 0),
    ONLY_READ(1, 1000),
    READ_WRITE(2, 2000);

    public static CheckMode from(int mode) {
        switch (mode) {
            case 0:
                return NONE;
            case 1:
                return ONLY_READ;
            default:
                return READ_WRITE;
        }
    }

    public final int mode;
    public final int priorityOffset;

    CheckMode(final int mode, final int priorityOffset) {
        this.mode = mode;
        this.priorityOffset = priorityOffset;
    }

}
