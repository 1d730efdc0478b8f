/*
 * 订单里保存的一条共享关系：实体 entity 与关系实体 relationEntity 之间的关系 relation（计算器 SharedRelationType 的取值）。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

@Data
public class SharedRelation {

    private SharedRelationEntity entity;

    private SharedRelationEntity relationEntity;

    private int relation;
}
