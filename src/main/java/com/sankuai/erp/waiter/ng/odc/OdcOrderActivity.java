/*
 * Shows one pending delivery order, looked up by the id in the launching intent, and lets staff
 * accept or reject it through confirmation dialogs. onCreate reads the id, passes it to the
 * presenter and asks it to load the order. The view-contract callback refreshOrder fills the
 * header, the dish and pay lists and the status text, and starts a countdown for orders in status
 * 1. A push listener on MSG_CENTER watches for a cancel message naming this order and shows a
 * dialog that closes the screen. onDestroy stops the countdown and removes the listener, and
 * mAmount and mHasHint carry state from refreshOrder to the accept button and the countdown end.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.databinding.NwActivityOdcOrderBinding;
import com.sankuai.erp.waiter.ng.odc.adapter.OdcOrderDishAdapter;
import com.sankuai.erp.waiter.ng.odc.adapter.OdcOrderPayAdapter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcMsgShellBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailBase;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailExtra;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcPayBean;
import com.sankuai.erp.waiter.ng.odc.presenter.OdcOrderContract;
import com.sankuai.erp.waiter.ng.odc.presenter.OdcOrderPresenter;
import com.sankuai.erp.waiter.ng.odc.utils.OdcOrderUtils;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpActivity;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.tech.task.CountDownTicker;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

import java.util.List;

/**
 * 外卖订单待接单界面 <br>
 * 支持订单的接受和拒绝
 */
public class OdcOrderActivity extends MvpActivity<OdcOrderContract.OdcOrderViewContract, OdcOrderContract.OdcOrderPresenterContract> implements OdcOrderContract.OdcOrderViewContract {

    private static final String TAG = "OdcOrderActivity";
    /**
     * Intent extra key: launch stores item.getTaskId() under it, and onCreate reads it back with
     * -1 meaning the extra is absent.
     */
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";

    /**
     * Channel passed to both addListener and removeListener, so the listener removed in onDestroy
     * is the one added in onCreate.
     */
    private static final String MSG_CENTER = "MSG_CENTER";
    /**
     * Message type compared with bean.message.type to detect that the customer cancelled an order.
     */
    private static final String ONLINE_ORDER_CANCEL = "ONLINE_ORDER_CANCEL";
    // 菜单适配器
    private OdcOrderDishAdapter mDishAdapter;
    // 支付列表
    private OdcOrderPayAdapter mPayAdapter;
    private NwActivityOdcOrderBinding mBinding;
    /**
     * 本地订单ID
     */
    private long mOrderId;
    /**
     * 待接受订单计时器:
     */
    private CountDownTicker mCountDownTask;
    /**
     * 已展示提示文案时，超时后不再覆盖状态文案。
     */
    private boolean mHasHint = false;

