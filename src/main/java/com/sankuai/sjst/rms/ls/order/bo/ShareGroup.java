/*
 * 订单里保存的共享分组（新版共享关系）：优惠分组列表与分组之间的关系列表。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.util.List;

import lombok.Data;

@Data
public class ShareGroup {

    /**
     * Null until set; holds the groups.
     */
    private List<DiscountGroupDetail> discountGroupDetailList;

    /**
     * Null until set; relations refer to the groups by id.
     */
    private List<DiscountGroupRelation> discountGroupRelationList;
}
