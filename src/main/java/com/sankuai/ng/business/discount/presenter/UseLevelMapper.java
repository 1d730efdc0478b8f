/*
 * Stream Function that maps each CampaignUseLevel through the presenter's mapUseLevel, passing
 * along the goods map and level map captured at creation. Both maps are stored as references, so
 * any change the presenter makes to them between elements is seen by later calls.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;

import java.util.Map;

/**
 * Function: 打折 - presenter
 */
final class UseLevelMapper implements Function {
    private final CampaignOperatePresenter presenter;
    private final Map goodsMap;
    private final Map levelMap;

    private UseLevelMapper(CampaignOperatePresenter presenter, Map goodsMap, Map levelMap) {
        this.presenter = presenter;
        this.goodsMap = goodsMap;
        this.levelMap = levelMap;
    }

    public static Function create(CampaignOperatePresenter presenter, Map goodsMap, Map levelMap) {
        return new UseLevelMapper(presenter, goodsMap, levelMap);
    }

    @Override
    public Object apply(final Object value) {
        return presenter.mapUseLevel(goodsMap, levelMap, (CampaignUseLevel) value);
    }
}
