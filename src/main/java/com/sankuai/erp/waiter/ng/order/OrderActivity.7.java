package com.sankuai.erp.waiter.ng.order;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.DimenUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateAction2;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateUpdateAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.DishTransferDialog;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The order screen's dish actions. Urge, line and undo line confirm and then send a goods-operate
 * request for the selected dishes, and transfer opens a table picker. Every successful request
 * reloads the order and is recorded through BusinessMonitor.
 */
public class OrderActivity extends MsgCompatActivity implements BaseMvpView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    private OrderViewModel vm;

    private void showOrderUrge() {
        // When changeQuickRedirect supplies a replacement for this method, the dispatched version
        // runs and the body below is skipped. Every method here follows the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53f1e0d2bdaa65364a00372ce407f61e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53f1e0d2bdaa65364a00372ce407f61e", new Class[0], Void.TYPE);
            return;
        }
        // Urge and line offer only serving dishes, while transfer offers all dishes from
        // vm.getDishes().
        List<OrderDishBean> servingDishes = this.vm.getServingDishes();
        if (servingDishes.isEmpty()) {
            DimenUtils.showMessage("没有需要操作的菜品");
            return;
        }
        DishSelectDialog dishSelectDialog = new DishSelectDialog(this, servingDishes);
        dishSelectDialog.setTitle(R.string.nw_order_action_urge_dish);
        dishSelectDialog.show();
        // The callback is attached after show(). Selections made through it lead to the multi-dish
        // urge confirmation.
        dishSelectDialog.setCallback(new DishSelectionListener(this));
    }

    private void showDishUrge(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "13c7593ae599f6ba3839f986d42657b2", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "13c7593ae599f6ba3839f986d42657b2", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else if (orderDishBean == null || orderDishBean.dish == null) {
            LoganLogger.logError(TAG, "菜品数据为空");
        } else {
            ArrayList<OrderDishBean> arrayList = new ArrayList<>();
            arrayList.add(orderDishBean);
            showUrgeConfirm(arrayList);
        }
    }

    private void showUrgeConfirm(ArrayList<OrderDishBean> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "9dd0e76fcfc93b8dc5631a3c1da9d62b", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "9dd0e76fcfc93b8dc5631a3c1da9d62b", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(arrayList)) {
            LoganLogger.logError(TAG, "没有需要操作的菜品");
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage(ResourceUtils.getString(R.string.nw_order_action_urge_dish_warning));
            confirmDialog.show();
            // Confirmation goes through a throttled listener, so quick repeated taps on confirm do
            // not each start a request.
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8d93120014469652c35710b699cd652b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8d93120014469652c35710b699cd652b", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String orderId = OrderActivity.this.vm.getOrderId();
                    // The order version is taken at click time and sent with the request. The same
                    // arrayList instance is reused later for the monitor log when the response
                    // comes back.
                    final int orderVersion = OrderActivity.this.vm.getOrderVersion();
                    // With no order id, only a message is shown and no request is started.
                    if (TextUtils.isEmpty(orderId)) {
                        DimenUtils.showMessage(R.string.nw_order_empty_oder, new Object[0]);
                    } else {
                        // Urge uses GoodsOperateUpdateAction, while line and undo use
                        // GoodsOperateAction2. The empty string argument is passed unchanged in
                        // all three.
                        ActionManager.start(new GoodsOperateUpdateAction(OrderActivity.this.vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, arrayList, "", orderVersion)) {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onData(Integer num) {
                                if (PatchProxy.isSupport(new Object[]{num}, this, patchRedirect, false, "584fe815694aa1c9cf4899bdcc35c741", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{num}, this, patchRedirect, false, "584fe815694aa1c9cf4899bdcc35c741", new Class[]{Integer.class}, Void.TYPE);
                                    return;
                                }
                                ToastUtils.showSuccess(R.string.nw_order_action_urge_dish_success);
                                // The order is reloaded after success so the dish list shows the
                                // server's updated state rather than the local one.
                                OrderActivity.this.vm.loadOrder();
                                // The order id is read from the view model again when the response
                                // arrives. The line and undo actions instead log the id captured
                                // at click time.
                                BusinessMonitor.logOrderBooking("催菜", OrderActivity.this.vm.getOrderId(), GoodsRequestFactory.toGoodsOperateList(arrayList), "", getElapsedTime(), 0);
                            }

                            @Override
                            public void onBusinessError(int i, String str) {
                                if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, patchRedirect, false, "4d625d24ba36a3075dbd9ca38b9d41f2", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, patchRedirect, false, "4d625d24ba36a3075dbd9ca38b9d41f2", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                                    return;
                                }
                                // The server's reason is shown when present, with the urge-failed
                                // text as fallback. The code and reason are also logged.
                                OrderActivity.this.showFailedToastWithReason(str, R.string.nw_order_action_urge_dish_failed);
                                BusinessMonitor.logOrderBooking("催菜", OrderActivity.this.vm.getOrderId(), GoodsRequestFactory.toGoodsOperateList(arrayList), str, getElapsedTime(), i);
                            }
                        });
                    }
                }
            });
        }
    }

    private void showOrderLine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a85defbcd7cb5c4ff0025ad01ea62d8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a85defbcd7cb5c4ff0025ad01ea62d8e", new Class[0], Void.TYPE);
            return;
        }
        List<OrderDishBean> servingDishes = this.vm.getServingDishes();
        if (servingDishes.isEmpty()) {
            DimenUtils.showMessage("没有需要操作的菜品");
            return;
        }
        DishSelectDialog dishSelectDialog = new DishSelectDialog(this, servingDishes);
        dishSelectDialog.setTitle(R.string.nw_order_action_line_dish);
        dishSelectDialog.show();
        dishSelectDialog.setCallback(new DishLineSelectionListener(this));
    }

    private void showDishLine(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "d019fa9a71313786b8aa6d0f1fb0ab7b", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "d019fa9a71313786b8aa6d0f1fb0ab7b", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else if (orderDishBean == null || orderDishBean.dish == null) {
            LoganLogger.logError(TAG, "菜品数据为空");
        } else {
            ArrayList<OrderDishBean> arrayList = new ArrayList<>();
            arrayList.add(orderDishBean);
            // A dish whose performanceStatus is 1 gets the undo confirmation; every other value,
            // including unset ones, gets the line confirmation. The single dish is wrapped in a
            // list first so it goes through the same confirm path as a multi-dish selection.
            if (orderDishBean.dish.performanceStatus == 1) {
                showUndoLineDishConfirm(arrayList);
            } else {
                showLineDishConfirm(arrayList);
            }
        }
    }

    private void showLineDishConfirm(ArrayList<OrderDishBean> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "9d70bc959332ad9bc820f96cd0453177", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "9d70bc959332ad9bc820f96cd0453177", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(arrayList)) {
            LoganLogger.logError(TAG, "没有需要操作的菜品");
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            // With more than one dish, the message shows the count instead of a name.
            if (arrayList.size() > 1) {
                confirmDialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_action_line_dish_warning_multi, Integer.valueOf(arrayList.size())));
            } else {
                // With exactly one dish, the message names it, which requires dish to be non-null.
                // Only showDishLine checks that; dishes arriving from the selection dialog are
                // used as given.
                confirmDialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_action_line_dish_warning, arrayList.get(0).dish.name));
            }
            confirmDialog.show();
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a6cfb77afcea10eeff4d88fab41be2c0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a6cfb77afcea10eeff4d88fab41be2c0", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String orderId = OrderActivity.this.vm.getOrderId();
                    final int orderVersion = OrderActivity.this.vm.getOrderVersion();
                    if (TextUtils.isEmpty(orderId)) {
                        DimenUtils.showMessage(R.string.nw_order_empty_oder, new Object[0]);
                    } else {
                        ActionManager.start(new GoodsOperateAction2(OrderActivity.this.vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, arrayList, "", orderVersion), false) {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onData(Integer num) {
                                if (PatchProxy.isSupport(new Object[]{num}, this, patchRedirect, false, "8e1aff4b95c00bf9bf5d295a743a3410", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{num}, this, patchRedirect, false, "8e1aff4b95c00bf9bf5d295a743a3410", new Class[]{Integer.class}, Void.TYPE);
                                    return;
                                }
                                ToastUtils.showSuccess(R.string.nw_order_action_lined_success);
                                OrderActivity.this.vm.loadOrder();
                                // This log uses the order id captured when confirm was tapped,
                                // even if the view model has moved to another order since.
                                BusinessMonitor.logOrderBooking("划菜", orderId, GoodsRequestFactory.toGoodsOperateList(arrayList), "", getElapsedTime(), 0);
                            }

                            @Override
                            public void onBusinessError(int i, String str) {
                                if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, patchRedirect, false, "54d4d84ddff4de1fc1e48fe5a9a83d89", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, patchRedirect, false, "54d4d84ddff4de1fc1e48fe5a9a83d89", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                                    return;
                                }
                                OrderActivity.this.showFailedToastWithReason(str, R.string.nw_order_action_lined_failed);
                                BusinessMonitor.logOrderBooking("划菜", orderId, GoodsRequestFactory.toGoodsOperateList(arrayList), str, getElapsedTime(), i);
                            }
                        });
                    }
                }
            });
        }
    }

    private void showUndoLineDishConfirm(ArrayList<OrderDishBean> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "539f25467dcfddfb4a063b250f2c7e63", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "539f25467dcfddfb4a063b250f2c7e63", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(arrayList)) {
            LoganLogger.logError(TAG, "没有需要操作的菜品");
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            if (arrayList.size() > 1) {
                confirmDialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_action_undo_line_dish_warning_multi, Integer.valueOf(arrayList.size())));
            } else {
                confirmDialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_action_undo_line_dish_warning, arrayList.get(0).dish.name));
            }
            confirmDialog.show();
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "9b3c523c807b5f8b40b6679f0659c251", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9b3c523c807b5f8b40b6679f0659c251", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String orderId = OrderActivity.this.vm.getOrderId();
                    final int orderVersion = OrderActivity.this.vm.getOrderVersion();
                    if (TextUtils.isEmpty(orderId)) {
                        DimenUtils.showMessage(R.string.nw_order_empty_oder, new Object[0]);
                    } else {
                        // This builds the same request as the line action. The trailing true
                        // instead of false is the only difference between undoing and lining.
                        ActionManager.start(new GoodsOperateAction2(OrderActivity.this.vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, arrayList, "", orderVersion), true) {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onData(Integer num) {
                                if (PatchProxy.isSupport(new Object[]{num}, this, patchRedirect, false, "d0f07dce985e580cb5acc64af8206f3c", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{num}, this, patchRedirect, false, "d0f07dce985e580cb5acc64af8206f3c", new Class[]{Integer.class}, Void.TYPE);
                                    return;
                                }
                                ToastUtils.showSuccess(R.string.nw_order_action_undo_lined_success);
                                OrderActivity.this.vm.loadOrder();
                                // The action label here has a leading space, unlike the failure
                                // log at 257.
                                BusinessMonitor.logOrderBooking(" 取消划菜", orderId, GoodsRequestFactory.toGoodsOperateList(arrayList), "", getElapsedTime(), 0);
                            }

                            @Override
                            public void showMessage(String str) {
                                if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "ee8a90836fab44d6bb9c79908dbcd566", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "ee8a90836fab44d6bb9c79908dbcd566", new Class[]{String.class}, Void.TYPE);
                                    return;
                                }
                                OrderActivity.this.showFailedToastWithReason(str, R.string.nw_order_action_undo_lined_failed);
                                BusinessMonitor.logOrderBooking("取消划菜", orderId, GoodsRequestFactory.toGoodsOperateList(arrayList), "", getElapsedTime(), 0);
                            }
                        });
                    }
                }
            });
        }
    }

    private void showOrderTransfer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d5bdc9fe41f71fb4752b47e752c2ad6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d5bdc9fe41f71fb4752b47e752c2ad6", new Class[0], Void.TYPE);
            return;
        }
        // This works on a copy, so removeMatching below changes only this list and never the one
        // the view model returned.
        List arrayList = new ArrayList(this.vm.getDishes());
        // The emptiness check runs before the discount filter. If the filter removes every dish,
        // the dialog still opens with an empty list.
        if (arrayList.isEmpty()) {
            DimenUtils.showMessage("没有需要操作的菜品");
            return;
        }
        Order order = this.vm.getOrder();
        // Dishes are filtered only when an order exists and carries discounts. A null order, or
        // one without discounts, offers every dish for transfer.
        if (order != null && !CollectionUtils2.isEmpty(order.discounts)) {
            // Dishes matched by OrderTransferDishFilter are dropped from the offer.
            CollectionUtils2.removeMatching(arrayList, new OrderTransferDishFilter(order));
        }
        DishSelectDialog dishSelectDialog = new DishSelectDialog(this, arrayList);
        dishSelectDialog.setTitle(R.string.nw_order_action_transfer_dish);
        dishSelectDialog.show();
        dishSelectDialog.setCallback(new DishTransferSelectionListener(this));
    }

    /**
     * The order must be non-null because order.discounts is read without a check. The result is
     * whatever DishDiscountUtils.applyRemainingDiscounts returns for this dish against the order's
     * discounts.
     */
    public static final boolean _lambda$showOrderTransfer$65$OrderActivity(Order order, OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{order, orderDishBean}, null, changeQuickRedirect, true, "d07388f2672cf0822dfd9b71cd73daf6", 4611686018427387904L, new Class[]{Order.class, OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order, orderDishBean}, null, changeQuickRedirect, true, "d07388f2672cf0822dfd9b71cd73daf6", new Class[]{Order.class, OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return DishDiscountUtils.applyRemainingDiscounts(order.discounts, orderDishBean);
    }

    /**
     * Only dishes chosen in the transfer selection reach here, and an empty list is logged instead
     * of opening the dialog.
     */
    private void showDishTransfer(ArrayList<OrderDishBean> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "e6208790c7641f478a0e74d658b0521d", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "e6208790c7641f478a0e74d658b0521d", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(arrayList)) {
            LoganLogger.logError(TAG, "没有需要操作的菜品");
        } else {
            // The transfer dialog is given the current table so the user can choose a different
            // one.
            DishTransferDialog newInstance = DishTransferDialog.newInstance(arrayList, this.vm.getTableInfo());
            // The dialog is shown under DishTransferDialog.FRAGMENT_TAG before the listener is
            // set. The listener routes the chosen dishes and table back to this activity.
            newInstance.show(getSupportFragmentManager(), DishTransferDialog.FRAGMENT_TAG);
            newInstance.setListener(new DishTransferListener(this));
        }
    }

    /**
     * The handler for a finished transfer selection. An empty or null selection shows a message
     * and starts nothing.
     */
    public final void _lambda$showDishTransfer$67$OrderActivity(View view, List list, TableComboTO tableComboTO, String str) {
        if (PatchProxy.isSupport(new Object[]{view, list, tableComboTO, str}, this, changeQuickRedirect, false, "cd25204fa4cecb5d955a903e629dab3b", 4611686018427387904L, new Class[]{View.class, List.class, TableComboTO.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, list, tableComboTO, str}, this, changeQuickRedirect, false, "cd25204fa4cecb5d955a903e629dab3b", new Class[]{View.class, List.class, TableComboTO.class, String.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils2.isEmpty(list)) {
            // The value returned by showCampaignInValidDialog is used only to decide whether to
            // write the info log. The selected dishes, target table and string are handed to
            // DishTransferConfirmCallback.
            if (showCampaignInValidDialog(list, 1, new DishTransferConfirmCallback(this, list, str, tableComboTO))) {
                LoganLogger.logInfo("转菜导致优惠失效，并弹出提示窗口");
            }
        } else {
            DimenUtils.showMessage("选择的菜品为空");
        }
    }
}
