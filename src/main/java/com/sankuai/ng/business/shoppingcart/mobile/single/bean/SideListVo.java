/*
 * 点菜弹窗的加料列表：菜品 spu、各加料分组，以及是否套餐内菜品、加料是否免费。
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.bean;

import com.sankuai.ng.business.shoppingcart.dialogs.side.SideGroupWrapper;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideItem;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SideListVo {
    private GoodsConfig goodsSpu;
    private List<SideGroupWrapper> groupVoList;
    private boolean combo;
    private boolean free;

    /**
     * 没有可选的加料
     */
    public boolean isEmpty() {
        // Builds the whole flattened list just to test for emptiness, so the cost grows with the
        // number of items. A null groupVoList counts as empty, and so do groups that are all null.
        return getSkuVoList().isEmpty();
    }

    /**
     * 各分组的加料单品，按分组顺序排成一列
     */
    public List<SideItem> getSkuVoList() {
        // Returns a new list on every call, so changes to it never reach groupVoList. For example,
        // groups [A with 2 items, null, B with 1 item] give 3 items in the order A1, A2, B1.
        List<SideItem> items = new ArrayList<>();
        if (groupVoList != null) {
            for (SideGroupWrapper group : groupVoList) {
                if (group != null && group.getItems() != null) {
                    items.addAll(group.getItems());
                }
            }
        }
        return items;
    }
}
