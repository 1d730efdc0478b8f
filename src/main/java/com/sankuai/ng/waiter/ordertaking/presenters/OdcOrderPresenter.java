/*
 * Drives an order detail screen: it loads one order's detail, accepts or rejects that order
 * through the order-taking API, builds the payment rows the view shows, and reacts to push
 * messages about the same order. loadOrder must run first, because every request and every
 * push-message match reads the stored orderId, which starts at -1. urgeOrder subscribes to the
 * message-center topic and starts a timer that asks the view to refresh the waiting time on the
 * main thread, and onDetach undoes both. The accept request hands its result to
 * AcceptOrderObserver, which reads orderDetail, the last detail fetched here.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.event.CommonOrderEvent;
import com.sankuai.ng.waiter.ordertaking.bean.CouponExtraBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcMsgShellBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailBase;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailDiscount;
import com.sankuai.ng.waiter.ordertaking.bean.OdcOrderDetailExtraInfo;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailPay;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.ng.waiter.ordertaking.bean.OdcOrderServiceFee;
import com.sankuai.erp.waiter.ng.odc.bean.OdcPayBean;
import com.sankuai.ng.waiter.ordertaking.contracts.OrderDetailContract;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiService;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiServiceImpl;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;
import com.sankuai.ng.waiter.ordertaking.utils.WaitingTimeUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情Presenter
 */
public class OdcOrderPresenter extends BasePresenter<OrderDetailContract.View2> implements OrderDetailContract.Presenter {
    private static final String LOG_TAG = "OdcOrderPresenter";
    private static final String CANCEL_MSG_TYPE = "ONLINE_ORDER_CANCEL";
    private static final String URGE_MSG_TYPE = "ONLINE_ORDER_URGE_RECEIPT";
    private static final String MSG_CENTER_TOPIC = "MSG_CENTER";
    private WebSocketClient wsClient;
    private TimerTask refreshTask;
    private Timer refreshTimer;
    /**
     * Set only by loadOrder and -1 until then; requests send it and push messages are matched
     * against its string form.
     */
    private long orderId = -1L;
    /**
     * Last detail stored by cancelOrder, null until the first fetch succeeds; it is
     * package-visible so AcceptOrderObserver can read the order action when an accept fails.
     */
    OdcOrderDetail orderDetail;
    /**
     * One handler instance is kept so that the same object passed to subscribe is passed to
     * unsubscribe in onDetach.
     */
    private MessageHandler messageHandler = new PresenterMessageHandler(this);
    private OrderTakingApiService orderModel = new OrderTakingApiServiceImpl();

