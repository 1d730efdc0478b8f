package com.sankuai.sjst.rms.ls.order.bo;

/**
 * function:费用规则流水快照
 *
 */
public abstract class AbstractFeeRule {
}
