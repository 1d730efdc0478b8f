/*
 * 共享关系中的优惠实体：实体类型与实体 id。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import lombok.Data;

/**
 * Lombok generates accessors, equals and hashCode over both fields, which start out null.
 */
@Data
public class DiscountEntity {

    private Integer entityType;

    private String entityId;
}
