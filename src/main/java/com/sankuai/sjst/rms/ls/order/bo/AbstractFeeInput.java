package com.sankuai.sjst.rms.ls.order.bo;

/**
 * function:费用输入流水快照（服务费规则 input 的 json）
 *
 */
public abstract class AbstractFeeInput {
}
