/*
 * 二维码纠错等级（ESC/POS GS ( k 功能 169：L/M/Q/H），getEsc 返回设置该等级的指令。
 */
package com.sankuai.erp.core.bean;

/**
 * Each constant holds one level byte, which getEsc appends to a fixed command prefix.
 */
public enum QrCorrection {
    L((byte) 0x30),
    M((byte) 0x31),
    Q((byte) 0x32),
    H((byte) 0x33);

    private final byte level;

    QrCorrection(byte level) {
        this.level = level;
    }

    /**
     * Builds a fresh array on each call.
     */
    public byte[] getEsc() {
        return new byte[]{0x1D, '(', 'k', 0x03, 0x00, 0x31, 0x45, level};
    }
}
