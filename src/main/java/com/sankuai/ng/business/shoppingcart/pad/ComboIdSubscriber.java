/*
 * Opens the combo dialog for a goods id when a Maybe built from it is subscribed, handing over the
 * emitter so that the dialog's pick or dismissal ends the Maybe.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class ComboIdSubscriber implements MaybeOnSubscribe<IGoods> {

    private final long goodsId;

    public ComboIdSubscriber(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void subscribe(MaybeEmitter<IGoods> e) throws Exception {
        PickGoodsServiceImpl.showComboDialog(goodsId, e);
    }
}
