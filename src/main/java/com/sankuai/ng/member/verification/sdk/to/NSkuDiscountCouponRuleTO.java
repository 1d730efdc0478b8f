/*
 * 折扣券-第N件折扣规则：计算方式、折扣率、第几件起折，以及条件商品范围。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * All four fields are public boxed or object types with no accessors, so each may be null and is
 * read directly.
 */
@Keep
public class NSkuDiscountCouponRuleTO implements Serializable {

    public Integer calRule;

    public Double discountRate;

    public Integer thresholdCount;

    public GoodsScopeRuleTO conditionGoodsLimit;
}
