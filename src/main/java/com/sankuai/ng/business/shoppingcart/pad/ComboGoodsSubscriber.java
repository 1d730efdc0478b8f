/*
 * Opens the combo dialog for already-built goods when the Maybe is subscribed, handing over the
 * emitter so that the pick or the dismissal ends the Maybe.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class ComboGoodsSubscriber implements MaybeOnSubscribe<IGoods> {

    private final IGoods goods;

    public ComboGoodsSubscriber(IGoods goods) {
        this.goods = goods;
    }

    @Override
    public void subscribe(MaybeEmitter<IGoods> e) throws Exception {
        PickGoodsServiceImpl.showComboDialog(goods, e);
    }
}
