package com.sankuai.ng.business.discount.mobile.pad.ui;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

class GoodsCountFunction implements ToIntFunction<ComboCartGroup> {
    public static final GoodsCountFunction INSTANCE = new GoodsCountFunction();

    @Override
    public int applyAsInt(ComboCartGroup comboCartGroup) {
        return CampaignGoodsAdapter.countGoods(comboCartGroup);
    }
}
