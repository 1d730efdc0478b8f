/*
 * Decides what happens when an item's sold-out state is changed from the shop page. Outside shop
 * scope, or when combo stock is enabled, it just calls the callback to mark the item on sale or
 * sold out. Otherwise it reads the stock summary and combo config from the repository and explains
 * in a dialog which sub-items block the change. Both dialogs collect ids in a LinkedHashSet, which
 * drops duplicates and keeps group order.
 */
package com.sankuai.ng.business.stock.page.pager.shop;

import android.support.annotation.NonNull;

import com.sankuai.ng.business.stock.model.bean.vo.ShopStockSummaryVO;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.page.base.BaseStockAction;
import com.sankuai.ng.business.stock.util.PlanTypeUtil;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;

import io.reactivex.Single;
import io.reactivex.observers.j;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ShopSoldOutPresenter extends BaseStockAction {
    private boolean isShopScope;
    private long shopId;
    private long goodsId;
    private ShopSoldOutActions view;

    public ShopSoldOutPresenter(boolean isShopScope, long goodsId, long shopId, ShopSoldOutActions view) {
        this.isShopScope = isShopScope;
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.view = view;
    }

    /**
     * 套餐不能直接设置时弹出提示，否则交由回调恢复售卖或设置沽清
     */
    @Override
    public void execute() {
        if (isShopScope && !PlanTypeUtil.isComboStockEnabled()) {
            ShopStockSummaryVO  stockSummary = ShopStockRepositoryImpl.getInstance().getSummary(true, shopId);
            ComboSkuConfig  combo = ShopStockRepositoryImpl.getInstance().getCombo(shopId);

            // Any nonzero remaining quantity, for example 3.0, picks the unsupported dialog. A
            // zero quantity or a missing summary picks the sold-out dialog.
            if (stockSummary != null && Double.compare(stockSummary.getRemainQuantity(), (double) 0)!= 0) {
                showUnsupportedComboDialog(combo);
            } else {
                showSoldOutComboDialog(combo);
            }
        } else {
            // Scope alone picks the action here: true marks the item on sale, false marks it sold
            // out.
            if (isShopScope) {
                view.markOnSale(goodsId, shopId);
            } else {
                view.markSoldOut(goodsId, shopId);
            }
        }
    }

    /**
     * 提示需要更改沽清设置的子菜
     * @param combo
     */
    private void showUnsupportedComboDialog(ComboSkuConfig combo) {
        List<ComboSkuGroup> groupList = combo.getGroups();
        Set<Long> unsupportedComboItemSkuIdList = new LinkedHashSet<>();

        for (ComboSkuGroup group : groupList) {
            for (ComboSkuItem item : group.getItems()) {
                // Unavailable items are skipped without a lookup.
                if (item.isAvailable()) {
                    ShopStockSummaryVO  stockSummary = ShopStockRepositoryImpl.getInstance().getSummary(false, item.getSkuId());
                    // Any sub-item whose stock type is not NONE is listed as needing a settings
                    // change.
                    if (stockSummary != null && stockSummary.getStockType() != GoodsStockTypeEnum.NONE) {
                        // The id stored is the summary's goods id, which is later used as the key
                        // for the name lookup.
                        unsupportedComboItemSkuIdList.add(stockSummary.getGoodsId());
                    }
                }
            }
        }

        List<String> messageList = new ArrayList<>();
        // The first entry is the header naming the combo; each later entry is one sub-item name.
        messageList.add("如需恢复【" + combo.getName() + "】售卖状态，请更改以下子菜沽清设置");
        if (!CollectionUtils3.isEmpty(unsupportedComboItemSkuIdList)) {
            for (Long skuId : unsupportedComboItemSkuIdList) {
                String skuName = ShopStockRepositoryImpl.getInstance().getDisplayName(skuId);
                // Ids with an empty display name are left out, so the list may show only the
                // header.
                if (!StringUtils2.isEmpty(skuName)) {
                    messageList.add(skuName);
                }
            }
        }

        view.showListDialog("套餐不支持设置沽清", "我知道了", null, messageList)
                .a(new j<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull Boolean perform) {}

                    @Override
                    public void onError(@NonNull Throwable error) {}
                });
    }

    /**
     * 提示套餐中已售罄的子菜
     * @param combo
     */
    private void showSoldOutComboDialog(ComboSkuConfig combo) {
        List<ComboSkuGroup> groupList = combo.getGroups();
        Set<Long> soldOutComboItemSkuIdList = new LinkedHashSet<>();

        // Starts true and turns false at the first group that is not FIX_COMBO. All fixed groups
        // select the wording that any sub-item sells the combo out; otherwise only required ones
        // do.
        boolean isAllFixCombo = true;
        for (ComboSkuGroup group : groupList) {
            if (group.getType() != ComboSkuGroupType.FIX_COMBO) {
                isAllFixCombo = false;
            }
            for (ComboSkuItem item : group.getItems()) {
                if (item.isAvailable()) {
                    ShopStockSummaryVO  stockSummary = ShopStockRepositoryImpl.getInstance().getSummary(false, item.getSkuId());
                    // Only sub-items whose stock type is SELL_OUT are collected here.
                    if (stockSummary != null && stockSummary.getStockType() == GoodsStockTypeEnum.SELL_OUT) {
                        soldOutComboItemSkuIdList.add(stockSummary.getGoodsId());
                    }
                }
            }
        }

        StringBuilder  messageBuilder = new StringBuilder();
        if (isAllFixCombo) {
            messageBuilder.append("任一子菜售罄后套餐自动售罄,如需恢复售卖请更改已售罄子菜沽清设置");
        } else {
            messageBuilder.append("任一必选子菜售罄后套餐自动售罄,如需恢复售卖请更改已售罄子菜沽清设置");
        }
        boolean first = true;
        if (!CollectionUtils3.isEmpty(soldOutComboItemSkuIdList)) {
            // The header and the name list are added only when at least one sold-out sub-item was
            // found; otherwise the message is just the rule sentence.
            messageBuilder.append("，").append(ShopStockRepositoryImpl.getInstance().getRawName(shopId)).append("以下子菜售罄：").append("\n\n");
            for (Long skuId : soldOutComboItemSkuIdList) {
                // Names are joined with 、 between them: ids named A and B give A、B. Empty names
                // are skipped and add no separator.
                String skuName = ShopStockRepositoryImpl.getInstance().getDisplayName(skuId);
                if (!StringUtils2.isEmpty(skuName)){
                    if (!first) messageBuilder.append("、");
                    messageBuilder.append(skuName);
                    first = false;
                }
            }
        }

        view.showConfirmDialog("套餐不支持设置沽清", messageBuilder.toString(), "我知道了", null)
                .a(new j<Boolean>() {
            @Override
            public void onSuccess(@NonNull Boolean perform) {}

            @Override
            public void onError(@NonNull Throwable error) {}
        });
    }

    /**
     * Implemented by ShopPagerPresenter, so that presenter can serve as this object's callback
     * target.
     */
    public interface ShopSoldOutActions {
        void markSoldOut(long skuId, long poiId);
        void markOnSale(long skuId, long poiId);
        Single<Boolean> showConfirmDialog(String title, String message, String confirmText, String cancelText);
        Single<Boolean> showListDialog(String title, String confirmText, String cancelText, List<String>messageList);
    }
}
