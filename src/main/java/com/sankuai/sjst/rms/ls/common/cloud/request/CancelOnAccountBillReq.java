/*
 * Request naming the store, order and operator for cancelling an on-account bill.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * Lombok generates public getters and setters even though these fields are package-private.
 */
@Data
public class CancelOnAccountBillReq {

    /**
     * 门店id
     */
    Integer poiId;

    /**
     * 门店订单id
     */
    String orderId;

    /**
     * 操作人id
     */
    Integer creator;

    /**
     * 操作人名称
     */
    String creatorName;
}
