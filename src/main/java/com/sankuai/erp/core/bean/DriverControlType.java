/*
 * Printer controls a transmitter can ask of its driver outside a print job.
 */
package com.sankuai.erp.core.bean;

public enum DriverControlType {
    /**
     * 退出位图模式（位图数据发送中断后，让打印机回到指令模式）
     */
    EXIT_BITMAP_MODE
}
