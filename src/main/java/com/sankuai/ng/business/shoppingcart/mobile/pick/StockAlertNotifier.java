/*
 * Implements StockNotifier with the confirm dialogs that DialogLoaderFactory provides. Every
 * prompt goes through showAlert or showAlertWithSubtitle, which choose between the loader's
 * two-text and three-text showConfirmDialog depending on whether a subtitle is present. The sold-out
 * prompts build their subtitle from goods names via GoodsHelper and return early on empty lists.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import android.text.TextUtils;

import com.sankuai.ng.business.shoppingcart.logic.goods_pick.GoodsType;
import com.sankuai.ng.business.shoppingcart.mobile.loader.DialogLoaderFactory;
import com.sankuai.ng.business.shoppingcart.mobile.loader.ICommonConfirmDialogLoader;
import com.sankuai.ng.business.shoppingcart.sdk.bean.pick.ICheckStockLowerCallBack;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;

import java.util.List;

import io.reactivex.Single;

/**
 * 弹出alert框
 */
public class StockAlertNotifier implements StockNotifier {
    /**
     * 弹出默认的alert
     *
     * @param title            标题
     * @param message          文案
     * @param hideCancelButton 隐藏取消按钮
     * @return 确认or 取消
     */
    @Override
    public Single<Boolean> showAlert(
            final String title, String message, String hideCancelButton, boolean alwaysNew) {
        // Only the title and message reach the loader, and the loader's result goes back to the
        // caller as it is.
        return DialogLoaderFactory.get(ICommonConfirmDialogLoader.class)
                .showConfirmDialog(title, message, null);
    }

    /**
     * 弹出带二级标题的alert框，二级标题为空时按默认alert弹出
     */
    public Single<Boolean> showAlertWithSubtitle(final String title, String subtitle, String message, String hideCancelButton, boolean alwaysNew) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the plain two-text
        // alert.
        if (TextUtils.isEmpty(subtitle)) {
            return showAlert(title, message, hideCancelButton, true);
        }
        return DialogLoaderFactory.get(ICommonConfirmDialogLoader.class)
                .showConfirmDialog(title, subtitle, message, null);
    }

    @Override
    public Single<Boolean> showStockShortage(String name, long spuId, double remainQuantity,
                                         double pickCount, GoodsType spuType, ICheckStockLowerCallBack callback) {
        // A name of X gives the title X可售量不足, and 我知道了 is passed as the message text.
        String title = String.format("%s可售量不足", name);
        return showAlert(title, "我知道了", null, true);
    }

    /**
     * 展示售罄菜品提醒弹窗信息
     *
     * @param stockLowerOrDeletedItems stockLowerOrDeletedItems
     * @param title    title
     * @param combo    combo
     */
    @Override
    public void showSetMenuAlert(List<Long> stockLowerOrDeletedItems, String title, boolean combo) {
        // A null or empty id list returns at once, with no dialog and no name lookup.
        if (CollectionUtils2.isEmpty(stockLowerOrDeletedItems)) {
            return;
        }

        // For a non-combo the subtitle is "", so the dialog falls back to just the title and 我知道了;
        // for a combo, the joined names follow the 售罄菜品 heading.
        showAlertWithSubtitle(title, combo ? "售罄菜品：\n" + GoodsHelper.buildStockMsgBySkuIds(stockLowerOrDeletedItems) : "", "我知道了", null, true);
    }

    @Override
    public void showComboItemsAlert(List<ComboSkuItem> comboItems, StockResult stockLowerError, String skuNames) {
        if (CollectionUtils2.isEmpty(comboItems)) {
            return;
        }
        // Unlike showSetMenuAlert, this always lists the item names, with skuNames as the title.
        showAlertWithSubtitle(skuNames, "售罄菜品：\n" + GoodsHelper.buildStockMsgByStocks(comboItems), "我知道了", null, true);
    }

    /**
     * 展示不在售卖时间提示
     *
     * @param spuId spuId
     * @param combo combo
     * @param spuType spuType
     */
    @Override
    public Single<Boolean> showNotOnSaleTime(long spuId, boolean combo, long spuType) {
        // The same fixed title is shown for any spu, combo flag or type.
        return showAlert("菜品不在售卖时间", "我知道了", null, false);
    }
}
