/*
 * Sets each item's stock status from a SKU stock check sized to the combo quantity.
 * refreshStockStatus runs it over all items, and isSelectionValid later reads the status it
 * leaves.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.utils.GoodsStockUtils;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType;

import java.math.BigDecimal;

final class ComboStockAdjuster implements Consumer<ComboItemVo> {

    private final ComboVoHelper comboHelper;
    /**
     * Captured at creation, so a later change to the helper's quantity does not affect this
     * instance.
     */
    private final int quantity;

    private ComboStockAdjuster(final ComboVoHelper comboHelper, final int quantity) {
        this.comboHelper = comboHelper;
        this.quantity = quantity;
    }

    public static Consumer<ComboItemVo> create(final ComboVoHelper comboHelper, final int quantity) {
        return new ComboStockAdjuster(comboHelper, quantity);
    }

    @Override
    public void accept(final ComboItemVo item) {
        // Need is step quantity times combo quantity; for example, step 2 and quantity 3 ask for
        // 6.
        BigDecimal needNums = new BigDecimal(item.getStepQuantity() * quantity);
        // Fixed or required items pass their own unit quantity to the check; all other items pass
        // one.
        BigDecimal unitNums = item.isFixedOrRequired() ? item.getUnitQuantity() : BigDecimal.ONE;
        item.setStockStatus(GoodsStockUtils.toStockStatus(
                comboHelper.getStockService()
                        .checkStock(new StockCheckParam(KtStockType.SKU, item.getSkuId(), needNums, unitNums)),
                item.getUnitText()));
    }
}
