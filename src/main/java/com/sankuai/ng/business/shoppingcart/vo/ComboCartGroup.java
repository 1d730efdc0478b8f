/*
 * A CartGroup used as the element type of CampaignConfig's combo group list.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.List;

public class ComboCartGroup extends CartGroup {

    public ComboCartGroup(int count, String name) {
        super(count, name);
    }

    public ComboCartGroup(int count, long key, String name) {
        super(count, key, name);
    }

    public ComboCartGroup(int count, int weight, String name) {
        super(count, weight, name);
    }

    /**
     * Applies the same filter as CartGroup.getGoodsList: only rows where isSpecialType holds, with
     * a non-empty goods list and a count above 0, contribute. The result is a new list on every
     * call.
     */
    @Override
    public List<IGoods> getGoodsList() {
        List<IGoods> goods = new ArrayList<>();
        List<CartItem> items = getItems();
        if (!CollectionUtils2.isEmpty(items)) {
            for (CartItem item : items) {
                if (item.isSpecialType() && !CollectionUtils2.isEmpty(item.getGoodsList()) && item.getCount() > 0) {
                    goods.addAll(item.getGoodsList());
                }
            }
        }
        return goods;
    }
}
