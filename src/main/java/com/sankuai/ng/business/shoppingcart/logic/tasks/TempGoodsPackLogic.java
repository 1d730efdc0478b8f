/*
 * Pack mode for TEMP-status goods: packing uses packTempGoods with no confirmation, while
 * unpacking uses unpackTempGoods and supplies the ids of the order's TEMP goods so the base class
 * can confirm the removal first.
 */
package com.sankuai.ng.business.shoppingcart.logic.tasks;

import com.annimon.stream.Stream;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/**
 * 临时商品设置打包、不打包
 *
 */
public class TempGoodsPackLogic extends AbsPackLogic {

    public TempGoodsPackLogic(boolean packageMode) {
        super(packageMode);
    }

    @Override
    protected Observable<GoodsSelection> getSource() {
        return isPackage() ? DealOperations.getGoodsOperation().packTempGoods()
                : DealOperations.getGoodsOperation().unpackTempGoods();
    }

    @Override
    protected List<String> getGoodsIds() {
        // Packing needs no ids, and an empty list makes the base class skip the confirmation.
        if (isPackage()) {
            return Collections.emptyList();
        }
        List<String> goodsId = Collections.emptyList();
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        if (order == null || order.getGoodsMap() == null) {
            return goodsId;
        }

        // Feeds the cached order's goods through TempGoodsFilter and then GoodsIdMapper via the
        // Stream calls; a missing order or goods map yields an empty list instead.
        return Stream.b(order.getGoodsMap().values())
                .a(TempGoodsFilter.getInstance())
                .b(GoodsIdMapper.getInstance())
                .i();
    }
}
