/*
 * 一个限购活动的已用量查询：活动的优惠上限、查谁（UserIdentifyTO）以及按哪个时间点算限购周期。
 */
package com.sankuai.sjst.rms.ls.discount.to;

import lombok.Data;

@Data
public class DiscountUsedLimitQueryTO {

    private DiscountLimitTO discountLimitTO;
    /**
     * The field name ends in To, so the generated accessors are getUserIdentifyTo and
     * setUserIdentifyTo.
     */
    private UserIdentifyTO userIdentifyTo;
    private long targetDateTime;
}
