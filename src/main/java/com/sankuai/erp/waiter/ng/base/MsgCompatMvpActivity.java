/*
 * Base activity that listens for order push messages, keeps only those about the order this screen
 * shows, and turns each relevant type into a confirmation dialog that either refreshes the order
 * or sends the user to the table screen. It subscribes in onCreate and unsubscribes in onDestroy.
 * handleMessage parses the JSON payload and filters it, handleData picks a handler by message type
 * and posts it to the UI thread, and onOrderChanged either shows the dialog now or defers the
 * change. A deferred change sets mOrderHasChanged, which onResume consumes by calling
 * refreshOrder. Subclasses supply getOrderId and refreshOrder.
 */
package com.sankuai.erp.waiter.ng.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.event.OrderMessageRegistry;
import com.sankuai.erp.waiter.ng.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpActivity;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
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

public abstract class MsgCompatMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> implements MessageHandler {
    /**
     * Set only by onOrderChanged when a refresh-only change arrives while another activity is in
     * front; cleared in onResume after the refresh.
     */
    protected boolean mOrderHasChanged = false;
    /**
     * String resource of the most recently deferred change; each later deferral overwrites the
     * earlier one.
     */
    protected int mLastMessageRes;
    protected static final String TAG = "OrderChangeMessage";

    /**
     * Built lazily on the first dealChanged call and reused for every later message, with only its
     * text and button listener replaced.
     */
    private ConfirmDialogFragment mOrderChangeConfirmDialog;

    public MsgCompatMvpActivity() {
        super();
    }

    public abstract void refreshOrder();

    /**
     * Hook for ORDER_PLACE messages; the default does nothing. It runs on whatever thread
     * delivered the message, not through runOnUiThread.
     */
    public void handleOrderMsg(Message message) {

    }

    /**
     * Paired with unRegisterMsgHandler; onCreate and onDestroy call the two, so the activity is
     * subscribed for its whole lifetime.
     */
    public void registerMsgHandler() {
        OrderMessageRegistry.subscribeOrderMessages(this);
    }

