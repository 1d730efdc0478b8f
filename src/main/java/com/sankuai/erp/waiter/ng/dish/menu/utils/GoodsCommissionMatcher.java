/*
 * Matches goods commission entries against one goods ID held from construction, delegating to
 * OrderDishUtils.matchesGoodsId.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsCommTO;

/**
 * 判断是否商品提成配置与商品 ID 是否匹配
 */
public final class GoodsCommissionMatcher implements CollectionUtils2.Matcher2 {
    private final long goodsId;

    public GoodsCommissionMatcher(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public boolean compare(Object obj) {
        // Elements must be GoodsCommTO; otherwise the cast throws ClassCastException.
        return OrderDishUtils.matchesGoodsId(goodsId, (GoodsCommTO) obj);
    }
}
