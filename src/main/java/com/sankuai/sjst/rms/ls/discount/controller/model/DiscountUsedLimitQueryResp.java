/*
 * 优惠限购已用量的查询结果：会员在各限购活动上已用的量，端上按它更新活动的限购余量。
 */
package com.sankuai.sjst.rms.ls.discount.controller.model;

import com.sankuai.sjst.rms.ls.discount.to.DiscountLimitUsedTO;

import java.util.List;

import lombok.Data;

@Data
public class DiscountUsedLimitQueryResp {

    /**
     * Lombok's accessors are getDiscountLimitUsedTO and setDiscountLimitUsedTO; the list is null
     * until set.
     */
    private List<DiscountLimitUsedTO> discountLimitUsedTO;
}
