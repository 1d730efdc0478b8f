/*
 * Stateless singleton Function mapping each IGoods to its getUUID value. getCampaignExtraGoods
 * uses it to build the list of uuids already in the cart, which the extra-goods filter then checks
 * against.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * Function: 打折公用基类
 */
final class GoodsUuidMapper implements Function {
    private static final GoodsUuidMapper INSTANCE = new GoodsUuidMapper();

    private GoodsUuidMapper() {
    }

    /**
     * 获取GoodsUuidMapper 单例
     *
     * @return GoodsUuidMapper
     */
    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object value) {
        return ((IGoods) value).getUUID();
    }
}