    @Override
    public void urgeOrder() {
        // The client may be null, and then no push warnings arrive, but the waiting-time timer
        // below still starts.
        wsClient = WebSocketManager.getInstance().getClient();
        if (wsClient != null) {
            wsClient.addMessageHandler(MSG_CENTER_TOPIC, messageHandler);
        }

        // The TimerTask runs on the timer's thread, so each tick switches to the main thread
        // before touching the view; the tick subscription goes to addDisposable like the API
        // subscriptions.
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Disposable disposable = Observable.just(true).observeOn(Schedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        handleTick(aBoolean);
                    }

                    private void handleTick(Boolean aBoolean) throws Exception {
                        getView().refreshWaitingTime();
                    }
                });
                addDisposable(disposable);
            }
        };
        // WaitingTimeUtils sets the schedule; the returned Timer and the task are kept so onDetach
        // can cancel them.
        refreshTimer = WaitingTimeUtils.scheduleDefault(refreshTask);
    }

    @Override
    public void cancelOrder() {
        // Fetches the current order's detail. On success the detail is stored in orderDetail
        // before the view redraws, so a later accept failure can inspect it. Errors the network
        // layer has not handled are toasted, and every failure is logged.
        orderModel.getOrderDetail(getOrderId()).subscribe(
                new ApiObserver() {
                    @Override
                    public void onNext(@NonNull Object response) {
                        showOrderDetail((OdcOrderDetail) response);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        if (!e.isHandle()) {
                            ToastUtils.show(e.getErrorMsg());
                        }
                        Logger2.error(LOG_TAG, "订单拉取失败,\n" + e);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    private void showOrderDetail(@NonNull OdcOrderDetail odcOrderDetail) {
                        Logger2.info(LOG_TAG, "订单拉取成功,\n" + JsonUtils.toJson(odcOrderDetail));
                        orderDetail = odcOrderDetail;
                        getView().refreshOrder(odcOrderDetail);
                    }
                });
    }



    /**
     * @param allowOversold 超卖
     */
    @Override
    public void setButtonsEnabled(boolean allowOversold, boolean needCheck, boolean checkStock, boolean backToList) {
        // Sends the accept request for the current order with the given flags and shows loading.
        // AcceptOrderObserver dismisses the loading on both outcomes and may call back here with
        // allowOversold and checkStock set to true.
        Logger2.debug(LOG_TAG, "{method = acceptOrder, allowOversold = " + allowOversold + ", needCheck = " + needCheck);
        getView().showLoading("加载中");
        orderModel.acceptOrder(getOrderId(), allowOversold, needCheck, checkStock)
                .subscribe(new AcceptOrderObserver( this, needCheck,  backToList));
    }

    @Override
    public void onResume() {
        // Rejects the current order. On success it toasts, returns to the list with false, and
        // posts a CommonOrderEvent on RxBus; errors are toasted and logged only when not already
        // handled.
        orderModel.rejectOrder(getOrderId())
                .subscribe(
                        new ApiObserver() {
                            @Override
                            public void onNext(@NonNull Object response) {
                                handleRejectResult((Boolean) response);
                            }

                            @Override
                            public void onApiError(ApiException e) {
                                if (e != null && !e.isHandle()) {
                                    final String errorMsg = e.getErrorMsg();
                                    ToastUtils.show(errorMsg);
                                    Logger2.error(LOG_TAG, "拒单失败:" + errorMsg);
                                }
                            }

                            // Left empty, so this request's disposable is never passed to
                            // addDisposable.
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            private void handleRejectResult(@NonNull Boolean response) {
                                Logger2.info(LOG_TAG, "拒单 response = " + response);
                                ToastUtils.show("拒单成功");
                                getView().backToList(false);
                                RxBus.getDefault().post(new CommonOrderEvent());
                            }
                        }
                );
    }

    @Override
    public void loadOrder(long orderId) {
        // Only stores the id; the detail itself is fetched by cancelOrder.
        this.orderId = orderId;
    }

    private long getOrderId() {
        return orderId;
    }

    @NonNull
    @Override
    public List<OdcOrderDishBean> getOrderDishes(@NonNull OdcOrderDetail orderDetail) {
        return OrderDisplayUtils.buildDishBeans(orderDetail);
    }

    @NonNull
    @Override
    public List<OdcPayBean> getPayments(@NonNull OdcOrderDetail orderDetail) {
        // Rows come out in a fixed order: goods amount, service fees, discounts, rounding, then
        // payments. The goods amount is the order amount minus the service fees only; for example,
        // an amount of 10000 with fees of 500 and 300 gives 9200, and the discounts and rounding
        // are listed but not subtracted.
        final List<OdcPayBean> items = new ArrayList<>();
        final List<OdcPayBean> oddmentPays = buildOddmentPays(orderDetail);
        final List<OdcPayBean> orderPays = buildOrderPayBeans(orderDetail);
        final List<OdcPayBean> serviceFees = buildServiceFeePays(orderDetail);
        final List<OdcPayBean> discounts = buildDiscountPays(orderDetail);
        final long goodsAmount = calculateRemainingAmount(orderDetail.orderBase.amount, serviceFees);
        items.add(new OdcPayBean(ResourceUtils.getString(R.string.nw_odc_goods_amount), goodsAmount, ""));
        items.addAll(serviceFees);
        items.addAll(discounts);
        items.addAll(oddmentPays);
        items.addAll(orderPays);
        return items;
    }

    @NonNull
    private List<OdcPayBean> buildOddmentPays(@NonNull OdcOrderDetail orderDetail) {
        final List<OdcPayBean> items = new ArrayList<>();
        final OdcOrderDetailBase orderBase = orderDetail.orderBase;
        if (orderBase != null) {
            // Rounding values are shown negated as deductions, so 30 becomes a row of -30; zero
            // adds no row, and the system rounding row always comes before the manual one.
            if (orderBase.autoOddment != 0) {
                items.add(new OdcPayBean("系统抹零", -1 * orderBase.autoOddment, ""));
            }
            if (orderBase.oddment != 0) {
                items.add(new OdcPayBean("手动抹零", -1 * orderBase.oddment, ""));
            }
        }
        return items;
    }

    @NonNull
    private List<OdcPayBean> buildDiscountPays(@NonNull OdcOrderDetail orderDetail) {
        final List<OdcPayBean> items = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(orderDetail.orderDiscounts)) {
            // The first pass collects distinct modes in order of first appearance, so the rows are
            // grouped by mode while the groups keep the order the server sent.
            final List<Integer> modelList = new ArrayList<>();
            for (final OdcOrderDetailDiscount odcOrderDetailDiscount : orderDetail.orderDiscounts) {
                if (odcOrderDetailDiscount == null) {
                    continue;
                }
                if (!modelList.contains(odcOrderDetailDiscount.mode)) {
                    modelList.add(odcOrderDetailDiscount.mode);
                }
            }
            if (!CollectionUtils2.isEmpty(modelList)) {
                // lastMode starts at 0, so only the first discount of each mode carries the mode
                // title and the rest get a blank title. For example, modes [2, 5, 2] give rows
                // titled with mode 2's title, then blank, then mode 5's title; a mode equal to 0
                // never gets a title.
                int lastMode = 0;
                for (final Integer mode : modelList) {
                    for (final OdcOrderDetailDiscount odcOrderDetailDiscount : orderDetail.orderDiscounts) {
                        if (odcOrderDetailDiscount == null) {
                            continue;
                        }
                        if (mode != odcOrderDetailDiscount.mode) {
                            continue;
                        }
                        if (lastMode != mode) {
                            items.add(new OdcPayBean(DiscountMode.valueOf(odcOrderDetailDiscount.mode).getTitle(), -odcOrderDetailDiscount.discountAmount, odcOrderDetailDiscount.discountInfo));
                        } else {
                            items.add(new OdcPayBean("", -odcOrderDetailDiscount.discountAmount, odcOrderDetailDiscount.discountInfo));
                        }
                        lastMode = mode;
                    }
                }
            }
        }
        return items;
    }

    @NonNull
    private List<OdcPayBean> buildServiceFeePays(@NonNull OdcOrderDetail orderDetail) {
        final List<OdcPayBean> items = new ArrayList<>();
        // Service fees sit in a JSON string in orderExtra.extraInfo; a missing orderExtra, an
        // empty string or a null parse result yields no rows.
        if (orderDetail.orderExtra != null && !TextUtils.isEmpty(orderDetail.orderExtra.extraInfo)) {
            final OdcOrderDetailExtraInfo orderDetailExtraInfo = JsonUtils.fromJson(orderDetail.orderExtra.extraInfo, OdcOrderDetailExtraInfo.class);
            if (orderDetailExtraInfo != null) {
                if (!CollectionUtils2.isEmpty(orderDetailExtraInfo.serviceFees)) {
                    for (final OdcOrderServiceFee odcOrderServiceFee : orderDetailExtraInfo.serviceFees) {
                        if (odcOrderServiceFee == null) continue;
                        // Only the first fee row carries the service-fee heading; later fees get a
                        // blank title, and each row shows its own fee name as detail.
                        if (CollectionUtils2.isEmpty(items)) {
                            items.add(new OdcPayBean(ResourceUtils.getString(R.string.nw_odc_service_fee), odcOrderServiceFee.totalPrice, odcOrderServiceFee.name));
                        } else {
                            items.add(new OdcPayBean("", odcOrderServiceFee.totalPrice, odcOrderServiceFee.name));
                        }
                    }
                }
            }
        }
        return items;
    }

    /**
     * Subtracts each row's amount from amount; for example, 10000 with rows of 500 and 300 returns
     * 9200, and an empty list returns amount unchanged.
     */
    private long calculateRemainingAmount(long amount, List<OdcPayBean> odcPayBeanList) {
        if (!CollectionUtils2.isEmpty(odcPayBeanList)) {
            for (final OdcPayBean odcPayBean : odcPayBeanList) {
                amount -= odcPayBean.amount;
            }
        }
        return amount;
    }

    @NonNull
    private List<OdcPayBean> buildOrderPayBeans(@NonNull OdcOrderDetail orderDetail) {
        final List<OdcPayBean> items = new ArrayList<>();
        // Group-buy coupon payments are collected per deal id and merged after the loop into one
        // row per deal, so they always follow the ordinary payment rows.
        final ArrayMap<String, List<OdcPayBean>> couponPayMap = new ArrayMap<>();
        if (!CollectionUtils2.isEmpty(orderDetail.orderPays)) {
            for (final OdcOrderDetailPay odcOrderDetailPay : orderDetail.orderPays) {
                if (odcOrderDetailPay == null) {
                    continue;
                }
                // Only group-buy payments with non-empty extra JSON are grouped; those with an
                // empty extra fall through as ordinary rows titled by payTypeName.
                if (odcOrderDetailPay.payType == PayTypeEnum.MT_GROUP.getTypeId() && !TextUtils.isEmpty(odcOrderDetailPay.extra)) {
                    //处理优惠券
                    addCouponPay(couponPayMap, odcOrderDetailPay);
                    continue;
                }
                items.add(new OdcPayBean(odcOrderDetailPay.payTypeName, odcOrderDetailPay.payed, ""));
            }
        }
        if (couponPayMap.size() > 0) {
            for (final List<OdcPayBean> payBeans : couponPayMap.values()) {
                if (CollectionUtils2.isEmpty(payBeans)) {
                    continue;
                }
                int couponCount = 0;
                // Sums the amounts and ticket counts of one deal's payments; the title is the last
                // non-null bean's name, with a fixed group-buy label when that is empty. For
                // example, two coupons of 3000 under one deal give one row of 6000 with a ticket
                // count of 2.
                int couponAmount = 0;
                String couponCodeName = "";
                for (final OdcPayBean payBean : payBeans) {
                    if (payBean != null) {
                        couponAmount += payBean.amount;
                        couponCount += payBean.ticketCount;
                        couponCodeName = payBean.name;
                    }
                }
                if (TextUtils.isEmpty(couponCodeName)) {
                    couponCodeName = "美团点评团购";
                }
                items.add(new OdcPayBean(couponCodeName, couponAmount, ResourceUtils.getString(R.string.nw_odc_order_pay_ticket_count, couponCount)));
            }
        }
        return items;
    }

    private void addCouponPay(@NonNull Map<String, List<OdcPayBean>> couponPayMap, @NonNull OdcOrderDetailPay odcOrderDetailPay) {
        // Any parse or map failure is logged and swallowed, so a bad coupon drops only its own
        // payment from the rows.
        try {
            final CouponExtraBean couponExtraBean = JsonUtils.fromJson(odcOrderDetailPay.extra, CouponExtraBean.class);
            if (couponExtraBean == null) {
                return;
            }
            if (!couponPayMap.containsKey(couponExtraBean.getCouponDealId())) {
                couponPayMap.put(couponExtraBean.getCouponDealId(), new ArrayList<>());
            }
            final List<OdcPayBean> odcPayBeanList = couponPayMap.get(couponExtraBean.getCouponDealId());
            if (odcPayBeanList != null) {
                // Each coupon counts as one ticket and carries its paid amount, with the deal
                // title as the row name.
                odcPayBeanList.add(new OdcPayBean(couponExtraBean.getDealTitle(), 1, odcOrderDetailPay.payed, ""));
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "addCoupon ->" + e);
        }
    }

    /**
     * 处理推送消息
     */
    void handlePushMessage(Message message) {
        // Called through PresenterMessageHandler for every message-center push. The payload is a
        // JSON shell whose inner type chooses the warning and whose inner data must equal orderId
        // as a string, so pushes about other orders are ignored. Parse failures are logged and
        // dropped.
        Logger2.info(LOG_TAG, "收到Push消息:" + message.data);
        if (TextUtils.isEmpty(message.data)) {
            return;
        }
        try {
            final OdcMsgShellBean odcMsgShellBean = JsonUtils.fromJson(message.data, OdcMsgShellBean.class);
            if (odcMsgShellBean == null || odcMsgShellBean.message == null) {
                return;
            }
            if (TextUtils.equals(odcMsgShellBean.message.type, CANCEL_MSG_TYPE)) {
                if (TextUtils.equals(odcMsgShellBean.message.data, String.valueOf(orderId))) {
                    //仅当推送订单号与当前订单号相等时显示弹框
                    getView().showUserCancelWarning();
                }
            } else if (TextUtils.equals(odcMsgShellBean.message.type, URGE_MSG_TYPE)) {
                if (TextUtils.equals(odcMsgShellBean.message.data, String.valueOf(orderId))) {
                    getView().showUserUrgeWarning();
                }
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, e);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // The timer and the socket client are both null when urgeOrder never ran. If the first
        // cancel returns false, the task and the timer are cancelled inside a try, and any
        // exception is logged; otherwise only the timer is cancelled.
        if (refreshTimer != null) {
            if (!refreshTask.cancel()) {
                try {
                    refreshTask.cancel();
                    refreshTimer.cancel();
                } catch (Exception e) {
                    Logger2.error(LOG_TAG, e);
                }
            } else {
                refreshTimer.cancel();
            }
        }
        if (wsClient != null) {
            // Unsubscribing the same handler instance that urgeOrder registered.
            wsClient.removeMessageHandler(MSG_CENTER_TOPIC, messageHandler);
        }
    }
}
