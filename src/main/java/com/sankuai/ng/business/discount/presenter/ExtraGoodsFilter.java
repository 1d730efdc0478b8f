/*
 * 留下不在给定 uuid 列表（弹框购物车里已有的菜）中的菜，见 BaseCampaignOperatePresenter.isExtraGoods；每个列表一个实例。
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

final class ExtraGoodsFilter implements Predicate<IGoods> {

    /**
     * Kept as the same list object the caller passed, so later changes to that list change what
     * this filter lets through.
     */
    private final List<String> uuids;

    private ExtraGoodsFilter(List<String> uuids) {
        this.uuids = uuids;
    }

    /**
     * Stands in for the private constructor and returns a new instance on each call.
     */
    static ExtraGoodsFilter create(List<String> uuids) {
        return new ExtraGoodsFilter(uuids);
    }

    @Override
    public boolean test(IGoods goods) {
        // The whole decision lies with BaseCampaignOperatePresenter.isExtraGoods.
        return BaseCampaignOperatePresenter.isExtraGoods(uuids, goods);
    }
}
