/*
 * Carries a coupon revoke outcome as an integer result code and message.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CouponRevokeResp {

    /**
     * 撤销结果
     */
    private Integer revokeResult;

    /**
     * 撤销结果信息
     */
    private String revokeMsg;

}
