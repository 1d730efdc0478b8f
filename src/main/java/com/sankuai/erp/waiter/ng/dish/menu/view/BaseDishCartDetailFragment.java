/*
 * Runs a dish detail view that either adds a new dish to a cart or replaces an existing cart dish
 * with an edited copy. bindDish must run first: it records the mode, keeps the original dish in
 * edit mode, and works on the result of cloneCompleted, which reaches the store only on a
 * confirmed close. onCloseClick checks the working dish in order (amount, count, weight, stock),
 * stops at the first failure, and otherwise writes it into the bound store. It then logs the
 * booking when the shared cart holds an order, and dismisses.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.Collections;

public class BaseDishCartDetailFragment extends AbsDishDetailFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in edit mode; it is the entry that replaceDish swaps out on close.
     */
    protected OrderDishBean originalDish;
    private DishCart menuDataStore;

    public BaseDishCartDetailFragment() {
        // When PatchProxy reports support for this member, the call is dispatched through it; in
        // the other methods the local body is then skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56ebd5ac0ff55f5b272dcdca9743f178", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56ebd5ac0ff55f5b272dcdca9743f178", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCloseClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1db538544864d8c19dad6a603bf34d19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1db538544864d8c19dad6a603bf34d19", new Class[0], Void.TYPE);
            return;
        }
        super.onCloseClick();
        if (!isMethodsReady()) {
            return;
        }
        // A null result counts as zero, which passes the amount check below.
        OrderCalculateResult result = calculateOrder();
        long reductionBasePrice = result == null ? 0L : result.getReductionBasePrice();
        // Reject negative amounts and amounts at the very top of the long range
        if (reductionBasePrice > 9223372036854775806L || reductionBasePrice < 0L) {
            ToastUtils.show("所选菜品金额超过订单限额，请重新选择");
            return;
        }
        // Each failed check returns before dismiss, so the view stays open for correction.
        if (orderDish.dish.count <= 0) {
            ToastUtils.show("商品数量不能为0");
            return;
        }
        // Weight is checked only for dishes with isWeight set; other dishes pass whatever their
        // weight field holds.
        if (orderDish.dish.isWeight && orderDish.dish.weight <= 0.0) {
            ToastUtils.show("商品重量不能为0");
            return;
        }
        // When checkStock returns false this method shows no toast of its own and just returns.
        if (!checkStock(orderDish, OrderDishUtils.getDishQuantity(orderDish))) {
            return;
        }
        // In edit mode the working dish takes the original's place in the store; otherwise it is
        // added as a new entry.
        if (this.readOnly) {
            menuDataStore.replaceDish(originalDish, orderDish);
            // The log reads the order from the manager's singleton cart, a different type from the
            // bound store, and is skipped when that cart has no order.
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("编辑菜品", com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDish)), "", 0L, 0);
            }
        } else {
            menuDataStore.addDishAndNotify(orderDish);
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("添加菜品", com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDish)), "", 0L, 0);
            }
        }
        dismiss();
    }

    public final void bindDish(OrderDishBean orderDish, DishCart menuDataStore, boolean readOnly) {
        if (PatchProxy.isSupport(new Object[]{orderDish, menuDataStore, new Byte(readOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "191c41827c257787942f437294cbe31e", 4611686018427387904L, new Class[]{OrderDishBean.class, DishCart.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDish, menuDataStore, new Byte(readOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "191c41827c257787942f437294cbe31e", new Class[]{OrderDishBean.class, DishCart.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.readOnly = readOnly;
        if (this.readOnly) {
            // In add mode originalDish is not cleared, so it keeps any value from an earlier
            // binding.
            this.originalDish = orderDish;
        }
        // Edits go to the cloned dish, and the store sees it only through onCloseClick.
        this.orderDish = orderDish.cloneCompleted();
        this.menuDataStore = menuDataStore;
        refreshAllViews();
    }

    @Override
    public void refreshAllViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1dbaf05562e48365fce3aeeaeca8f09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1dbaf05562e48365fce3aeeaeca8f09", new Class[0], Void.TYPE);
            return;
        }
        // Skips the refresh until bindDish has set both the working dish and the store.
        if (this.orderDish == null || this.menuDataStore == null) {
            return;
        }
        super.refreshAllViews();
    }

    @Override
    public boolean shouldPickDefaultSku() {
        // A default SKU is picked only when adding, so a dish opened for editing keeps its current
        // SKU.
        return !this.readOnly;
    }

    @Nullable
    @Override
    public OrderDishBean getParentBean() {
        // Null when adding, unless an earlier edit binding left a value behind.
        return this.originalDish;
    }

    @Override
    public boolean isFlavorEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e9df5b530459f662eb4b8b0c86e49f0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e9df5b530459f662eb4b8b0c86e49f0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Whether flavors are enabled comes from the global FlavorChecker setting, not from the
        // bound dish.
        return FlavorChecker.isDefaultFlavor();
    }
}
