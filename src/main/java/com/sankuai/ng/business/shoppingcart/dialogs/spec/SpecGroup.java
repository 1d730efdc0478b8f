/*
 * 点菜弹窗中的一个做法分组：组内做法、已选做法，以及是否为菜品自身关联的分组。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the cook methods of one production group as SpecDetail rows whose selected flags start
 * from the ids passed in. toggle enforces the group's max rule. getSelectedAttr turns the current
 * selection into one COOK attribute for the dish.
 */
public class SpecGroup {

    private final GoodsProductionGroup group;
    private final boolean related;
    /**
     * Built once in the constructor; toggle flips flags on these same objects.
     */
    private final List<SpecDetail> items = new ArrayList<>();

    public SpecGroup(GoodsProductionGroup group, boolean related, List<Long> selectedMethodIds) {
        this.group = group;
        this.related = related;
        // A group with no cook methods yields an empty list; group itself is dereferenced here, so
        // it must be non-null.
        if (group.getCookMethods() != null) {
            for (CookMethodRef method : group.getCookMethods()) {
                SpecDetail detail = new SpecDetail(method);
                // A null selected-id list leaves every method unselected.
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

    /**
     * Rebuilt on each call in item order, so it reflects the latest toggles.
     */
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

    /**
     * 选中或取消组内的一个做法，返回做法现在是否选中；不在组内、或选满分组最多可选数时为 null（不变）。
     * 最多只能选一个的分组，选中一个时取消其它。
     */
    public Boolean toggle(IGoodsAttrValue attr) {
        SpecDetail target = null;
        // There is no break, so if two details share an id the last one is the target.
        for (SpecDetail detail : items) {
            if (detail.getMethodId() == attr.getId()) {
                target = detail;
            }
        }
        if (target == null) {
            return null;
        }
        // A single-choice group is one whose rule exists with a max of exactly 1; a max of 0, or
        // no max, is not single.
        boolean single = group.getRule() != null && group.getRule().hasMax() && group.getRule().getMax() == 1;
        if (!target.isSelected()) {
            // Example: with max 1 and A selected, toggling B clears A, then selects B and returns
            // true.
            if (single) {
                for (SpecDetail detail : items) {
                    detail.setSelected(false);
                }
            } else if (group.getRule() != null && group.getRule().hasMax()
                    && getSelectedItems().size() >= group.getRule().getMax()) {
                // Example: with max 2 and A and B selected, toggling C returns null and nothing
                // changes. Deselecting is never blocked, because this branch runs only for
                // unselected targets.
                return null;
            }
        }
        target.setSelected(!target.isSelected());
        return target.isSelected();
    }

    /** 组内已选做法作为菜品上的一个做法属性；没有已选做法时为 null */
    public IGoodsAttr getSelectedAttr() {
        // The group id and name come from the production group, and the values follow item order.
        List<SpecDetail> selected = getSelectedItems();
        if (selected.isEmpty()) {
            return null;
        }
        GoodsAttr attr = new GoodsAttr();
        attr.setId(getId());
        attr.setName(getName());
        attr.setType(GoodsAttrTypeEnum.COOK);
        List<IGoodsAttrValue> values = new ArrayList<>();
        for (SpecDetail detail : selected) {
            values.add(detail.getAttr());
        }
        attr.setValues(values);
        return attr;
    }
}
