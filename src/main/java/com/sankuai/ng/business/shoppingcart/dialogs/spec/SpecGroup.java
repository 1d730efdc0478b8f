/*
 * 点菜弹窗中的一个做法分组：组内做法、已选做法，以及是否为菜品自身关联的分组。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;

import java.util.ArrayList;
import java.util.List;

public class SpecGroup {

    private final GoodsProductionGroup group;
    private final boolean related;
    private final List<SpecDetail> items = new ArrayList<>();

    public SpecGroup(GoodsProductionGroup group, boolean related, List<Long> selectedMethodIds) {
        this.group = group;
        this.related = related;
        if (group.getCookMethods() != null) {
            for (CookMethodRef method : group.getCookMethods()) {
                SpecDetail detail = new SpecDetail(method);
                detail.setSelected(selectedMethodIds != null && selectedMethodIds.contains(method.getId()));
                items.add(detail);
            }
        }
    }

    public long getId() {
        return group.getId();
    }

    public String getName() {
        return group.getName();
    }

    public boolean isRelated() {
        return related;
    }

    public List<SpecDetail> getItems() {
        return items;
    }

    public List<SpecDetail> getSelectedItems() {
        List<SpecDetail> selected = new ArrayList<>();
        for (SpecDetail detail : items) {
            if (detail.isSelected()) {
                selected.add(detail);
            }
        }
        return selected;
    }

    /** 已选做法的 id */
    public List<Long> getMethodIds() {
        List<Long> ids = new ArrayList<>();
        for (SpecDetail detail : getSelectedItems()) {
            ids.add(detail.getMethodId());
        }
        return ids;
    }
}