    /**
     * Amount from the last refreshOrder that had no hint; the accept button checks it against the
     * limit. It stays 0 until such a refresh, and a refresh with a hint keeps the previous value.
     */
    private long mAmount = 0;
    /**
     * Held in a field so the very same handler object is given to addListener and removeListener;
     * a fresh this::onMessage at removal need not be the same object and could leave the listener
     * registered.
     */
    private MessageHandler mMessageHandler = this::onMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlebarTheme(false);
        setContentView(R.layout.nw_activity_odc_order);
        Intent intent = getIntent();
        // Without an intent there is no order id to show, so the screen closes before anything
        // else is set up.
        if (intent == null) {
            finish();
            return;
        }
        // A missing extra yields -1; the view is still built, but no order is loaded, and the
        // content stays as the layout defines it.
        mOrderId = intent.getLongExtra(KEY_ORDER_ID, -1);
        AppLog.info(TAG, "" + mOrderId);
        initView();
        // setOrderId comes before refreshMenu so the presenter knows which order to load.
        if (mOrderId != -1) {
            getPresenter().setOrderId(mOrderId);
            getPresenter().refreshMenu();
        }
        LocalServerPushManager.addListener(mMessageHandler, MSG_CENTER);
    }

    /**
     * Parses the JSON text into OdcMsgShellBean and reacts only when the type is
     * ONLINE_ORDER_CANCEL and the data equals the order id as a decimal string, e.g. mOrderId 123
     * matches data "123". Parse errors are logged, not thrown.
     */
    public final void onMessage(Message message) {
        LoganLogger.info(TAG, "" + message.data);
        if (TextUtils.isEmpty(message.data)) {
            return;
        }
        try {
            OdcMsgShellBean bean = JsonUtils.fromJson(message.data, OdcMsgShellBean.class);
            if (bean != null && bean.message != null) {
                if (TextUtils.equals(bean.message.type, ONLINE_ORDER_CANCEL) && TextUtils.equals(bean.message.data, String.valueOf(mOrderId))) {
                    // 顾客取消订单处理
                    showUserCancelWarning();
                }
            }
        } catch (Exception e) {
            LoganLogger.error(TAG, e);
        }
    }

    private void showUserCancelWarning() {
        // The dialog is posted through AppUtils.runOnUiThread, because onMessage may be called off
        // the UI thread.
        AppUtils.runOnUiThread(this::showCancelDialog);
    }

    /**
     * Shows an "order cancelled" dialog whose only button finishes the activity, so staff cannot
     * act on the cancelled order.
     */
    public final void showCancelDialog() {
        ConfirmDialogUtils.showDialog(50, ResourceUtils.getString(R.string.nw_odc_order_canceled), ResourceUtils.getString(R.string.nw_messages_button_i_know), new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        LoganLogger.info(TAG, "当前订单被C端用户取消");
    }

    /**
     * Replaces the status text on each call; ing2Warn picks the warning color, otherwise gray.
     */
    private void setStatusOrHint(String text, boolean ing2Warn) {
        mBinding.tvStatus.setText(text);
        if (ing2Warn) {
            mBinding.tvStatus.setTextColor(ResourceUtils.getColor(R.color.nw_odc_count_down_warn));
        } else {
            mBinding.tvStatus.setTextColor(ResourceUtils.getColor(R.color.NcTextGrayColor));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so its callbacks no longer write to mBinding after the screen is gone.
        stopCountDownTimer();
        LocalServerPushManager.removeListener(mMessageHandler, MSG_CENTER);
    }

    private void initView() {
        // mBinding exists only after this line, so refreshOrder and the tick callbacks depend on
        // initView having run in onCreate.
        mBinding = DataBindingUtil.setContentView(this, R.layout.nw_activity_odc_order);
        mBinding.btnAccept.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // mAmount from the last refresh picks both the message and the confirm label: over
                // the limit, the dialog asks to continue accepting.
                boolean isOverLimit = OdcOrderUtils.isOverLimit(mAmount);
                String msg = isOverLimit ? AppUtils.getString(R.string.nw_odc_accept_over_loading) : AppUtils.getString(R.string.nw_odc_confirm_accept);
                final ConfirmDialog dialog = new ConfirmDialog(OdcOrderActivity.this);
                dialog.setMessage(msg);
                dialog.setCancelTextResId(R.string.nw_cancel);
                dialog.setCancelListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmTextResId(isOverLimit ? R.string.nw_odc_confirm_continue_accept_btn : R.string.nw_odc_confirm_accept_btn);
                dialog.setConfirmListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // Accepting is left to the presenter; this listener does not dismiss the
                        // dialog.
                        getPresenter().acceptOrder();
                    }
                });
                DialogUtils2.showDialog(dialog);
            }
        });
        mBinding.btnReject.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The reject dialog is built on AppUtils.getTopContext() rather than on this
                // activity.
                final ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
                dialog.setMessageResId(R.string.nw_odc_confirm_reject);
                dialog.setCancelTextResId(R.string.nw_cancel);
                dialog.setCancelListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmTextResId(R.string.nw_odc_confirm_reject_btn);
                dialog.setConfirmListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        getPresenter().rejectOrder();
                    }
                });
                DialogUtils2.showDialog(dialog);
            }
        });
        // 返回键
        mBinding.viewToolbar.findViewById(R.id.view_back).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    /**
     * Entry point for opening the screen; a null context or item is logged and nothing is started.
     */
    public static void launch(Context context, OdcOrderItem item) {
        if (null == context || null == item) {
            AppLog.error(TAG, "");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_ORDER_ID, item.getTaskId());
        intent.setClass(context, OdcOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void refreshOrder(OdcOrderDetail orderDetail) {
        // A null detail leaves the screen unchanged.
        if (orderDetail == null) {
            return;
        }
        // The content is made visible before base and extra are checked, so a detail missing
        // either part shows the container with fields not yet filled.
        mBinding.contentContainer.setVisibility(View.VISIBLE);
        OdcOrderDetailBase orderBase = orderDetail.getOrderBase();
        OdcOrderDetailExtra orderExtra = orderDetail.getOrderExtra();
        if (orderBase == null || orderExtra == null) {
            return;
        }
        // 标题
        mBinding.tvTableName.setText(OdcOrderUtils.getOrderLabel(orderBase, orderExtra));
        // 配送方式
        mBinding.tvCustomerCount.setText(OdcOrderUtils.getCustomerCountText(orderBase));
        // 会员
        if (orderBase.vipCardId > 0) {
            mBinding.imgMember.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgMember.setVisibility(View.GONE);
        }

        // A server hint takes priority over the computed status and is always drawn in the warning
        // color; mHasHint then stops onFinished from overwriting it.
        if (!TextUtils.isEmpty(orderBase.hint)) {
            setStatusOrHint(orderBase.hint, true);
            mHasHint = true;
        } else {
            mAmount = orderBase.amount;
            // Label and warning color both come from the task status together with the amount.
            setStatusOrHint(OdcOrderUtils.getStatusLabel(orderBase.viewTaskStatus, mAmount), OdcOrderUtils.isActionRequired(orderBase.viewTaskStatus, mAmount));
            mHasHint = false;
        }
        // 待处理订单开始倒计时
        if (orderBase.viewTaskStatus == 1) {
            // Only status 1 orders get a countdown, measured from their creation time.
            startCountDownTimer(orderBase.getCreatedTime());
        } else {
            // Other statuses hide the remaining-time text.
            mBinding.tvRemainTime.setVisibility(View.GONE);
        }
        // 刷新菜单
        initDishView(orderDetail);
        // 刷新支付
        initPayView(orderDetail);

        // 交易单号
        if (!TextUtils.isEmpty(orderExtra.getBusinessOrderNo())) {
            mBinding.tvOdcOrderNo.setText(orderExtra.getBusinessOrderNo());
            mBinding.viewOdcOrder.setVisibility(View.VISIBLE);
        } else {
            mBinding.viewOdcOrder.setVisibility(View.GONE);
        }
        // 外卖单号
        if (!TextUtils.isEmpty(orderBase.getOrderNo())) {
            mBinding.tvTableOrderNo.setText(orderBase.getOrderNo());
            mBinding.viewTableOrder.setVisibility(View.VISIBLE);
        } else {
            mBinding.viewTableOrder.setVisibility(View.GONE);
        }
        // 订单来源
        mBinding.tvOrderSource.setText(orderExtra.getSource());
        // 交易时间
        mBinding.tvOrderTime.setText(DateUtils2.formatMillisSlashDateTimeMinute(orderBase.getOrderTime()));
        // The action buttons follow the same status 1 rule as the countdown; onFinished hides them
        // again when time runs out.
        if (orderBase.viewTaskStatus == 1) {
            mBinding.btnAction.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnAction.setVisibility(View.GONE);
        }
    }

    private void initDishView(@NonNull OdcOrderDetail orderDetail) {
        // 菜品列表
        // 标题
        ((TextView) mBinding.viewDishes.findViewById(R.id.tv_card_title)).setText(R.string.nw_order_dishes);
        // The presenter builds the dish rows; the adapter is created on the first refresh and
        // later refreshes only swap its data.
        List<OdcOrderDishBean> dishList = getPresenter().buildDishList(orderDetail);
        if (mDishAdapter == null) {
            mDishAdapter = new OdcOrderDishAdapter(dishList);
            RecyclerView recyclerView = mBinding.viewDishes.findViewById(R.id.rv_dish);
            // If the card has no rv_dish view, the adapter is still created but not attached to
            // anything.
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(mDishAdapter);
            }
        } else {
            mDishAdapter.setNewData(dishList);
        }
        mBinding.tvGoodsCardCount.setText(String.format("", OdcOrderUtils.countNewDishes(orderDetail)));
        // 合计
        mBinding.tvAmount.setText(MoneyUtils.formatMoneyWithSymbol(OdcOrderUtils.sumTotalPrice(dishList), true));
        // 留言
        View orderExtraView = mBinding.viewDishes.findViewById(R.id.view_order_extra);
        TextView textView = mBinding.viewDishes.findViewById(R.id.tv_order_extra);
        // The customer's comment block is shown only when the base exists and the comment is not
        // empty.
        if (orderDetail.orderBase != null && !TextUtils.isEmpty(orderDetail.orderBase.comment)) {
            orderExtraView.setVisibility(View.VISIBLE);
            textView.setText(orderDetail.orderBase.comment);
        } else {
            orderExtraView.setVisibility(View.GONE);
        }
    }

    private void initPayView(@NonNull OdcOrderDetail orderDetail) {
        if (orderDetail.orderBase == null) {
            return;
        }
        // Order actions 2, 4 and 5 are shown as paid in gray; every other value is shown as unpaid
        // in red.
        if (orderDetail.orderBase.getOrderAction() == 2 ||
                orderDetail.orderBase.getOrderAction() == 4 ||
                orderDetail.orderBase.getOrderAction() == 5
                ) {
            mBinding.tvPayStatus.setText(ResourceUtils
                    .getString(R.string.nw_odc_status_payed));
            mBinding.tvPayStatus.setTextColor(ResourceUtils
                    .getColor(R.color.NcTextGrayColor));
        } else {
            mBinding.tvPayStatus.setText(ResourceUtils
                    .getString(R.string.nw_odc_status_to_be_payed));
            mBinding.tvPayStatus.setTextColor(ResourceUtils
                    .getColor(R.color.NcWarningRed));
        }
        List<OdcPayBean> payList = getPresenter().buildPayList(orderDetail);
        // Same one-time adapter setup as the dish list; later refreshes call setNewData.
        if (mPayAdapter == null) {
            mPayAdapter = new OdcOrderPayAdapter(payList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(OdcOrderActivity.this, LinearLayoutManager.VERTICAL, false);
            mBinding.lsPays.setLayoutManager(layoutManager);
            mBinding.lsPays.setAdapter(mPayAdapter);
        } else {
            mPayAdapter.setNewData(payList);
        }
    }

    @Override
    public void backToList() {
        // Returning to the list just closes this screen.
        finish();
    }

    @NonNull
    @Override
    public OdcOrderContract.OdcOrderPresenterContract createPresenter() {
        // Returns a new OdcOrderPresenter on each call.
        return new OdcOrderPresenter();
    }

    /**
     * One listener instance is shared by whichever ticker is built in startCountDownTimer.
     */
    private final CountDownTicker.TickListener mCountDownCallback = new CountDownTicker.TickListener() {
        @Override
        public void onTick(long millis, String timeText) {
            // Empty tick text is skipped, so tvRemainTime keeps its previous text and visibility.
            if (mBinding.tvRemainTime == null || TextUtils.isEmpty(timeText)) {
                return;
            }
            // With an empty prefix, source equals timeText, and the spans cover the whole text in
            // the countdown color.
            String prefix = "";
            String source = prefix + timeText;
            if (timeText.contains("")) {
                SpannableString spanText = new SpannableString(source);
                spanText.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down)), 0, source.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.tvRemainTime.setText(spanText);
            } else {
                SpannableString spanText = new SpannableString(source);
                spanText.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down)), 0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down_warn)), prefix.length(), source.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.tvRemainTime.setText(spanText);
            }
            // Visibility is set after the text, so the first tick reveals the label already filled
            // in.
            mBinding.tvRemainTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinished() {
            LoganLogger.info(TAG, "订单已超时，更新对应展示");
            // INVISIBLE, not GONE, keeps the space the label took in the layout.
            mBinding.tvRemainTime.setVisibility(View.INVISIBLE);
            if (!mHasHint) {
                // Without a hint, the status becomes the text for status 4 in the warning color.
                setStatusOrHint(OdcOrderUtils.getOrderStatusText(4), true);
            }
            mBinding.btnAction.setVisibility(View.GONE);
        }
    };

    private void startCountDownTimer(long createdTime) {
        // The remaining accept time comes from the creation time; at 1000 ms or less, e.g. 800, no
        // ticker is made or updated, and the label keeps its previous state.
        long remainTime = OdcOrderUtils.getRemainingAcceptTime(createdTime);
        if (remainTime <= 1000) {
            return;
        }
        LoganLogger.info(TAG, "订单开始计时");
        // A ticker left by an earlier refresh is given the new duration instead of a second ticker
        // being built.
        if (mCountDownTask != null) {
            mCountDownTask.setDuration(remainTime);
            return;
        }
        mCountDownTask = new CountDownTicker.Builder().setDuration(remainTime).setListener(mCountDownCallback).build();
    }

    @Override
    public void showWarning(String message) {
        // An empty message shows no dialog; the dialog's button has no listener of its own.
        if (!TextUtils.isEmpty(message)) {
            ConfirmDialogUtils.showDialog(this, 50, message, ResourceUtils.getString(R.string.nw_messages_button_i_know), null);
        }
    }

    private void stopCountDownTimer() {
        // The ticker exists only after a countdown was started, hence the null check.
        if (mCountDownTask != null) {
            mCountDownTask.stop();
        }
    }
}
