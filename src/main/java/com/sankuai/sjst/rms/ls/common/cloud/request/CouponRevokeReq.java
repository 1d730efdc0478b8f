/*
 * Request to revoke a consumed coupon, identified by the code obtained when it was consumed, its
 * merchant and the merchant order number.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

@Data
public class CouponRevokeReq {
    /**
     * 券号，券消费后获取到的券号
     */
    private String couponCode;

    /**
     * 商户ID：该券属于哪个商户
     */
    private Integer eId;

    /**
     * 商户名称：eId对应的商家名称
     */
    private String eName;

    /**
     * 商户订单号
     */
    private String tradeNo;

}
