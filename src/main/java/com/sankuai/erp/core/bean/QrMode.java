/*
 * 二维码模型（ESC/POS GS ( k 功能 165：选择模型 1 或 2），getEsc 返回选择该模型的指令。
 */
package com.sankuai.erp.core.bean;

public enum QrMode {
    MODE_1((byte) 0x31),
    MODE_2((byte) 0x32);

    private final byte model;

    QrMode(byte model) {
        this.model = model;
    }

    public byte[] getEsc() {
        return new byte[]{0x1D, '(', 'k', 0x04, 0x00, 0x31, 0x41, model, 0x00};
    }
}
