package com.sankuai.ng.sdk.groupcoupon.service.bean;

import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;

import java.util.List;

import lombok.Data;

/**
 * 团购券核销参数对象
 */
@Data
public class ConsumeParam {
    /**
     * 核销数量
     */
    private int count;

    /**
     * 扫码得到的团购券验证码
     */
    private List<String> encryptedCodes;

    /**
     * 是否可跳过券规则校验
     */
    private boolean isForceUse;

    /**
     * 团购券相关信息
     */
    private GroupCouponInfo groupCouponInfo;

    /**
     * 是否可用跳过惠的限制
     */
    private boolean isForceOperate;

    /**
     * 是否在下单前核销团券
     */
    private boolean isBeforePay;
}
