/*
 * Shared presenter logic for the dish menu screens. Each operation reads the current table and
 * order from the DishCart singleton and starts either a remote action or a TableOperationManager
 * observable. Results come back through small Action1 classes to the onX callbacks here. Each
 * successful operation ends in refreshDishMenu, which clears the cart and posts a ComboDishEvent
 * on RxBus. checkCancelOrder performs null guards that cancelOrder does not repeat, so cancelOrder
 * relies on them having passed.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.OrderNoteAction;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

public abstract class DishBasePresenter<V extends BaseContract.BaseView> extends BasePresenter<V>
        implements BaseContract.BasePresenter<V> {
    //取消单
    @Override
    public void checkCancelOrder() {
        // Order, table info and order base must all be present; if any of them is null the user
        // only sees a toast and no dialog opens.
        if (DishCart.getInstance().getOrder() != null &&
                DishCart.getInstance().getTableInfo() != null &&
                DishCart.getInstance().getOrder().getBase() != null) {
            // An order with a member card attached is not cancelled from here: a tip dialog with a
            // single acknowledge button is shown instead and the cancel dialog is skipped.
            if (MemberCalculateUtils.hasVipCard(DishCart.getInstance().getOrder())) {
                ConfirmDialogUtils.showDialog(50,
                        ResourceUtils.getString(R.string.nw_table_has_member_login_tip),
                        ResourceUtils.getString(R.string.nw_messages_button_i_know), null);
                return;
            }
            getView().showCancelOrderDialog();
        } else {
            ToastUtils.show("桌台或者订单为空");
        }
    }

    /**
     * Dereferences the cart's order base and table info with no null checks, so a cart that fails
     * the checkCancelOrder guards throws NullPointerException here. The string argument goes to
     * OrderNoteAction unchanged.
     */
    @Override
    public void cancelOrder(String order) {
        // Order id and table name are copied into finals before the action starts, so both
        // callbacks log the values from the moment of the request even though the refresh in
        // onData clears the cart.
        final String orderNo = DishCart.getInstance().getOrder().getBase().orderId;
        final String tableName = DishCart.getInstance().getTableInfo().getTableName();
        ActionManager.start(new OrderNoteAction(DishCart.getInstance().getTableInfo(),
                orderNo, WaiterUser.getInstance().getId(), order) {
            @Override
            public void onData(OrderTO data) {
                // Both outcomes dismiss the loading view first; success then refreshes the menu
                // and logs error code 0, while failure logs the server's own code.
                DishBasePresenter.this.getView().dismissLoading();
                ToastUtils.showSuccess("撤单成功");
                DishBasePresenter.this.refreshDishMenu();
                BusinessMonitor.logOrderBooking("撤单", orderNo, "桌台:" + tableName, "", getElapsedTime(), 0);
            }

            @Override
            public void onBusinessError(int errorCode, String message) {
                DishBasePresenter.this.getView().dismissLoading();
                // A null or empty server message falls back to a generic failure text.
                ToastUtils.showError(TextUtils.isEmpty(message) ? "撤单失败" : message);
                BusinessMonitor.logOrderBooking("撤单", orderNo, "桌台:" + tableName,
                        message, getElapsedTime(), errorCode);
            }
        });
    }

    /**
     * Sends a revokeTable request for the current table; only a TRUE result, delivered through
     * BooleanSubscriber to onRefreshed, reloads the menu.
     */
    @Override
    public void loadTableCombo() {
        // With no table selected nothing is requested and no callback ever runs.
        if (DishCart.getInstance().getTableInfo() == null) {
            return;
        }
        TableOperationManager.getInstance().revokeTable(DishCart.getInstance().getTableInfo())
                .subscribe(SubscriberFactory.create(new BooleanSubscriber(this)));
    }

    /**
     * Only a true result reloads the menu. Null or false leaves it untouched.
     */
    public final void onRefreshed(Boolean combo) {
        if (Boolean.TRUE.equals(combo)) {
            refreshDishMenu();
        }
    }

    @Override
    public void bindTableCombo() {
        if (DishCart.getInstance().getTableInfo() == null) {
            return;
        }
        // TableOperationManager takes a FragmentActivity, so when the view is any other kind of
        // object the join request is never made.
        if (getView() != null && getView() instanceof FragmentActivity) {
            TableOperationManager.getInstance().joinTable((FragmentActivity) getView(),
                    DishCart.getInstance().getTableInfo())
                    .subscribe(SubscriberFactory.create(new ComboBindSubscriber(this)));
        }
    }

    /**
     * A null result leaves the cart and menu untouched; any non-null combo triggers a full
     * refresh.
     */
    public final void onComboBound(TableComboTO combo) {
        if (combo != null) {
            refreshDishMenu();
        }
    }

    @Override
    public void unbindTableCombo() {
        if (DishCart.getInstance().getTableInfo() == null) {
            return;
        }
        if (getView() != null && getView() instanceof FragmentActivity) {
            // Same FragmentActivity rule as bindTableCombo; the transferTable result reaches
            // onComboUnbound through ComboUnbindSubscriber.
            TableOperationManager.getInstance().transferTable((FragmentActivity) getView(),
                    DishCart.getInstance().getTableInfo())
                    .subscribe(SubscriberFactory.create(new ComboUnbindSubscriber(this)));
        }
    }

    /**
     * Same null rule as onComboBound, applied to transferTable results.
     */
    public final void onComboUnbound(TableComboTO combo) {
        if (combo != null) {
            refreshDishMenu();
        }
    }

    @Override
    public void fetchTableCombo() {
        if (DishCart.getInstance().getTableInfo() == null) {
            return;
        }
        if (getView() != null && getView() instanceof FragmentActivity) {
            // Same FragmentActivity rule; the mergeTable result reaches onComboFetched through
            // ComboFetchSubscriber.
            TableOperationManager.getInstance().mergeTable((FragmentActivity) getView(),
                    DishCart.getInstance().getTableInfo())
                    .subscribe(SubscriberFactory.create(new ComboFetchSubscriber(this)));
        }
    }

    /**
     * Same null rule, applied to mergeTable results.
     */
    public final void onComboFetched(TableComboTO combo) {
        if (combo != null) {
            refreshDishMenu();
        }
    }

    @Override
    public void refreshDishMenu() {
        // The cart is cleared before the event is posted, so by the time any RxBus subscriber
        // receives ComboDishEvent the cart has already been emptied.
        DishCart.getInstance().clear();
        RxBus.getInstance().post(new DishEventTypes.ComboDishEvent());
    }
}
