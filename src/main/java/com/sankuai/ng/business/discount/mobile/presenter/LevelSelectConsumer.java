/*
 * For every TaggedCartGroup it receives, calls syncSelection, which flags that item only when its
 * hash key equals that of the level captured at construction.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.vo.TaggedCartGroup;

class LevelSelectConsumer implements Consumer {
    private final TaggedCartGroup level;

    public LevelSelectConsumer(TaggedCartGroup level) {
        this.level = level;
    }

    @Override
    public void accept(Object obj) {
        CampaignLevelPresenter.syncSelection(level, (TaggedCartGroup) obj);
    }
}
