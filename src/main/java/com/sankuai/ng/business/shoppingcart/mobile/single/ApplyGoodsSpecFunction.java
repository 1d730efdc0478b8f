/*
 * Adapts the presenter's createSideGroup to a stream Function. Each apply casts its argument to
 * SideGroupGoods and passes it to the presenter, together with the two maps and the flag fixed at
 * construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;

import java.util.Map;

class ApplyGoodsSpecFunction implements Function<Object, Object> {
    private final Map firstMap;
    private final Map secondMap;
    private final PickGoodsDialogPresenter presenter;
    private final boolean flag;

    public ApplyGoodsSpecFunction(PickGoodsDialogPresenter presenter, Map firstMap, Map secondMap, boolean flag) {
        this.presenter = presenter;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.flag = flag;
    }

    @Override
    public Object apply(Object sideVO) {
        return presenter.createSideGroup(firstMap, secondMap, flag, (SideGroupGoods) sideVO);
    }
}
