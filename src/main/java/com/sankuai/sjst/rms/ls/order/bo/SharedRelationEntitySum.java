/*
 * 订单里保存的一类共享实体的汇总：优惠方式 mode、子类型值 subTypeValue 与这一类里的优惠实体 id 集合。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.util.Set;

import lombok.Data;

@Data
public class SharedRelationEntitySum {

    private int mode;

    private int subTypeValue;

    private Set<String> discountEntityIdSet;
}
