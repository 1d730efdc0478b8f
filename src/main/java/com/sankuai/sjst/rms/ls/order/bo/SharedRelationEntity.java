/*
 * 订单里保存的共享关系实体：优惠方式 mode、子类型值 subTypeValue 与优惠实体 id（活动 id、券模板 id、团购 dealId 等）。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

@Data
public class SharedRelationEntity {

    private int mode;

    private int subTypeValue;

    private String discountEntityId;
}
