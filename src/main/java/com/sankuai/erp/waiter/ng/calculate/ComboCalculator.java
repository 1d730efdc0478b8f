/*
 * Rebuilds a combo dish entry. It can first place a cloned dish into the combo's child list, then
 * sets the combo's unit count and stamps qualifying children and grandchildren as combo parts,
 * each linked to its parent by a freshly drawn number. insertDish runs before the stamping loop so
 * an inserted child is stamped too. It also swaps dishBean for a clone, so later edits land on
 * that clone. The result carries the rebuilt dishBean and the order.
 */
package com.sankuai.erp.waiter.ng.calculate;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.ls.order.common.GoodsGroupTypeEnum;

/**
 * @Description: 套餐计算器
 */
public class ComboCalculator extends OrderCalculator {

    /**
     * Returns the bean unchanged when no modifying setter was called; setReplace and setOrder
     * alone do not count as changes.
     */
    @Override
    public CalculateResult2 build() {
        if (!modified) {
            return new CalculateResult2().setDishBean(dishBean).setOrder(order);
        }

        insertDish();
        dishBean.dish.isCombo = true;
        int spuCount = dishBean.dish.spuCount;
        // The unit count is reset when a quantity was given or the current count is not positive:
        // quantity 0 with spuCount 0 gives 1, quantity 3 gives 3, and quantity 0 with spuCount 2
        // keeps 2.
        if (quantity > 0 || spuCount <= 0) {
            spuCount = Math.max(quantity, 1);
            dishBean.dish.spuCount = spuCount;
            dishBean.dish.count = spuCount;
        }

        // Only children whose extra is a combo SKU, whose count is positive and whose parent
        // carries a combo group are stamped; others are left as they are.
        for (OrderDishBean childBean : dishBean.children) {
            if (childBean.extra instanceof PosComboSkuV1TO) {
                if (childBean.dish != null && childBean.dish.count > 0) {
                    PosComboGroupV1TO group = null;
                    if (childBean.parent.extra instanceof PosComboGroupV1TO) {
                        group = (PosComboGroupV1TO) childBean.parent.extra;
                    }
                    if (group == null) {
                        continue;
                    }
                    childBean.dish.isCombo = true;
                    // A new number is drawn on each build, so the parent links written below must
                    // be set after it.
                    childBean.dish.no = UUIDUtil.randomUUID();
                    childBean.dish.parentNo = dishBean.dish.no;
                    childBean.dish.isComboContainSidePrice = dishBean.dish.isComboContainSidePrice;
                    childBean.dish.isComboContainMethodPrice = dishBean.dish.isComboContainMethodPrice;
                    //可选组
                    if (group.type == GoodsGroupTypeEnum.OPTIONAL.getType()) {
                        childBean.dish.groupId = (int) group.id;
                        childBean.dish.groupType = GoodsGroupTypeEnum.OPTIONAL.getType();
                    } else {
                        //固定组
                        childBean.dish.groupType = GoodsGroupTypeEnum.FIX.getType();
                    }
                    childBean.dish.spuCount = dishBean.dish.spuCount;
                    // Combo members carry zero price.
                    childBean.dish.actualPrice = 0L;
                    childBean.dish.totalPrice = 0L;

                    if (CollectionUtils.isEmpty(childBean.children)) {
                        continue;
                    }

                    // Grandchildren get the same combo flags and unit count and are linked to the
                    // child's freshly drawn number.
                    for (OrderDishBean bean : childBean.children) {
                        if (bean.dish == null) {
                            continue;
                        }
                        bean.dish.isCombo = true;
                        bean.dish.spuCount = dishBean.dish.spuCount;
                        bean.dish.isComboContainSidePrice = dishBean.dish.isComboContainSidePrice;
                        bean.dish.isComboContainMethodPrice = dishBean.dish.isComboContainMethodPrice;
                        bean.dish.no = UUIDUtil.randomUUID();
                        bean.dish.parentNo = childBean.dish.no;
                    }
                }
            }
        }

        // As in the unmodified path, the order is passed on.
        return new CalculateResult2().setDishBean(dishBean).setOrder(order);
    }

    /**
     * Does nothing when no dish was set or the combo has no children. Otherwise the new child goes
     * at the end of the contiguous run of children sharing dish.parent (compared by reference),
     * or, with replace, over the first child in that run with the same skuId.
     */
    private void insertDish() {
        if (dish == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(dishBean.children)) {
            return;
        }
        OrderDishBean newDishBean = dish.cloneCompleted();
        if (clearChildren) {
            newDishBean.children = null;
        }
        if (clearAttrs) {
            newDishBean.dish.attrs = null;
            newDishBean.dish.attrPrice = 0;
        }
        // Example: with children A(p1), B(p2), C(p2), D(p3), dish.parent p2 and no replace, the
        // scan matches B and C, breaks at D, and position 3 puts the new child after C.
        int position = 0;
        boolean appended = false;
        boolean found = false;
        for (; position < dishBean.children.size(); position++) {
            OrderDishBean exist = dishBean.children.get(position);
            if (exist.parent == dish.parent) {
                if (replace) {
                    if (dish.dish.skuId == exist.dish.skuId) {
                        found = true;
                        break;
                    }
                }
                appended = true;
            } else {
                // Leaving a run that already matched ends the scan; before any match, other
                // parents are skipped.
                if (appended) {
                    break;
                }
            }
        }

        // The bean is cloned before editing, and the clone replaces dishBean for the rest of
        // build.
        dishBean = dishBean.cloneCompleted();
        // Position equals the size when nothing matched or the run ends the list, so the child is
        // appended.
        if (position < dishBean.children.size()) {
            // A replacement keeps the existing child object and swaps in only its dish and
            // children.
            if (replace && found) {
                dishBean.children.get(position).dish = newDishBean.dish;
                dishBean.children.get(position).children = newDishBean.children;
            } else {
                dishBean.children.add(position, newDishBean);
            }
        } else {
            dishBean.children.add(newDishBean);
        }
    }

}
