/*
 * Keeps an order screen in step with order-change pushes. The activity subscribes to
 * OrderMessageRegistry in onCreate and unsubscribes in onDestroy. handleMessage keeps only
 * messages about the order from getOrderId() whose fromDeviceId differs from
 * AppHelper.getLoginStatus(), and handleData maps each message type to a callback on the UI
 * thread. Each callback ends in onOrderChanged, which shows a non-cancelable dialog whose button
 * refreshes the order or jumps to NavigateMainActivity, or, for refresh-only changes while another
 * activity is current, sets mOrderHasChanged so onResume refreshes later. Subclasses supply the
 * order id and the refresh.
 */
package com.sankuai.erp.waiter.ng.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.event.OrderMessageRegistry;
import com.sankuai.erp.waiter.ng.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialogFragment;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.common.BroadcastDataTO;

/**
 * desc 消息处理兼容的Activity，兼容所有收到消息更新订单的逻辑，统一处理
 */
public abstract class MsgCompatActivity extends WaiterBaseActivity implements MessageHandler {

    /**
     * Patch hook read by every PatchProxy check in this class; when PatchProxy reports support,
     * accessDispatch handles the call and the method body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag used by every AppLog call in this class.
     */
    protected static final String TAG = "OrderChangeMessage";
    /**
     * Set when a refresh-only change arrives while another activity is current; onResume consumes
     * it with one refreshOrder call and clears it, so several missed changes collapse into a
     * single refresh.
     */
    protected boolean mOrderHasChanged;
    /**
     * Resource id of the message from the latest deferred change, overwritten by each new one.
     */
    protected int mLastMessageRes;

