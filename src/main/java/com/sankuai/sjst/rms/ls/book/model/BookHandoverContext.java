/*
 * A plain Lombok data holder; its primitive longs default to 0 when unset, unlike the nullable
 * list and strings.
 */
package com.sankuai.sjst.rms.ls.book.model;

import java.util.List;

import lombok.Data;

/**
 * 交班查询账务数据的条件：门店、订单来源、设备、操作员与时间段（BookOrderContext 由它构造）。
 */
@Data
public class BookHandoverContext {

    private long poiId;

    private List<Integer> source;

    private String deviceId;

    private String operatorId;

    private long startTime;

    private long endTime;
}
