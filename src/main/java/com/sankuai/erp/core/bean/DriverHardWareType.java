/*
 * 打印机硬件的指令类型：ESC 小票机，TSPL 标签机。
 */
package com.sankuai.erp.core.bean;

public enum DriverHardWareType {
    ESC,
    TSPL
}
