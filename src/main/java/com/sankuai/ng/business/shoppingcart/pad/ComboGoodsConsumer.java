/*
 * Final step of confirmGoods: passes the goods looked up by code to validateGoodsLimit on the
 * service this consumer was created with.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Consumer;

class ComboGoodsConsumer implements Consumer<IGoods> {

    private final PickGoodsServiceImpl service;

    public ComboGoodsConsumer(PickGoodsServiceImpl service) {
        this.service = service;
    }

    @Override
    public void accept(IGoods goods) {
        service.validateGoodsLimit(goods);
    }

}
