/*
 * Serializable pair of bounds; both are boxed Longs, so either one may be null.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.io.Serializable;

import lombok.Data;

/**
 * 统计查询的一个时间段（起止时间，毫秒）；按多段不必相连的时间段查询云端账本数据时逐段给出
 */
@Data
public class StatisticsReqUnit implements Serializable {

    private Long startTime;

    private Long endTime;
}