    public void unRegisterMsgHandler() {
        OrderMessageRegistry.unsubscribeOrderMessages(this);
    }
    /**
     * 跳转到选择桌页面
     */
    public void jumpToTable() {
        startActivity(new Intent(this, NavigateMainActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.info(TAG, "订单改变状态：" + mOrderHasChanged);
        // A deferred change is applied here by refreshing silently, with no dialog. The flag is
        // cleared afterwards so the next resume does not refresh again.
        if (mOrderHasChanged) {
            refreshOrder();
            mOrderHasChanged = false;
        }
    }

    /**
     * 处理订单相关的长连接消息
     *
     * @param message         消息
     * @param broadcastDataTO 广播数据
     */
    public void handleData(Message message, BroadcastDataTO broadcastDataTO) {
        /*长连接消息处理*/
        if (TextUtils.equals(message.msgType, MessageEnum.ORDER_PAY_CHANGED.getType())) {
            // handleData runs two independent if-chains. This first chain covers changes the
            // screen can absorb (toTable false). The second chain covers changes that end the
            // order here (toTable true). Each handler is posted to the UI thread because the
            // dialog and refresh touch views.
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderPayChanged();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_DISCOUNT_CHANGED.getType())) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderDiscountChanged();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_GOODS_CHANGED.getType())) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderGoodsChanged();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_TABLE_CHANGED.getType())) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderTableChanged();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_TABLE_MERGE.getType())
                && TextUtils.equals(broadcastDataTO.getTargetOrderId(), getOrderId())) {
            // 当前订单为并桌目标
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderTableMerge();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_SERVICE_FEE_CHANGED.getType())) {
            // 不是当前订单的服务费提示消息则返回
            if (!TextUtils.equals(broadcastDataTO.getOrderId(), getOrderId())) {
                // Returning ends handleData entirely. This skips nothing relevant, because the
                // later chains test other message types.
                return;
            }
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderServiceFeeChanged();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_PAY_C_SCAN_B_RESULT.getType())) {
            // 不是当前订单的C扫B提示消息则返回
            if (!TextUtils.equals(broadcastDataTO.getOrderId(), getOrderId())) {
                return;
            }

            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderCScanBResult();
                }
            });
        }

        // Checkout, cancel, strike and union all lead to the table screen via onOrderChanged(true,
        // …).
        if (TextUtils.equals(message.msgType, MessageEnum.ORDER_CHECKOUT.getType())) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderCheckout();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_CANCEL.getType())) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderCancel();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_STRIKE.getType())) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderDefault();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_TABLE_UNION.getType())) {
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderUnion();
                }
            });

        } else if (TextUtils.equals(message.msgType, MessageEnum.ORDER_TABLE_MERGE.getType())) {
            // The source order of a merge no longer exists on its own, so only the screen showing
            // it is sent away.
            if (!TextUtils.equals(broadcastDataTO.getOrderId(), getOrderId())) {
                return;
            }
            AppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleOrderTableMergeByOrderId();
                }
            });

        }

        /*新订单*/
        if (TextUtils.equals(message.msgType, MessageEnum.ORDER_PLACE.getType())) {
            // New-order messages go straight to the subclass hook without a dialog.
            handleOrderMsg(message);
        }
    }

    private void handleOrderPayChanged() {
        onOrderChanged(false, R.string.nw_order_msg_change_no_jump);
    }

    private void handleOrderDiscountChanged() {
        onOrderChanged(false, R.string.nw_order_msg_change_discount);
    }

    private void handleOrderGoodsChanged() {
        onOrderChanged(false, R.string.nw_order_msg_change_goods);
    }

    private void handleOrderTableChanged() {
        onOrderChanged(false, R.string.nw_order_msg_change_table);
    }

    private void handleOrderTableMerge() {
        onOrderChanged(false, R.string.nw_order_msg_change_merge_table);
    }

    private void handleOrderServiceFeeChanged() {
        onOrderChanged(false, R.string.nw_order_msg_service_fee_changed);
    }

    private void handleOrderCScanBResult() {
        onOrderChanged(false, R.string.nw_order_msg_c_scan_b);
    }

    private void handleOrderCheckout() {
        onOrderChanged(true, R.string.nw_order_msg_checkout);
    }

    private void handleOrderCancel() {
        onOrderChanged(true, R.string.nw_order_msg_cancel);
    }

    private void handleOrderDefault() {
        onOrderChanged(true, R.string.nw_order_msg_default);
    }

    private void handleOrderUnion() {
        onOrderChanged(true, R.string.nw_order_msg_union);
    }

    private void handleOrderTableMergeByOrderId() {
        onOrderChanged(true, R.string.nw_order_msg_change_merge_table);
    }

    @Override
    public void handleMessage(Message message) {
        // Messages that are null or have empty data are dropped before JSON parsing.
        if (message == null || TextUtils.isEmpty(message.data)) {
            return;
        }
        LoganLogger.info("ls-socket", JsonUtils.toJson(message));

        BroadcastDataTO broadcastDataTO = JsonUtils.fromJson(message.data, BroadcastDataTO.class);
        // A message is accepted when either its orderId or its targetOrderId equals this screen's
        // order. Merge targets therefore receive messages naming another order. TextUtils.equals
        // treats two nulls as equal, so a null getOrderId matches a payload with a null id.
        if (broadcastDataTO != null
                && (TextUtils.equals(broadcastDataTO.getOrderId(), getOrderId())
                || TextUtils.equals(broadcastDataTO.getTargetOrderId(), getOrderId()))) {
            // A message whose fromDeviceId equals the value from AppHelper.getLoginStatus() is
            // ignored before dispatch.
            if (AppHelper.getLoginStatus() == message.fromDeviceId) {
                return;
            }

            handleData(message, broadcastDataTO);
        }
    }

    /**
     * For example, a goods change arriving while the user is on a child screen only sets the flag,
     * and onResume refreshes later. A checkout always reaches dealChanged, because toTable
     * bypasses the foreground check.
     */
    public void onOrderChanged(boolean toTable, final int messageRes) {
        //处于后台 or 界面处于上级 -> 进入界面需要刷新
        if (!toTable && ActivityTracker.getInstance().getCurrentActivity() != this) {
            AppLog.info(TAG, "订单改变状态，记录订单变更");
            mOrderHasChanged = true;
            mLastMessageRes = messageRes;
        } else {
            AppLog.info(TAG, "订单改变状态，当前页面直接处理");
            dealChanged(toTable, messageRes);
        }
    }

    public void dealChanged(boolean toTable, final int messageRes) {
        // The dialog is built once. It is non-cancelable, so back presses and outside taps cannot
        // dismiss it, and the right button is the only way to act on the change.
        if (mOrderChangeConfirmDialog == null) {
            mOrderChangeConfirmDialog = new ConfirmDialogFragment();
            mOrderChangeConfirmDialog.setButtonMode(2);
            mOrderChangeConfirmDialog.setCancelable(false);
            mOrderChangeConfirmDialog.setRightButtonText(R.string.nw_messages_button_i_know);
        }
        mOrderChangeConfirmDialog.setMessage(messageRes);
        // The listener is replaced on every call, so the toTable of the latest message decides the
        // action. ExtraDishEvent is posted before the navigation or refresh.
        mOrderChangeConfirmDialog.setRightButtonListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                RxBus.getInstance().post(new DishEventTypes.ExtraDishEvent());
                if (toTable) {
                    jumpToTable();
                } else {
                    refreshOrder();
                }
            }
        });
        ConfirmDialogUtils.showFragment(this, mOrderChangeConfirmDialog);
    }

    /**
     * This id is the sole filter applied by handleMessage and handleData, so it must identify the
     * order currently on screen.
     */
    abstract public String getOrderId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing after super.onCreate means messages can arrive once the base activity has
        // initialised.
        registerMsgHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here means the registry no longer holds this activity after it is
        // destroyed.
        unRegisterMsgHandler();
    }
}
