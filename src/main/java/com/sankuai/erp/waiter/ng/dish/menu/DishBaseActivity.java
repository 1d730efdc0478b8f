/*
 * Base screen for ordering dishes that runs table and order operations on the shared DishCart and
 * closes itself through RxBus events. Every operation that succeeds ends in exitDish, which clears
 * the cart and posts a ComboDishEvent. Each live instance subscribed in initRxBus receives that
 * event on the main thread and finishes, handing back the result code from its launch intent if
 * one was given. A DismissAction event clears both the menu cache and the cart without closing the
 * screen. Order-change messages and onResume feed the change handling inherited from
 * MsgCompatActivity.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.OrderNoteAction;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.event.action.DismissAction;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 点菜基类
 */
@Deprecated
public abstract class DishBaseActivity extends MsgCompatActivity {

    /**
     * Window in milliseconds used by isShake to tell a repeated action from a new one.
     */
    private static final long M_DEFAULT_DURATION = 600L;
    /**
     * Starts at 0, so isShake returns false until updateShakeTime has been called once.
     */
    private long mCurrentTime;
    protected static final int REQUEST_CODE = 1;
    protected static final String RESULT_CODE = "RESULT_CODE";
    /**
     * -1 means no result was requested; finish forwards only non-negative codes.
     */
    private int mResultCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result code is read before the subscriptions start, so a ComboDishEvent arriving
        // early still finishes with the right result.
        initResultCode();
        initRxBus();
    }

    private void initResultCode() {
        mResultCode = getIntent().getIntExtra(RESULT_CODE, -1);
    }

    /**
     * True while less than 600 ms have passed since updateShakeTime. For example, an update at
     * 10000 ms and a check at 10400 ms give 400 < 600, so true; a check at 10700 ms gives false.
     * Callers are expected to check first and then update.
     */
    public boolean isShake() {
        return System.currentTimeMillis() - mCurrentTime < M_DEFAULT_DURATION? true: false;
    }

    public void updateShakeTime() {
        mCurrentTime = System.currentTimeMillis();
    }

    private void initRxBus() {
        // Both subscriptions go into the inherited mDisposable and observe on the main thread, so
        // finish and the cache clears run on the UI thread. Errors in the stream are only printed.
        mDisposable.add(RxBus.getInstance().toObservable(DishEventTypes.ComboDishEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onComboDishEvent, Throwable::printStackTrace));
        mDisposable.add(RxBus.getInstance().toObservable(DismissAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DishBaseActivity::onDismissAction, Throwable::printStackTrace));
    }

    /**
     * Any posted ComboDishEvent finishes every subscribed instance, including the one that posted
     * it from exitDish.
     */
    protected final void onComboDishEvent(DishEventTypes.ComboDishEvent dishOperateComboEvent) throws Exception {
        this.finish();
    }

    /**
     * Static, so it works only on the shared singletons and never on this screen.
     */
    protected static final void onDismissAction(DismissAction dismissAction) throws Exception {
        //清除缓存
        DishMenuCache.getInstance().clear();
        DishCart.getInstance().clear();
    }

    @Override
    public void finish() {
        // With the default -1, no result is set and the caller gets whatever the platform default
        // is.
        if (mResultCode >= 0) {
            setResult(mResultCode);
        }
        super.finish();
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // The order, its base and the table info must all exist; otherwise the user gets a toast
        // and nothing else happens.
        if (DishCart.getInstance().getOrder() == null ||
                DishCart.getInstance().getTableInfo() == null ||
                DishCart.getInstance().getOrder().getBase() == null) {
            ToastUtils.show("桌台或者订单为空");
            return;
        }
        // An order with a member card logged in cannot be cancelled here; only an informational
        // dialog is shown.
        if (MemberCalculateUtils.hasVipCard(DishCart.getInstance().getOrder())) {
            ConfirmDialogUtils.showDialog(
                    this, 50,
                    ResourceUtils.getString(R.string.nw_table_has_member_login_tip),
                    ResourceUtils.getString(R.string.nw_messages_button_i_know), null);
            return;
        }
        // The order id and table name are captured now and passed through both dialogs. The table
        // info sent with the action is read again from the cart at confirm time.
        final String orderId = DishCart.getInstance().getOrder().getBase().orderId;
        final String tableName = DishCart.getInstance().getTableInfo().getTableName();
        CancelOrderDialog dialog = CancelOrderDialog.newInstance(tableName);
        // Cancelling takes two steps: this dialog collects a reason, and onCancelOrderConfirmed
        // then asks for a final confirmation.
        dialog.setDismissListener((view, reason) -> onCancelOrderConfirmed(orderId, tableName, view, reason));
        dialog.show(getSupportFragmentManager(), "TAG_CANCEL_ORDER");
    }

    protected void onCancelOrderConfirmed(final String orderId, final String tableName, View parent, final String reason) {

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(ResourceUtils.getString(R.string.nw_order_action_cancel_order_warning));
        dialog.show();
        // The throttled listener drops rapid repeat taps, so one tap burst starts only one cancel
        // action.
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                showLoading("正在撤单，请稍候...");
                ActionManager.start(new OrderNoteAction(DishCart.getInstance().getTableInfo(), orderId,
                        Integer.valueOf(WaiterUser.getInstance().getId()), reason) {
                    @Override
                    public void onData(OrderTO order) {
                        // Both callbacks dismiss the loading view first. On success the screen
                        // exits through exitDish, and then the booking is logged with its elapsed
                        // time.
                        dismissLoading();
                        ToastUtils.showSuccess("撤单成功");
                        exitDish();
                        BusinessMonitor.logOrderBooking("撤单", orderId, "桌台:" + tableName, "", getElapsedTime(), 0);
                    }

                    @Override
                    public void onBusinessError(int errCode, String errMessage) {
                        dismissLoading();
                        // An empty server message falls back to a generic failure text. The raw
                        // message and error code are still logged.
                        ToastUtils.showError(TextUtils.isEmpty(errMessage) ? "撤单失败" : errMessage);
                        BusinessMonitor.logOrderBooking("撤单", orderId, "桌台:" + tableName, errMessage,
                                getElapsedTime(), errCode);
                    }
                });
            }
        });
    }

    /**
     * 清台
     */
    public void cancelTable() {
        // Without table info, the table operations below return silently and show no toast.
        if (DishCart.getInstance().getTableInfo() == null) {
            return;
        }
        TableOperationManager.getInstance().revokeTable(DishCart.getInstance().getTableInfo())
                .subscribe(SubscriberFactory.create(this::onCancelTableResult));
    }

    protected void onCancelTableResult(Boolean bool) {
        // Only a true result exits. A null or false result keeps the screen open.
        if (Boolean.TRUE.equals(bool)) {
            exitDish();
        }
    }

    /**
     * 共享菜台
     */
    public void shareTable() {
        if (DishCart.getInstance().getTableInfo() == null) {
            return;
        }
        TableOperationManager.getInstance().joinTable(this, DishCart.getInstance().getTableInfo())
                .subscribe(SubscriberFactory.create(this::onShareTableResult));
    }

    protected void onShareTableResult(TableComboTO tableComboTO) {
        // A non-null combo result means the share succeeded; null keeps the screen open.
        if (tableComboTO != null) {
            exitDish();
        }
    }

    /**
     * 换台
     */
    public void changeTable() {
        if (DishCart.getInstance().getTableInfo() == null) {
            return;
        }
        TableOperationManager.getInstance().transferTable(this, DishCart.getInstance().getTableInfo())
                .subscribe(SubscriberFactory.create(this::onChangeTableResult));
    }

    protected void onChangeTableResult(TableComboTO tableComboTO) {
        if (tableComboTO != null) {
            exitDish();
        }
    }

    /**
     * 并台
     */
    public void mergeTableOrder() {
        if (DishCart.getInstance().getTableInfo() == null) {
            return;
        }
        TableOperationManager.getInstance().mergeTable(this, DishCart.getInstance().getTableInfo())
                .subscribe(SubscriberFactory.create(this::onMergeTableOrderResult));
    }

    protected void onMergeTableOrderResult(TableComboTO tableComboTO) {
        if (tableComboTO != null) {
            exitDish();
        }
    }

    /**
     * 退出点菜
     */
    public void exitDish() {
        // The cart is cleared before the event is posted, so the finishing screens and anything
        // else listening see an empty cart.
        DishCart.getInstance().clear();
        RxBus.getInstance().post(new DishEventTypes.ComboDishEvent());
    }

    @Override
    public void handleOrderMsg(Message order) {
        // Messages may arrive off the UI thread, so the change handling is posted to it. The true
        // flag here differs from the false used in onResume.
        AppUtils.runOnUiThread(() -> onOrderChanged(true, R.string.nw_order_msg_change_no_jump));
    }

    @Override
    public String getOrderId() {
        // Without table info, an error is logged and an empty id is returned instead of null.
        if (null != DishCart.getInstance().getTableInfo()) {
            return DishCart.getInstance().getTableInfo().getOrderId();
        }
        LoganLogger.error("OrderChangeMessage", "getOrderId getTableInfo return null!");
        return "";
    }

    @Override
    public void refreshOrder() {
        // Refreshing means returning to the table screen through the inherited jumpToTable.
        jumpToTable();
    }

    @Override
    public void onResume() {
        LoganLogger.info("OrderChangeMessage", "订单是否改变：" + mOrderHasChanged);
        // A change recorded while the screen was hidden is handled once here. The flag is reset so
        // the next resume does not repeat it, and this runs before super.onResume.
        if (mOrderHasChanged) {
            dealChanged(false, mLastMessageRes);
            mOrderHasChanged = false;
        }

        super.onResume();
    }
}
