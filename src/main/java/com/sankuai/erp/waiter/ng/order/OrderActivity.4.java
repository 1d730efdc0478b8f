package com.sankuai.erp.waiter.ng.order;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.DimenUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateAction3;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignChangeNotifier;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.DishRefundsDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.RefundsAddDishDialog;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends MsgCompatActivity implements BaseMvpView{

    public static ChangeQuickRedirect changeQuickRedirect;

    private OrderViewModel vm;

    /**
     * Builds the grouped actions for the "more" dialog. The first two groups are always present,
     * though they may be empty. The cancel group is added only when the order has no discount. For
     * example, a discounted order with no dishes gives two empty groups.
     */
    private List<List<String>> getOrderActions() {
        // When a patch is set in changeQuickRedirect, the dispatched method runs instead and this
        // body is skipped. The same check opens every method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a9463fdb275583274ba5b9860a2f426", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a9463fdb275583274ba5b9860a2f426", new Class[0], List.class);
        }
        List<List<String>> items = new ArrayList<>();
        items.add(new ArrayList<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                // Dish actions appear only when the order has dishes. "Right now" needs at least
                // one dish not yet serving, and line and urge need at least one serving dish.
                if (!CollectionUtils2.isEmpty(OrderActivity.this.vm.getDishes())) {
                    if (OrderActivity.this.vm.hasNotServingDishes()) {
                        add(ResourceUtils.getString4(R.string.nw_order_action_right_now));
                    }
                    if (OrderActivity.this.vm.hasServingDishes()) {
                        add(ResourceUtils.getString4(R.string.nw_order_action_line_dish));
                        add(ResourceUtils.getString4(R.string.nw_order_action_urge_dish));
                    }
                    add(ResourceUtils.getString4(R.string.nw_order_action_transfer_dish));
                }
            }
        });
        items.add(new ArrayList<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                // Table actions are hidden while the order is discounted.
                if (!OrderActivity.this.vm.isOrderDiscounted()) {
                    add(ResourceUtils.getString4(R.string.nw_order_action_share_table));
                    add(ResourceUtils.getString4(R.string.nw_order_action_change_table));
                    add(ResourceUtils.getString4(R.string.nw_order_action_merge_table));
                }
            }
        });
        if (!vm.isOrderDiscounted()) {
            items.add(new ArrayList<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                {
                    add(ResourceUtils.getString4(R.string.nw_order_action_cancel_order));
                }
            });
        }
        return items;
    }

    private void showRefundsAddDish(OrderDishBean dishBean) {
        if (PatchProxy.isSupport(new Object[]{dishBean}, this, changeQuickRedirect, false, "8bd7f323aa65c0df7a4f0048c1627512", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishBean}, this, changeQuickRedirect, false, "8bd7f323aa65c0df7a4f0048c1627512", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else if (dishBean == null || dishBean.children == null || dishBean.dish == null) {
            ToastUtils.show("该商品为空或加料为空");
        } else {
            // For weighed dishes the dialog gets a count of 1 instead of the dish's own count.
            RefundsAddDishDialog dishDialog = RefundsAddDishDialog.newInstance(dishBean, dishBean.dish.name, dishBean.dish.isWeight ? 1 : dishBean.dish.count);
            dishDialog.show(getSupportFragmentManager(), "tag_refunds_add_dish");
            dishDialog.setOnConfirmListener((v, data, remark) -> {
                // On a false return this listener sends nothing itself. True only adds a log line.
                if (showCampaignInValidDialog(data, 2, () -> showRefundsAddDishConfirm(data, remark))) {
                    LoganLogger.log("退菜导致优惠失效，并弹窗");
                }
            });
        }
    }

    private void showRefundsAddDishConfirm(List<OrderDishBean> dishes, String remark) {
        if (PatchProxy.isSupport(new Object[]{dishes, remark}, this, changeQuickRedirect, false, "f0c4480a93a168d5c5a896bb38ab5bed", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishes, remark}, this, changeQuickRedirect, false, "f0c4480a93a168d5c5a896bb38ab5bed", new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        final String orderId = this.vm.getOrderId();
        // The version is read once, before the request is built, and is sent along with it.
        int versionNo = this.vm.getOrderVersion();
        // An empty refund list sends nothing. The order id and version are read first but are not
        // used in that case.
        if (CollectionUtils2.isEmpty(dishes)) {
            return;
        }
        ActionManager.start(new GoodsOperateAction3(this.vm.getActionOwner(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishes, remark, versionNo)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(Integer data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b21752fcf96d487a746d7edda0b643f0", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b21752fcf96d487a746d7edda0b643f0", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                ToastUtils.showSuccess(R.string.nw_order_action_refunds_add_dish_success);
                // Reload after success so the screen shows the order as the server now holds it.
                OrderActivity.this.vm.loadOrder();
                BusinessMonitor.logOrderBooking("退加料", orderId, GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
            }

            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "2af57f4bb999f6fb81f02e7622926203", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "2af57f4bb999f6fb81f02e7622926203", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                OrderActivity.this.showFailedToastWithReason(errorMessage, R.string.nw_order_action_refunds_add_dish_failed);
                BusinessMonitor.logOrderBooking("退加料", orderId, GoodsRequestFactory.buildDishListText(dishes), errorMessage, getElapsedTime(), errorCode);
            }
        });
    }

    /**
     * Works out how refunding the given dishes would change the order's discounts, using a copy of
     * the order and a temporary cart, then passes the result to the campaign change dialog.
     */
    private boolean showCampaignInValidDialog(final List<OrderDishBean> dishes, int type, OrderCartFactory.Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{dishes, new Integer(type), callback}, this, changeQuickRedirect, false, "b0b1a7620d8394fc259373a88781cb63", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, OrderCartFactory.Callback2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dishes, new Integer(type), callback}, this, changeQuickRedirect, false, "b0b1a7620d8394fc259373a88781cb63", new Class[]{List.class, Integer.TYPE, OrderCartFactory.Callback2.class}, Boolean.TYPE)).booleanValue();
        }
        Order order2 = this.vm.order.getValue();
        // A missing order or an empty refund list returns false without calling the callback, so
        // the caller sends no request in that case.
        if (order2 == null || CollectionUtils2.isEmpty(dishes)) {
            return false;
        }
        // The discount recalculation runs on a copy, so the order held by the view model stays untouched
        Order orignal = (Order) ObjectConverter.convert(order2);
        DishMenuManager.getInstance().resetOrder(orignal);
        DishMenuManager.getInstance().setOrder(orignal);
        DishCart dishCartTmp = DishMenuCache.getInstance().getMenu(orignal.getOrderId()).getDishCart();
        dishCartTmp.setEnabled(false);
        List<OrderDishBean> dishesTmp = OrderDishConverter.toDishBeans(orignal);
        if (!CollectionUtils2.isEmpty(dishesTmp)) {
            // Every dish of the copied order is put into the temporary cart as TEMP, tagged by
            // whether the order's discounts cover it.
            for (OrderDishBean d : dishesTmp) {
                d.isCampaign = DishDiscountUtils.isCampaignDish(orignal.getDiscounts(), d);
                d.dish.setStatus(GoodsStatusEnum.TEMP.getType());
                dishCartTmp.addDish(d, false);
            }
        }
        // Only goods in ORDER status are switched to TEMP in the copy. Goods in any other status
        // keep it.
        for (OrderGoods goods : orignal.goods) {
            if (goods.status == GoodsStatusEnum.ORDER.getType().intValue()) {
                goods.setStatus(GoodsStatusEnum.TEMP.getType());
            }
        }
        List<DiscountHandleResult> discountHandleResults = new ArrayList<>();
        // Each refunded dish gets its own calculation, but they all edit the same temporary cart,
        // so each result also includes the refunds handled before it. Null results are dropped, so
        // the result list can be shorter than the refund list.
        for (final OrderDishBean dish : dishes) {
            DishEvent orderEvent = null;
            // Dishes are matched to order goods by their no field. A refunded dish that is not in
            // the copied order is skipped and adds no result.
            OrderGoods goods2 = CollectionUtils2.findFirst(orignal.goods, og -> TextUtils.equals(og.no, dish.dish.no));
            if (goods2 == null) {
                continue;
            }
            // An unchanged price with a different count is a partial refund (event index 3). The
            // same count removes the dish from the cart (index 2). A changed price only updates
            // the cart price and is sent as index 3.
            if (goods2.price == dish.dish.price) {
                if (goods2.count != dish.dish.count) {
                    orderEvent = new DishEvent.Builder().setIndex(3).addDish(dish).build();
                    final OrderDishBean calDish = CollectionUtils2.findFirst(dishCartTmp.getDishes(), cartDish -> TextUtils.equals(cartDish.dish.no, dish.dish.no));
                    if (calDish == null) {
                        continue;
                    }
                    // The cart keeps what remains after the refund. For example, 5 ordered and 2
                    // refunded leaves a count of 3.
                    calDish.dish.count = goods2.count - dish.dish.count;
                } else {
                    orderEvent = new DishEvent.Builder().setIndex(2).addDish(dish).build();
                    dishCartTmp.removeDishesMatching(cartDish -> TextUtils.equals(cartDish.dish.no, dish.dish.no));
                }
            } else {
                dishCartTmp.findByDishNo(dish.dish.no).dish.price = dish.dish.price;
                orderEvent = new DishEvent.Builder().setIndex(3).addDish(dish).build();
            }
            DiscountHandleResult res = new OrderCartFactory.Builder().withDishData(dishCartTmp).withOrder(orignal).withCampaignEnabled(false).withEvent(orderEvent).build().calculate();
            if (res != null) {
                discountHandleResults.add(res);
            }
        }
        CampaignChangeNotifier.CampaignChangeBuilder campaignChangeNotifier = CampaignChangeNotifier.newBuilder().setCallback(callback).setOriginalOrder(orignal).setDishes(dishes).setNewOrder(order2).setDiscountResults(discountHandleResults).setMode(type);
        // Type 4 does not force the dialog. Both callers here pass 2, so they always request it.
        if (4 != type) {
            campaignChangeNotifier.setShowDialog(true);
        }
        // Returns whatever the notifier returns. The refund request itself is only sent through
        // the callback given to the notifier.
        return campaignChangeNotifier.build().showDiscountChangeDialog();
    }

    private void showRefundDish(@NonNull OrderDishBean item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "1b189a8727cde1a2b8542ddf9f51b016", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "1b189a8727cde1a2b8542ddf9f51b016", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        ArrayList<OrderDishBean> dishes = new ArrayList<>();
        dishes.add(item);
        DishRefundsDialog dishRefundsDialog = DishRefundsDialog.newInstance(dishes);
        dishRefundsDialog.setOnRefundListener((v, data, combo, remark) -> {
            if (showCampaignInValidDialog(data, 2, () -> showRefundDishConfirm(data, remark))) {
                LoganLogger.log("退菜导致优惠失效，并弹窗");
            }
        });
        // Without a fragment manager the dialog is not shown, and no refund can start from here.
        if (getSupportFragmentManager() != null) {
            dishRefundsDialog.show(getSupportFragmentManager(), DishRefundsDialog.TAG);
        }
    }

    private void showRefundDishConfirm(List<OrderDishBean> dishes, String remark) {
        if (PatchProxy.isSupport(new Object[]{dishes, remark}, this, changeQuickRedirect, false, "7f7e95cd99a99d560553842e87870b74", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishes, remark}, this, changeQuickRedirect, false, "7f7e95cd99a99d560553842e87870b74", new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        final String orderId = this.vm.getOrderId();
        int versionNo = this.vm.getOrderVersion();
        // An empty order id shows a message and sends no request. Unlike the add-on refund path,
        // the dish list is not checked for emptiness here.
        if (!TextUtils.isEmpty(orderId)) {
            ActionManager.start(new GoodsOperateAction3(this.vm.getActionOwner(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishes, remark, versionNo)) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onData(Integer data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "572309485c2c1f0595cf9b02b4de33cc", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "572309485c2c1f0595cf9b02b4de33cc", new Class[]{Integer.class}, Void.TYPE);
                        return;
                    }
                    ToastUtils.showSuccess(R.string.nw_order_action_refunds_dish_success);
                    OrderActivity.this.vm.loadOrder();
                    BusinessMonitor.logOrderBooking("退菜", orderId, GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
                }

                @Override
                public void onBusinessError(int errorCode, String errorMessage) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "8dff07bc74ab07b23a2c5617a3859881", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "8dff07bc74ab07b23a2c5617a3859881", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    OrderActivity.this.showFailedToastWithReason(errorMessage, R.string.nw_order_action_refunds_dish_failed);
                    BusinessMonitor.logOrderBooking("退菜", orderId, GoodsRequestFactory.buildDishListText(dishes), errorMessage, getElapsedTime(), errorCode);
                }
            });
        } else {
            DimenUtils.show(R.string.nw_order_empty_oder, new Object[0]);
        }
    }

    private void showMorePopupWindow(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "26bcdf2b1b82671d9024cd2501de2f25", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "26bcdf2b1b82671d9024cd2501de2f25", new Class[]{View.class}, Void.TYPE);
        } else if (getSupportFragmentManager() != null) {
            // The chosen action is handed on by its displayed title text. The dialog is closed
            // afterwards without requiring saved state.
            DishMenuDialogManager.getInstance().showActionDialog(getSupportFragmentManager(), getOrderActions(), true, (dialogFragment, title) -> {
                onItemClick(title);
                dialogFragment.dismissAllowingStateLoss();
            });
        }
    }
}
