package com.sankuai.ng.business.discount.mobile.pad.ui;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

class EmptyGroupPredicate implements Predicate<ComboCartGroup> {
    public static final EmptyGroupPredicate INSTANCE = new EmptyGroupPredicate();

    @Override
    public boolean test(ComboCartGroup comboCartGroup) {
        return CampaignGoodsAdapter.isGoodsEmpty(comboCartGroup);
    }
}
