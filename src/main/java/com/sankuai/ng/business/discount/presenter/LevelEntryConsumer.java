/*
 * Stream Consumer that passes each CartItem to the presenter's collectLevelGoods, along with a
 * goods map and a level map fixed at creation. Every element receives the same two map instances.
 * Since accept returns nothing, results can only come out through side effects, such as on those
 * maps or the presenter.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;

import java.util.Map;

/**
 * Function: 打折 - presenter
 */
final class LevelEntryConsumer implements Consumer {
    private final CampaignOperatePresenter presenter;
    private final Map goodsMap;
    private final Map levelMap;

    private LevelEntryConsumer(CampaignOperatePresenter presenter, Map goodsMap, Map levelMap) {
        this.presenter = presenter;
        this.goodsMap = goodsMap;
        this.levelMap = levelMap;
    }

    public static Consumer create(CampaignOperatePresenter presenter, Map goodsMap, Map levelMap) {
        return new LevelEntryConsumer(presenter, goodsMap, levelMap);
    }

    @Override
    public void accept(final Object value) {
        presenter.collectLevelGoods(goodsMap, levelMap, (CartItem) value);
    }
}
