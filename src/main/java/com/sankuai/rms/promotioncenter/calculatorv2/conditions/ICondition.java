/*
 * 商品条件：营销活动阶梯用它圈定条件商品与优惠商品。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.conditions;

/**
 * Declares no methods, so implementers need only carry condition data.
 */
public interface ICondition {
}
