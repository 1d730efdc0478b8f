/*
 * 券/活动的计算规则基类：商品券的买赠规则、配送券的直减规则、折扣券的 N 份折扣规则都由它派生。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.bo;

/**
 * Common base for rule data of coupons and campaigns. It gives every rule a public clone.
 */
public abstract class AbstractRule implements Cloneable {

    /**
     * Shallow copy through Object.clone. Subclasses that hold mutable objects override it, as
     * GoodsBuyFreeRule does.
     */
    @Override
    public AbstractRule clone() throws CloneNotSupportedException {
        return (AbstractRule) super.clone();
    }
}
