/*
 * Declares the goods-picking contract. Dialogs are opened from PickGoodsDialogParams, and combo
 * queries keyed by spu, sku, count, version or a request object return a z of ComboItems.
 * Selection and dialog calls return a q of IGoods. Results reach callers either through those
 * returned streams or through PickGoodsCallback and a subscribed PickGoodsListener.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.callback.PickGoodsListener;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.ComboItems;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PickGoodsParams;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.q;
import io.reactivex.z;

public interface IPickGoodsService {

    /**
     * The callback form of opening a dialog: results arrive through PickGoodsCallback instead of a
     * returned stream.
     */
    void showDialogWithCallback(PickGoodsDialogParams params, PickGoodsCallback callback);

    Object subscribeCallback(PickGoodsListener listener);

    z<ComboItems> queryComboItemsByRequest(PickGoodsParams params);

    z<ComboItems> queryComboItems(long spu);

    z<ComboItems> queryComboItemsByCount(long remoteId, int i);

    z<ComboItems> queryComboItemsBySpu(long spu, long sku);

    z<ComboItems> queryComboItemsFull(long spu, long sku, int count);

    q<IGoods> showPickGoodsDialog(PickGoodsDialogParams params);

    q<IGoods> confirmGoods(IGoods goods);

    q<IGoods> selectGoods(Goods goods);

    q<IGoods> selectGoodsById(long goodsId);

    z<ComboItems> queryComboItemsOnly(long spu);

    q<IGoods> selectGoodsItem(IGoods goods);

    q<IGoods> showSkuPickDialog(PickGoodsDialogParams params);

    q<IGoods> getPickedGoods();

    q<IGoods> openPickGoodsDialog(PickGoodsDialogParams params);

    z<ComboItems> queryComboItemsPaged(long version, long spu);


    /**
     * onGoodsPicked carries the chosen goods, while onConfirm and onCancel carry no data.
     */
    interface PickGoodsCallback {

        void onConfirm();

        void onCancel();

        void onGoodsPicked(IGoods goods);

    }
}
