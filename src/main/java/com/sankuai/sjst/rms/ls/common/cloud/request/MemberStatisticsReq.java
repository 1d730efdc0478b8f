package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 会员统计请求
 *
 */
@Data
@ToString
public class MemberStatisticsReq {
    /**
     * 统计开始时间
     */
    private Long startTime;

    /**
     * 统计结束时间
     */
    private Long endTime;

    /**
     * 排除的订单
     */
    private List<String> excludeConsumeOrderIds;

    /**
     * 希望参与本次统计的排除列表以外的订单
     */
    private List<String> consumeOrderIds;

    /**
     * 操作人
     */
    private long operatorId;

    /**
     * 设备id
     */
    private int deviceId;
}
