package com.sankuai.erp.waiter.ng.order;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DimenUtils;
import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.GoodsBatchOperateAction;
import com.sankuai.erp.waiter.ng.action.builder.GoodsTransferAction;
import com.sankuai.erp.waiter.ng.action.builder.OrderNoteAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends MsgCompatActivity implements BaseMvpView {
    private static final String TAG;
    private OrderViewModel vm;

    public final void confirmDishTransfer(List<OrderDishBean> dishes, String targetTableNo, TableComboTO bucketTable) {
        GoodsTransferReq transferReq = GoodsRequestFactory.buildGoodsTransferReq(vm.getOrderId(), dishes, targetTableNo, vm.getOrderVersion(), bucketTable);
        ActionManager.start(new GoodsTransferAction(vm.getTableInfo(), transferReq) {
            @Override
            public void onData(Integer data) {
                ToastUtils.showSuccess(R.string.nw_order_action_transfer_dish_success);
                // Reload after success so the view shows the moved dishes and the next request is
                // built from fresh order data.
                vm.loadOrder();
                // Success logs an empty message and code 0; the failure path logs the server
                // message and code.
                BusinessMonitor.logOrderBooking("转菜", vm.getOrderId(), GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
            }

            @Override
            public void onBusinessError(int code, String message) {
                showFailedToastWithReason(message, R.string.nw_order_action_transfer_dish_failed);
                BusinessMonitor.logOrderBooking("转菜", vm.getOrderId(), GoodsRequestFactory.buildDishListText(dishes), message, getElapsedTime(), code);
            }
        });
    }

    private void showOrderRightNow() {
        List<OrderDishBean> canRushDishes = vm.getNotServingDishes();
        if (canRushDishes.isEmpty()) {
            DimenUtils.showToast("没有需要操作的菜品");
            return;
        }
        DishSelectDialog dialog = new DishSelectDialog(this, canRushDishes);
        dialog.setTitle(R.string.nw_order_action_right_now);
        dialog.show();
        dialog.setCallback(this::showRightNowConfirm);
    }

    private void showDishRightNow(OrderDishBean dish) {
        if (dish == null || dish.dish == null) {
            LoganLogger.log(TAG, "菜品数据为空");
            return;
        }
        ArrayList<OrderDishBean> dish4Call = new ArrayList<>();
        dish4Call.add(dish);
        showRightNowConfirm(dish4Call);
    }

    /**
     * 展示是否起菜的确认窗口
     */
    private void showRightNowConfirm(ArrayList<OrderDishBean> dishesToCall) {
        // The selection dialog can hand back an empty list, so this check logs and stops rather
        // than showing a dialog for zero dishes.
        if (CollectionUtils2.isEmpty(dishesToCall)) {
            LoganLogger.log(TAG, "没有需要操作的菜品");
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        String msg = "";
        // One dish names it in the warning; any other count shows the count. A null single entry
        // leaves the message empty.
        if (dishesToCall.size() == 1) {
            OrderDishBean dish = dishesToCall.get(0);
            if (dish != null) {
                msg = ResourceUtils.getFormattedString(R.string.nw_order_action_right_now_warning, dish.dish.name);
            }
        } else {
            msg = ResourceUtils.getFormattedString(R.string.nw_order_action_right_now_warning_multi, dishesToCall.size());
        }
        confirmDialog.setMessage(msg);
        confirmDialog.show();
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String orderId = vm.getOrderId();
                // Order id and version are read when the user confirms, not when the dialog
                // opened, so a reload in between is reflected in the request and in the log entry.
                int orderVersion = vm.getOrderVersion();
                // An empty order id stops the request at click time, after the dialog was already
                // shown.
                if (TextUtils.isEmpty(orderId)) {
                    DimenUtils.showToast(R.string.nw_order_empty_oder, new Object[0]);
                    return;
                }
                ActionManager.start(new GoodsBatchOperateAction(vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishesToCall, "", orderVersion)) {
                    @Override
                    public void onData(Integer data) {
                        ToastUtils.showSuccess(R.string.nw_order_action_right_now_success);
                        // Reload after success so served state and order data are current for the
                        // next action.
                        vm.loadOrder();
                        BusinessMonitor.logOrderBooking("起菜", orderId, GoodsRequestFactory.buildDishListText(dishesToCall), "", getElapsedTime(), 0);
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        showFailedToastWithReason(message, R.string.nw_order_action_right_now_failed);
                        BusinessMonitor.logOrderBooking("起菜", orderId, GoodsRequestFactory.buildDishListText(dishesToCall), message, getElapsedTime(), code);
                    }
                });
            }
        });
    }

    private void showOrderCancel() {
        // Both are needed: the order supplies the id and the table supplies the name shown in the
        // dialog.
        if (vm.getOrderBase() == null || vm.getTableInfo() == null) {
            DimenUtils.showToast("桌台或者订单为空");
            return;
        }
        // 有会员信息，添加提示，不允许撤单
        if (MemberCalculateUtils.hasVipCard(vm.getOrder())) {
            ConfirmDialogUtils.showDialog(this, 50,
                    ResourceUtils.getString4(R.string.nw_table_has_member_login_tip), ResourceUtils.getString4(R.string.nw_messages_button_i_know), null);
            return;
        }

        // The order id is captured before the reason dialog opens, so the cancel targets this
        // order even if the view model reloads while the dialogs are showing.
        String orderNo = vm.getOrderBase().orderId;
        CancelOrderDialog dialog = CancelOrderDialog.newInstance(vm.getTableInfo().getTableName());
        dialog.show(getSupportFragmentManager(), "tag_cancel_order");
        dialog.setDismissListener((view, reason) -> onCancelReasonConfirmed(orderNo, view, reason));
    }

    /**
     * 选择撤单原因后的响应
     */
    public final void onCancelReasonConfirmed(final String orderNo, View clickedView, final String reason) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(ResourceUtils.getString4(R.string.nw_order_action_cancel_order_warning));
        confirmDialog.show();
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ActionManager.start(new OrderNoteAction(vm.getTableInfo(), orderNo, WaiterUser.getInstance().getId(), reason) {
                    @Override
                    public void onData(OrderTO data) {
                        ToastUtils.showSuccess("撤单成功");
                        // Leave for the table view first; logging needs the table info, so it is
                        // skipped when that is null.
                        jumpToTable();
                        if (vm.getTableInfo() != null) {
                            BusinessMonitor.logOrderBooking("撤单", orderNo, "桌台号:" + vm.getTableInfo().getTableName(), "", getElapsedTime(), 0);
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        // Only the cancel path runs the base error handling before its own toast;
                        // the transfer and call-up paths handle errors entirely here.
                        super.onBusinessError(code, message);
                        showFailedToastWithReason(message, "撤单失败:" + message);
                        if (vm.getTableInfo() != null) {
                            BusinessMonitor.logOrderBooking("撤单", orderNo, "桌台号:" + vm.getTableInfo().getTableName(), message, getElapsedTime(), code);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void refreshOrder() {
        vm.loadOrder();
    }

    @Override
    public String getOrderId() {
        return vm.getOrderId();
    }

    @Override
    public void handleOrderMsg(Message message) {
        // Every order message triggers a full refresh on the UI thread; the message content is not
        // inspected.
        AppUtils.runOnUiThread(this::refreshOnOrderMsg);
    }

    public final void refreshOnOrderMsg() {
        onOrderChanged(true, R.string.nw_order_msg_change_no_jump);
    }


    /**
     * 带原因的toast
     */
    private void showFailedToastWithReason(String message, int toastResID) {
        // A non-empty server message wins over the fallback text.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showError(message);
        } else {
            ToastUtils.showError(ResourceUtils.getString4(toastResID));
        }
    }


    /**
     * 带原因的toast
     */
    private void showFailedToastWithReason(String message, String toastString) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showError(message);
        } else {
            ToastUtils.showError(toastString);
        }
    }

    @Override
    public void onNetReconnect() {
        super.onNetReconnect();
        // Reload after reconnecting so changes made while offline are shown.
        vm.loadOrder();
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        // Returning false keeps the search UI from launching on this screen.
        return false;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Returning null means no action mode, such as a text-selection bar, is started.
        return null;
    }

    @Override
    public void setPresenter(@NonNull BasePresenter presenter) {}

    @Override
    public void showWifiNoConnectDialog(DialogInterface.OnClickListener listener) {}
}
