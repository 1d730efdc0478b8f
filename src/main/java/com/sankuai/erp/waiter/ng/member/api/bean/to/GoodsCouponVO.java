/*
 * 商品券规则：券可兑换的商品。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;

/**
 * goodsId is a boxed Long, so unlike a primitive it can be null.
 */
public class GoodsCouponVO implements Serializable {

    // 可兑换的商品 id
    public Long goodsId;
}
