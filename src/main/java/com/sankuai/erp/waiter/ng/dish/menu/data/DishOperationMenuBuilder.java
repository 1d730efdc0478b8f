/*
 * Builds the action labels for one cart dish's menu. Set the order, dish and cart first;
 * buildOperationMenu returns null when no order is set. Otherwise it starts from a mutable copy of
 * DISH_MENU_ITEMS_A, or of DISH_MENU_ITEMS_B for a dish that takes a discount from the order, and
 * edits it by fixed indices. The order of the edits matters, because each insert or removal shifts
 * the later positions.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

import java.util.ArrayList;
import java.util.List;

public class DishOperationMenuBuilder {
    public static ChangeQuickRedirect redirector;
    private DishCart campaignSource;
    private OrderDishBean dish;
    private Order order;

    public DishOperationMenuBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "3136597b4e0750ae58ce7048751e65b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "3136597b4e0750ae58ce7048751e65b6", new Class[0], Void.TYPE);
        }
    }

    public DishOperationMenuBuilder setCampaignSource(DishCart dishCart) {
        this.campaignSource = dishCart;
        return this;
    }

    public DishOperationMenuBuilder setOrder(Order order2) {
        this.order = order2;
        return this;
    }

    public DishOperationMenuBuilder setDish(OrderDishBean orderDishBean) {
        this.dish = orderDishBean;
        return this;
    }

    public List<String> buildOperationMenu() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "0611a8c49bf4a4a495ccb69caa913ff3", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, redirector, false, "0611a8c49bf4a4a495ccb69caa913ff3", new Class[0], List.class);
        }
        if (this.order == null) {
            return null;
        }
        boolean isCampaignDish = DishDiscountUtils.applyFirstMatchingDiscount(this.order.discounts, this.dish);
        // positions of the "wait call" and "edit" items, shifted while the discount swap item stays first
        int waitCallIndex = 2;
        List<String> arrayList;
        int editIndex;
        if (isCampaignDish) {
            arrayList = new ArrayList<>(DishConstants.DISH_MENU_ITEMS_B);
            OrderDiscount discount;
            // When countDiscountGoods is at most 1, the leading swap item is removed, which
            // leaves the same layout and indices as DISH_MENU_ITEMS_A.
            if (!CollectionUtils2.isEmpty(this.dish.applyDiscounts)
                    && (discount = this.dish.applyDiscounts.get(0)) != null
                    && CampaignUtil.countDiscountGoods(discount, this.campaignSource, this.order) <= 1) {
                arrayList.remove(0);
                editIndex = 0;
            } else {
                // The swap item is kept, so edit and wait call sit one place later than in list A.
                waitCallIndex = 3;
                editIndex = 1;
            }
        } else {
            arrayList = new ArrayList<>(DishConstants.DISH_MENU_ITEMS_A);
            editIndex = 0;
        }
        // For a dish not marked serving, the wait-call label is replaced at the same index by
        // cancel plus that label. This keeps the list length, so editIndex stays valid below. For
        // example, list A becomes edit, remark, cancel wait call, delete.
        if (!this.dish.dish.isServing) {
            arrayList.add(waitCallIndex, "取消" + arrayList.remove(waitCallIndex));
        }
        // Edit is removed for a dish that is not temporary, has several specs and whose price
        // cannot be modified.
        if (!OrderDishUtils.isTempDish(this.dish) && OrderDishUtils.hasMultiSpec(this.dish) && !OrderDishUtils.isPriceModifiable(this.dish)) {
            arrayList.remove(editIndex);
        }
        // The pack or cancel-pack item is inserted at the front only after all index-based edits,
        // since it shifts every position by one.
        if (DishBoxUtils.isPacked(this.dish)) {
            arrayList.add(0, "取消打包");
        } else {
            arrayList.add(0, "打包");
        }
        // The kitchen-print toggle goes just before the last item, so delete stays last. Trace for
        // a plain, serving, unpacked dish not flagged for print: pack, edit, remark, wait call,
        // print kitchen ticket, delete.
        arrayList.add(CollectionUtils2.size(arrayList) - 1, this.dish.isPrintKitchenOperate ? "不打印制作单" : DishConstants.PRINT_KITCHEN_LABEL);
        return arrayList;
    }
}
