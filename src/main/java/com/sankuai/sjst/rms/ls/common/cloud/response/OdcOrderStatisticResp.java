/*
 * Carries three order counts; the fields are public, so callers can read them directly as well as
 * through the Lombok getters.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class OdcOrderStatisticResp {

    /**
     * 待处理订单数
     */
    public Integer pendingCount;


    /**
     * 已拒绝订单数
     */
    public Integer rejectedCount;


    /**
     * 已取消订单数
     */
    public Integer canceledCount;
}
