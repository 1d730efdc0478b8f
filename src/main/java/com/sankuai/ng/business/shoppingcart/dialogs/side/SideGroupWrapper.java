/*
 * 加料弹窗中的一个加料分组：分组规则及组内的加料单品。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.side;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Flattens one side-group rule into a list of SideItem rows. The constructor walks every SideGroup
 * in the rule and every SkuRef in it, filling the count and the price text. The getters then
 * expose the rule and the built list.
 */
public class SideGroupWrapper {
    private SideGroupGoods rule;
    private List<SideItem> items;

    /**
     * 按分组规则列出组内每个加料规格，份数取本菜已点的份数（没有为 0），价格取加料价格表（没有时取配置价，免费时为 0）
     */
    public SideGroupWrapper(SideGroupGoods rule, Map<Long, GoodsPrice2<SkuRef>> priceMap,
                            Map<Long, Integer> salesCount, boolean comboInner, boolean free) {
        this.rule = rule;
        this.items = new ArrayList<>();
        // A null rule or null group list leaves an empty item list, never null, so callers can
        // iterate getItems without a check.
        if (rule == null || rule.getSideGroups() == null) {
            return;
        }
        for (SideGroup sideGroup : rule.getSideGroups()) {
            // Null groups and groups with no sku list are skipped; the other groups still
            // contribute their items.
            if (sideGroup == null || sideGroup.getSkuRefs() == null) {
                continue;
            }
            for (SkuRef sku : sideGroup.getSkuRefs()) {
                // Counts are keyed by sku id; a null map or a missing key gives 0 portions.
                Integer count = salesCount == null ? null : salesCount.get(sku.getSkuId());
                // The group id is the rule's id, shared by every item from this rule, and the name
                // passed in is the SideGroup's name.
                SideItem item = new SideItem(sku.getSpuId(), sku.getSkuId(), rule.getId(), sideGroup.getName(),
                        count == null ? 0 : count);
                GoodsPrice2<SkuRef> price = priceMap == null ? null : priceMap.get(sku.getSkuId());
                // The price is chosen in order: free gives 0, then the price-table entry, then the
                // sku's configured price. Example: free false and sku 12 has an entry, so its
                // price.price is formatted; with no entry, sku.getPrice() is used.
                item.setPriceText(MoneyUtils.formatPriceWithSymbol(free ? 0 : price != null ? price.price : sku.getPrice()));
                items.add(item);
            }
        }
    }

    public SideGroupGoods getRule() {
        return rule;
    }

    public List<SideItem> getItems() {
        return items;
    }
}
