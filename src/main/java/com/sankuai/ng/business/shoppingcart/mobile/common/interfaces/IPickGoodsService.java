/*
 * Declares the goods-picking contract. Dialogs are opened from PickGoodsDialogParams, and combo
 * queries keyed by spu, sku, count, version or a request object return an Observable of CartOperationResult.
 * Selection and dialog calls return a Maybe of IGoods. Results reach callers either through those
 * returned streams or through PickGoodsCallback and a subscribed CartCloseCallback.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.callback.CartCloseCallback;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PickGoodsParams;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public interface IPickGoodsService {

    /**
     * The callback form of opening a dialog: results arrive through PickGoodsCallback instead of a
     * returned stream.
     */
    void showDialogWithCallback(PickGoodsDialogParams params, PickGoodsCallback callback);

    Object subscribeCallback(CartCloseCallback listener);

    Observable<CartOperationResult> queryComboItemsByRequest(PickGoodsParams params);

    Observable<CartOperationResult> queryComboItems(long spu);

    Observable<CartOperationResult> queryComboItemsByCount(long remoteId, int i);

    Observable<CartOperationResult> queryComboItemsBySpu(long spu, long sku);

    Observable<CartOperationResult> queryComboItemsFull(long spu, long sku, int count);

    Maybe<IGoods> showPickGoodsDialog(PickGoodsDialogParams params);

    Maybe<IGoods> confirmGoods(IGoods goods);

    Maybe<IGoods> selectGoods(Goods goods);

    Maybe<IGoods> selectGoodsById(long goodsId);

    Observable<CartOperationResult> queryComboItemsOnly(long spu);

    Maybe<IGoods> selectGoodsItem(IGoods goods);

    Maybe<IGoods> showSkuPickDialog(PickGoodsDialogParams params);

    Maybe<IGoods> getPickedGoods();

    Maybe<IGoods> openPickGoodsDialog(PickGoodsDialogParams params);

    Observable<CartOperationResult> queryComboItemsPaged(long version, long spu);


    /**
     * onGoodsPicked carries the chosen goods, while onConfirm and onCancel carry no data.
     */
    interface PickGoodsCallback {

        void onConfirm();

        void onCancel();

        void onGoodsPicked(IGoods goods);

    }
}
