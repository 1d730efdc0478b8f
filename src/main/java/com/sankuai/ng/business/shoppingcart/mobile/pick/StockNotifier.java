/*
 * Declares the prompts about goods that cannot be picked: outside sale time, stock shortage, a
 * general alert, and sold-out lists for combos and set menus. The three methods that give a result
 * return Single<Boolean>, and the two list prompts return nothing. CouponVerifyPicker hands its
 * notifier to AlwaysPassPicker's constructor, and StockAlertNotifier implements every method with
 * alert dialogs.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.business.shoppingcart.logic.goods_pick.GoodsType;
import com.sankuai.ng.business.shoppingcart.sdk.bean.pick.ICheckStockLowerCallBack;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;

import java.util.List;

import io.reactivex.Single;

/**
 * A call to showSetMenuAlert or showComboItemsAlert tells the caller nothing about whether a
 * prompt appeared, since both return void; StockAlertNotifier shows nothing for an empty list.
 */
public interface StockNotifier {

    /**
     * 展示不在售卖时间提示
     *
     * @param spuId spuId
     * @param combo combo
     * @return result
     */
    Single<Boolean> showNotOnSaleTime(long spuId, boolean combo, long spuType);

    /**
     * 展示库存不足提示
     *
     * @param name           name
     * @param spuId          spuId
     * @param remainQuantity remainQuantity
     * @param pickCount      pickCount
     * @param repository     repository
     * @param callback       callback
     * @return result
     */
    Single<Boolean> showStockShortage(
            String name, long spuId, double remainQuantity,
            double pickCount, GoodsType repository, ICheckStockLowerCallBack callback
    );

    /**
     * 加购警告
     *
     * @param title            alertTitle
     * @param message          msg
     * @param hideCancelButton hideCancelButton
     * @return result
     */
    Single<Boolean> showAlert(String title, String message, String hideCancelButton, boolean alwaysNew);

    /**
     * 弹出套餐售罄菜品提示框
     *
     * @param comboItems      套餐明细
     * @param stockLowerError 原始售罄错误
     * @param skuNames        标题
     */
    void showComboItemsAlert(List<ComboSkuItem> comboItems, StockResult stockLowerError, String skuNames);

    /**
     * 弹出错误
     *
     * @param itemId         spuId
     * @param stockLowerText 弹出文案
     * @param combo          combo
     */
    void showSetMenuAlert(List<Long> itemId, String stockLowerText, boolean combo);

}
