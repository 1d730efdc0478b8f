/*
 * 同一错误码的 USB 错误合并记录：首次/末次出现时间与出现次数。
 */
package com.sankuai.erp.core.bean;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; all four fields start as zero or
 * null.
 */
@Data
public class WinUsbErrorInfo {
    private String errorCode;
    private long startTime;
    private long endTime;
    private int frequencies;
}
