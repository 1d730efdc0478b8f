/*
 * Puts one item's choice into the builder during buildChoice. The key is the item's config SKU,
 * the combo SKU and the item's group id, the same key shape bindGoodsToChoices and
 * createChildGoods use. Weighed items also pass their unit amount; all others pass only the
 * selection count. The combo SKU is read from the helper at each call.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;

final class ComboPutConsumer implements BiConsumer<ComboItemChoice.Builder, ComboItemVo> {

    private final ComboVoHelper comboHelper;

    private ComboPutConsumer(final ComboVoHelper comboHelper) {
        this.comboHelper = comboHelper;
    }

    public static BiConsumer<ComboItemChoice.Builder, ComboItemVo> create(final ComboVoHelper comboHelper) {
        return new ComboPutConsumer(comboHelper);
    }

    @Override
    public void accept(final ComboItemChoice.Builder builder, final ComboItemVo item) {
        GoodsSpecs specs = new GoodsSpecs(item.getItemConfig().getSkuId(),
                comboHelper.comboSpu.getSkuId(),
                item.getGroupIdValue());
        if (item.isByWeight()) {
            builder.put(specs, item.getSelectionCount(), item.getUnitAmount());
        } else {
            builder.put(specs, item.getSelectionCount());
        }
    }
}
