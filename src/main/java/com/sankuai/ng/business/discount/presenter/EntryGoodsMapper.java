/*
 * Stream Function that looks up each Map.Entry's String key in the presenter's current order
 * through getGoods, ignoring the entry's value. getOrder is called per element, so the order is
 * read fresh each time.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;

import java.util.Map;

/**
 * Function: 打折公用基类
 */
final class EntryGoodsMapper implements Function {

    private final BaseCampaignOperatePresenter presenter;

    private EntryGoodsMapper(BaseCampaignOperatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 创建 EntryGoodsMapper
     *
     * @param presenter 对应的打折操作presenter
     * @return 映射为IGoods
     */
    public static Function create(BaseCampaignOperatePresenter presenter) {
        return new EntryGoodsMapper(presenter);
    }

    @Override
    public Object apply(final Object value) {
        return presenter.getOrder().getGoods((String) ((Map.Entry) value).getKey());
    }
}
