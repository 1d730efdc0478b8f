/*
 * An Observable that rebuilds its pipeline on every subscription to switch pack mode for the
 * current order. Subclasses provide the pack or unpack source and the ids of the affected goods.
 * When unpacking, the source is put behind a discount-check confirmation, so it runs only if the
 * check result is confirmed. With no current order number the stream completes empty and no
 * subclass hook is called.
 */
package com.sankuai.ng.business.shoppingcart.logic.tasks;

import com.sankuai.ng.business.discount.common.bean.GoodsRemoveCheckParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.sdk.helper.CartMessageHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class AbsPackLogic extends Observable<GoodsSelection> {

    public static final String TAG = "AbsPackLogic";
    /**
     * Fixed at construction; it decides which source subclasses return and whether the removal
     * confirmation path is taken.
     */
    private boolean packageMode;

    public AbsPackLogic(boolean packageMode) {
        this.packageMode = packageMode;
    }

    private Observable<GoodsSelection> buildLogicStream() {
        final Observable<GoodsSelection> source;
        final String orderId = DealOperations.getOrderFacade().getCurrentOrderNo();
        Logger2.info(TAG, String.format(Locale.getDefault(), "修改快餐是否打包 isPackage = %b, orderId = %s", packageMode, orderId));

        // getSource and getGoodsIds are only called when an order number exists.
        if (!StringUtils2.isEmpty((CharSequence) orderId)) {
            source = getSource();
            if (!packageMode) {
                // 获取订单中临时菜商品
                List<String> goodsId = getGoodsIds();
                return confirmPackRemoval(source, goodsId);
            }
        } else {
            source = Observable.empty();
        }
        return source;
    }

    @Override
    protected void subscribeActual(Observer<? super GoodsSelection> observer) {
        // Because the stream is built here, the order number and goods ids are read fresh for each
        // subscriber, not when the object is constructed.
        buildLogicStream().subscribe(observer);
    }

    /**
     * 取消打包前检查活动变化，确认后才继续原操作
     */
    private Observable<GoodsSelection> confirmPackRemoval(final Observable<GoodsSelection> src,
                                                          List<String> goodsIds) {
        // Nothing to confirm when the id list is empty or none of the ids yields a count, so the
        // source runs directly.
        if (CollectionUtils2.isEmpty((Collection) goodsIds)) {
            return src;
        }

        Map<String, BigDecimal> removeGoodsCountMap = CartMessageHelper.getGoodsCounts(goodsIds);

        if (CollectionUtils2.isEmpty(removeGoodsCountMap)) {
            return src;
        }

        // The cached order and the per-goods counts go into the check; a confirmed result then
        // subscribes to src, and an unconfirmed one completes with no items.
        Observable<GoodsSelection> stream = ServiceLocator.getService(IDiscountCheckService.class)
                .checkGoodsRemove(new GoodsRemoveCheckParam(
                        DealOperations.getOrderFacade().getCachedOrder(), removeGoodsCountMap, "\u53D6\u6D88\u6253\u5305\u540E\u5C06\u5BFC\u81F4以下\u6D3B\u52A8\u53D8\u5316\uFF0C\u662F\u5426\u7EE7\u7EED\uFF1F"))
                .toObservable()
                .flatMap(ConfirmRemovalMapper.create(src));

        return stream;
    }

    protected abstract Observable<GoodsSelection> getSource();

    protected abstract List<String> getGoodsIds();

    public boolean isPackage() {
        return packageMode;
    }

}
