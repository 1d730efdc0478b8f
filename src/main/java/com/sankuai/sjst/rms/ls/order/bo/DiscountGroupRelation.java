/*
 * 订单里保存的优惠分组之间的共享关系：所涉分组的 id 列表与它们之间的关系 relation。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.util.List;

import lombok.Data;

@Data
public class DiscountGroupRelation {

    /**
     * The ids must match discountGroupId values in the same ShareGroup.
     */
    private List<Long> discountGroupIdList;

    /**
     * Primitive int, 0 on a new instance.
     */
    private int relation;
}
