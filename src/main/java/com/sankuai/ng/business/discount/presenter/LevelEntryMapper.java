/*
 * Stream Function that converts each Map.Entry element through the presenter's mapLevelEntry. The
 * entry is cast raw, so its key and value types are whatever that method expects.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;

import java.util.Map;

/**
 * Function: 打折 - presenter
 */
final class LevelEntryMapper implements Function {
    private final CampaignOperatePresenter presenter;

    private LevelEntryMapper(CampaignOperatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Function create(CampaignOperatePresenter presenter) {
        return new LevelEntryMapper(presenter);
    }

    @Override
    public Object apply(final Object value) {
        return presenter.mapLevelEntry((Map.Entry) value);
    }
}
