/*
 * 某台打印机上一次监控上报的汇总：次数、USB 最短间隔、状态文本、时间，以及网络的丢包率和最大 RTT。
 */
package com.sankuai.erp.core.bean;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; fields start at Java defaults
 * (zero or null).
 */
@Data
public class LastMonitorInfo {
    private int frequencies;
    private long usbMinTime;
    private String statusInfo;
    private long time;
    private float lossRate;
    private float maxRtt;
}
