/*
 * 优惠限购已用量的查询请求：订单 id、是否向线上查，以及每个限购活动一条查询。
 */
package com.sankuai.sjst.rms.ls.discount.controller.model;

import com.sankuai.sjst.rms.ls.discount.to.DiscountUsedLimitQueryTO;

import java.util.List;

import lombok.Data;

@Data
public class DiscountUsedLimitQueryReq {

    private String orderId;
    /**
     * A primitive boolean, so it reads false when the caller never sets it.
     */
    private boolean online;
    /**
     * Lombok names the accessors getUsedlimitQueryTO and setUsedlimitQueryTO, keeping the
     * lowercase l.
     */
    private List<DiscountUsedLimitQueryTO> usedlimitQueryTO;
}
