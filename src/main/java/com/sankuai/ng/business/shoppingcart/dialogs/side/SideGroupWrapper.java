/*
 * 加料弹窗中的一个加料分组：分组规则及组内的加料单品。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.side;

import com.sankuai.ng.config.sdk.goods.SideGroupGoods;

import java.util.List;

public class SideGroupWrapper {
    private SideGroupGoods rule;
    private List<SideItem> items;

    public SideGroupGoods getRule() {
        return rule;
    }

    public List<SideItem> getItems() {
        return items;
    }
}
