/*
 * 旧版本共享关系：两个优惠实体之间的一条关系，relation 为 SharedRelationType 的值。
 * 相等与哈希只看两端实体和关系值，便于在列表中去重和删除。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Direction matters for equality, so swapping entity and relationEntity gives an unequal object;
 * relation is a primitive int and reads 0 when not set.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SharedRelation {

    /**
     * 优惠实体
     */
    private SharedRelationEntity entity;

    /**
     * 关联的优惠实体
     */
    private SharedRelationEntity relationEntity;

    /**
     * 共享关系
     */
    private int relation;
}