    public MsgCompatActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0aa6e5e94697f2a6e8fd90b4e728585f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0aa6e5e94697f2a6e8fd90b4e728585f", new Class[0], Void.TYPE);
        } else {
            // Starts with no pending change, so the first onResume does not refresh.
            mOrderHasChanged = false;
        }
    }

    /**
     * Built on the first dealChanged call and reused afterwards, so this field holds at most one
     * dialog instance per activity; each call replaces its message and button listener.
     */
    private ConfirmDialogFragment mOrderChangeConfirmDialog;

    /**
     * 注册订单推送消息监听
     */
    public void registerMsgHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f20d894913603f78a822dd4a081c6860", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f20d894913603f78a822dd4a081c6860", new Class[0], Void.TYPE);
        } else {
            // Subscribes this activity as the MessageHandler so handleMessage starts receiving
            // pushes; paired with unRegisterMsgHandler from onDestroy.
            OrderMessageRegistry.subscribeOrderMessages(this);
        }
    }

    /**
     * 注销消息监听
     */
    public void unRegisterMsgHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5856941e1274f425a3ad4a72dc444534", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5856941e1274f425a3ad4a72dc444534", new Class[0], Void.TYPE);
        } else {
            OrderMessageRegistry.unsubscribeOrderMessages(this);
        }
    }

    public void jumpToTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43fa10ae5cb5bb1619cc98182e7fe711", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43fa10ae5cb5bb1619cc98182e7fe711", new Class[0], Void.TYPE);
        } else {
            // Starts NavigateMainActivity; this method does not finish the current activity.
            startActivity(new Intent(this, NavigateMainActivity.class));
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a4a85ea891b958a5be0a2a511accb74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a4a85ea891b958a5be0a2a511accb74", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        AppLog.info(TAG, "订单改变状态：" + this.mOrderHasChanged);
        // Applies changes deferred while another activity was current with a single refreshOrder,
        // then clears the flag; no dialog is shown on this path.
        if (this.mOrderHasChanged) {
            refreshOrder();
            this.mOrderHasChanged = false;
        }
    }

    public void dealChanged(boolean needJumpToTable, int messageRes) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needJumpToTable ? (byte) 1 : (byte) 0), new Integer(messageRes)}, this, changeQuickRedirect, false, "2145e1b89eb99a6de147f69ce83ff254", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needJumpToTable ? (byte) 1 : (byte) 0), new Integer(messageRes)}, this, changeQuickRedirect, false, "2145e1b89eb99a6de147f69ce83ff254", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Fixed settings are applied only when the instance is first built. Because the dialog is
        // not cancelable, back presses and outside touches do not dismiss it, so the user must
        // press the right button.
        if (this.mOrderChangeConfirmDialog == null) {
            this.mOrderChangeConfirmDialog = new ConfirmDialogFragment();
            this.mOrderChangeConfirmDialog.setButtonMode(2);
            this.mOrderChangeConfirmDialog.setCancelable(false);
            this.mOrderChangeConfirmDialog.setRightButtonText(R.string.nw_messages_button_i_know);
        }
        // The message and listener are replaced on every call, so when a second change arrives the
        // dialog carries the latest message and jump choice.
        this.mOrderChangeConfirmDialog.setMessage(messageRes);
        this.mOrderChangeConfirmDialog.setRightButtonListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8c1a86309c0db86e857c6905aa211a4b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8c1a86309c0db86e857c6905aa211a4b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // ExtraDishEvent is posted on RxBus before either branch, so its subscribers
                // receive it whether the page jumps or refreshes.
                RxBus.getInstance().post(new DishEventTypes.ExtraDishEvent());
                // needJumpToTable is captured from the dealChanged call that set this listener:
                // true opens NavigateMainActivity, false reloads through refreshOrder.
                if (needJumpToTable) {
                    MsgCompatActivity.this.jumpToTable();
                } else {
                    MsgCompatActivity.this.refreshOrder();
                }
            }
        });
        ConfirmDialogUtils.showFragment(this, this.mOrderChangeConfirmDialog);
    }

    /**
     * 处理数据更新逻辑
     *
     * @param needJumpToTable 是否跳转桌位页
     * @param messageRes      消息
     */
    public void onOrderChanged(boolean needJumpToTable, int messageRes) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needJumpToTable ? (byte) 1 : (byte) 0), new Integer(messageRes)}, this, changeQuickRedirect, false, "394570295c65486f3a6da3bed9c262a4", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needJumpToTable ? (byte) 1 : (byte) 0), new Integer(messageRes)}, this, changeQuickRedirect, false, "394570295c65486f3a6da3bed9c262a4", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (!needJumpToTable && ActivityTracker.getInstance().getCurrentActivity() != this) {
            AppLog.info(TAG, "订单改变状态，记录订单变更");
            this.mOrderHasChanged = true;
            this.mLastMessageRes = messageRes;
        } else {
            AppLog.info(TAG, "订单改变状态，当前页面直接处理");
            dealChanged(needJumpToTable, messageRes);
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "b3bdca93d72e4effeadde2368f9bcc44", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "b3bdca93d72e4effeadde2368f9bcc44", new Class[]{Message.class}, Void.TYPE);
            return;
        }
        // Empty messages and a null parse result are ignored. A broadcast is kept when either its
        // orderId or its targetOrderId equals getOrderId(), so the pages for both orders in a
        // merge receive it; TextUtils.equals counts two nulls as equal.
        if (message != null && !TextUtils.isEmpty(message.data)) {
            LogHelper.debug("ls-socket", message);
            BroadcastDataTO broadcastDataTO = JsonUtils.fromJson(message.data, BroadcastDataTO.class);
            if (broadcastDataTO != null && (TextUtils.equals(broadcastDataTO.getOrderId(), getOrderId()) || TextUtils.equals(broadcastDataTO.getTargetOrderId(), getOrderId()))) {
                // A message whose fromDeviceId equals AppHelper.getLoginStatus() is dropped before
                // any callback runs.
                if (AppHelper.getLoginStatus() == message.fromDeviceId) {
                    return;
                }
                // handleData is public and not final, so a subclass can replace the per-type
                // routing below.
                handleData(message, broadcastDataTO);
            }
        }
    }

    /**
     * 实现了兼容其他界面接受到的消息事件
     *
     * @param message          消息
     * @param broadcastDataTO  消息体
     */
    public void handleData(Message message, BroadcastDataTO broadcastDataTO) {
        if (PatchProxy.isSupport(new Object[]{message, broadcastDataTO}, this, changeQuickRedirect, false, "731579d5dc56cfc62b96d22ba764fff1", 4611686018427387904L, new Class[]{Message.class, BroadcastDataTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, broadcastDataTO}, this, changeQuickRedirect, false, "731579d5dc56cfc62b96d22ba764fff1", new Class[]{Message.class, BroadcastDataTO.class}, Void.TYPE);
            return;
        }
        // First chain: every callback here passes needJumpToTable false. Callbacks are posted with
        // AppUtils.runOnUiThread so that dialog and ActivityTracker work happens on the UI thread,
        // whatever thread delivered the message.
        if (TextUtils.equals(message.msgType, MessageEnum.ORDER_PAY_CHANGED.getType())) {
            AppUtils.runOnUiThread(() -> onPayChanged());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_DISCOUNT_CHANGED.getType())) {
            AppUtils.runOnUiThread(() -> onDiscountChanged());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_GOODS_CHANGED.getType())) {
            AppUtils.runOnUiThread(() -> onGoodsChanged());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_TABLE_CHANGED.getType())) {
            AppUtils.runOnUiThread(() -> onTableChanged());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_TABLE_MERGE.getType()) && TextUtils.equals(broadcastDataTO.getTargetOrderId(), getOrderId())) {
            AppUtils.runOnUiThread(() -> onTableMergeChanged());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_SERVICE_FEE_CHANGED.getType()) && TextUtils.equals(broadcastDataTO.getOrderId(), getOrderId())) {
            AppUtils.runOnUiThread(() -> onServiceFeeChanged());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_PAY_C_SCAN_B_RESULT.getType()) && TextUtils.equals(broadcastDataTO.getOrderId(), getOrderId())) {
            AppUtils.runOnUiThread(() -> onCScanBResult());
        }
        // Second chain, checked independently of the first: every callback here passes
        // needJumpToTable true to onOrderChanged.
        if (TextUtils.equals(message.msgType, MessageEnum.ORDER_CHECKOUT.getType())) {
            AppUtils.runOnUiThread(() -> onCheckout());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_CANCEL.getType())) {
            AppUtils.runOnUiThread(() -> onCancel());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_STRIKE.getType())) {
            AppUtils.runOnUiThread(() -> onStrike());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_TABLE_UNION.getType())) {
            AppUtils.runOnUiThread(() -> onTableUnion());
        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_TABLE_MERGE.getType()) && TextUtils.equals(broadcastDataTO.getOrderId(), getOrderId())) {
            AppUtils.runOnUiThread(() -> onTableMergeResult());
        }
        // ORDER_PLACE goes to the handleOrderMsg hook on the calling thread, not posted to the UI
        // thread, so an override that touches views must switch threads itself.
        if (TextUtils.equals(message.msgType, MessageEnum.ORDER_PLACE.getType())) {
            handleOrderMsg(message);
        }
    }

    /**
     * Id of the order this page shows, compared with each broadcast's orderId and targetOrderId.
     */
    public abstract String getOrderId();

    /**
     * Reloads the order; called from onResume for deferred changes and from the dialog button when
     * no jump is needed.
     */
    public abstract void refreshOrder();

    /**
     * Hook for ORDER_PLACE messages; does nothing unless overridden.
     */
    public void handleOrderMsg(Message message) {
    }

    /**
     * The refresh-only callbacks, this one through onCScanBResult, pass needJumpToTable false and
     * differ only in the message resource, so they can be deferred until the page is current
     * again. Being final, subclasses cannot change what they pass.
     */
    public final void onPayChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d5f14a7d7783375d42beafebc2e06d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d5f14a7d7783375d42beafebc2e06d7", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(false, R.string.nw_order_msg_change_no_jump);
        }
    }

    public final void onDiscountChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31fadbf788799c7ffe0199e0c64418d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31fadbf788799c7ffe0199e0c64418d9", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(false, R.string.nw_order_msg_change_discount);
        }
    }

    public final void onGoodsChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41e43fbaa2fa5d6260ef9cc6f0d813cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41e43fbaa2fa5d6260ef9cc6f0d813cc", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(false, R.string.nw_order_msg_change_goods);
        }
    }

    public final void onTableChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9452d3f9fe2672c97972331014ef95a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9452d3f9fe2672c97972331014ef95a6", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(false, R.string.nw_order_msg_change_table);
        }
    }

    public final void onTableMergeChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57c0c9593c21b770810a439e5e7a4efa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57c0c9593c21b770810a439e5e7a4efa", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(false, R.string.nw_order_msg_change_merge_table);
        }
    }

    public final void onServiceFeeChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b469199399269ca915b485852c9be565", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b469199399269ca915b485852c9be565", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(false, R.string.nw_order_msg_service_fee_changed);
        }
    }

    public final void onCScanBResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f105b670f81f632967bf57beeab75d80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f105b670f81f632967bf57beeab75d80", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(false, R.string.nw_order_msg_c_scan_b);
        }
    }

    /**
     * Checkout, cancel, strike, union and merge-result pass needJumpToTable true, so the dialog is
     * shown at once and its button opens NavigateMainActivity.
     */
    public final void onCheckout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "979b8e6d2d66bd45cc35f31d90165cdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "979b8e6d2d66bd45cc35f31d90165cdd", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(true, R.string.nw_order_msg_checkout);
        }
    }

    public final void onCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "baa513578cefd1db3acdd85b8426682a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "baa513578cefd1db3acdd85b8426682a", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(true, R.string.nw_order_msg_cancel);
        }
    }

    public final void onStrike() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a4504b6bc1cf41c8fe0fa867987ff26", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a4504b6bc1cf41c8fe0fa867987ff26", new Class[0], Void.TYPE);
        } else {
            // Strike uses the default message resource.
            onOrderChanged(true, R.string.nw_order_msg_default);
        }
    }

    public final void onTableUnion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2253caf1185f607ef3d1385208b46f1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2253caf1185f607ef3d1385208b46f1a", new Class[0], Void.TYPE);
        } else {
            onOrderChanged(true, R.string.nw_order_msg_union);
        }
    }

    public final void onTableMergeResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cf87084a4f3a87419271cdf6d3ddbaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cf87084a4f3a87419271cdf6d3ddbaa", new Class[0], Void.TYPE);
        } else {
            // Reuses the merge-table message of onTableMergeChanged, but with a jump instead of a
            // refresh.
            onOrderChanged(true, R.string.nw_order_msg_change_merge_table);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a3aed3e3cc490b5c4744602036dbfd13", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a3aed3e3cc490b5c4744602036dbfd13", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate and lasts until onDestroy, not only while resumed,
        // which is how a page in the background can record deferred changes.
        registerMsgHandler();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "447f321da57dfb6719d53c1c52a7fcf5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "447f321da57dfb6719d53c1c52a7fcf5", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unsubscribes after super.onDestroy so the registry stops delivering pushes to this
        // destroyed activity.
        unRegisterMsgHandler();
    }
}
