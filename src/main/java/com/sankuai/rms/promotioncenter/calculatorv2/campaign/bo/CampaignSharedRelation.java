/*
 * 活动的一条共享关系：对方优惠实体与关系值（SharedRelationType 的值）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import lombok.Data;

@Data
public class CampaignSharedRelation {

    private DiscountEntity entity;

    /**
     * Boxed, so the relation may be absent; its value maps to a SharedRelationType.
     */
    private Integer relation;
}
