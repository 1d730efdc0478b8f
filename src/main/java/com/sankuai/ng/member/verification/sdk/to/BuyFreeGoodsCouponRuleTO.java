/*
 * 商品券-买赠规则：计算方式、买赠类型、买满件数与赠送件数，以及条件商品和赠送商品的范围。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Six private fields, all boxed or object types, with getters and no setters. Any getter can
 * return null, so a caller unboxing calRule, goodsBuyFreeType, countThreshold or presentCount to
 * int has to handle null first.
 */
@Keep
public class BuyFreeGoodsCouponRuleTO implements Serializable {

    private Integer calRule;

    private Integer goodsBuyFreeType;

    private Integer countThreshold;

    private Integer presentCount;

    /**
     * The condition limit and the present limit share one shape, a scope code plus GoodBaseTO
     * batches, but are separate objects.
     */
    private GoodsScopeRuleTO conditionGoodsLimit;

    private GoodsScopeRuleTO presentGoodsLimit;

    public Integer getCalRule() {
        return calRule;
    }

    public Integer getGoodsBuyFreeType() {
        return goodsBuyFreeType;
    }

    public Integer getCountThreshold() {
        return countThreshold;
    }

    public Integer getPresentCount() {
        return presentCount;
    }

    public GoodsScopeRuleTO getConditionGoodsLimit() {
        return conditionGoodsLimit;
    }

    public GoodsScopeRuleTO getPresentGoodsLimit() {
        return presentGoodsLimit;
    }
}
