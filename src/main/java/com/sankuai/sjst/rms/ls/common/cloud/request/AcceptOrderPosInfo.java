/*
 * Builder-made holder of order id, order number, version and pickup number, nested in
 * AcceptOrderReq.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class AcceptOrderPosInfo {

    /** 订单id */
    private String orderId;

    /** 订单号 */
    private String orderNo;

    /** 订单版本号 */
    private Integer orderVersion;

    /** 取餐号 */
    private String pickupNo;
}
