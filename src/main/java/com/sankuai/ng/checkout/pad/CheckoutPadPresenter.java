/*
 * Drives the pad checkout screen. It switches the shared app mode between the custom and waiter
 * views, locks or unlocks the current order's table, prints, opens the member benefit page and
 * queries member names. IAppModeService and IOrderCommonService are looked up once in the
 * constructor and may be null, and every subscription is handed to addDisposable. Scan-pay
 * pushes arrive through shouldProcessExternal, are filtered, and are fed into csbMessageSubject,
 * whose subscriber reposts each one as a paid PayResultEvent on RxBus. The cached business mode
 * pair lets handleConfigUpdate redraw only when the mode really changes.
 */
package com.sankuai.ng.checkout.pad;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;
import com.sankuai.ng.checkout.mobile.BasePresenter;
import com.sankuai.ng.checkout.mobile.event.ReloadOrderEvent;
import com.sankuai.ng.checkout.mobile.table.TableUtil;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.mobile.util.ThrottledSubject;
import com.sankuai.ng.checkout.pad.contract.PadCheckoutContract;
import com.sankuai.ng.checkout.pad.pay.event.PayEmptyEvent;
import com.sankuai.ng.checkout.pad.pay.event.PayResultEvent;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.CSBMessageBean;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPadPresenter extends BasePresenter<PadCheckoutContract.CheckoutView> implements PadCheckoutContract.CheckoutPresenter {

    private static final String LOG_TAG = CheckoutPadPresenter.class.getSimpleName();

    private IAppModeService appModeService;
    private IOrderCommonService orderCommonService;
    /**
     * Holds the business mode and sub-mode as last seen. Both stay 0 when appModeService is
     * missing, and handleConfigUpdate compares them to detect a change.
     */
    private int businessMode;
    private int businessSubMode;
    /**
     * Handed to the order flow service when the online pay action is clicked.
     */
    private FragmentManager fragmentManager;
    /**
     * Carries parsed scan-pay messages from shouldProcessExternal to the subscriber built in the
     * constructor.
     */
    private final ThrottledSubject<CSBMessageBean> csbMessageSubject;

    /**
     * Either service may come back null. The mode pair is read only when appModeService exists;
     * otherwise both fields keep 0.
     */
    public CheckoutPadPresenter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        appModeService = ServiceLocator.getService(IAppModeService.class);
        orderCommonService = ServiceLocator.getService(IOrderCommonService.class);

        if (appModeService != null) {
            businessMode = appModeService.getConfigModeValue();
            businessSubMode = appModeService.getWaiterModeValue();
        }

        // Created with 1000 before the subscription below, which must exist before
        // shouldProcessExternal posts anything into it.
        csbMessageSubject = ThrottledSubject.create(1000);

        addDisposable(csbMessageSubject.observe(CSBMessageBean.class).subscribe(new Consumer() {
            @Override
            public void accept(final Object value) throws Exception {
                onCsbMessage((CSBMessageBean)value);
            }

            private void onCsbMessage(final CSBMessageBean next) throws Exception {
                // Every bean that reaches here becomes a PayResultEvent with true and the bean's
                // payed value. No other field of the bean is checked.
                RxBus.getInstance().post(new PayResultEvent(new PayResult(true, next.getPayed())));
            }
        }));
    }

    @Override
    protected void registerAllObservers() {
        super.registerAllObservers();
        // A ReloadOrderEvent only makes the view reload the LS order. Errors and completion of the
        // event stream are ignored.
        subAppBus(ReloadOrderEvent.class, new io.reactivex.observers.DisposableObserver<ReloadOrderEvent>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull final ReloadOrderEvent event) {
                this.handleCheckoutEvent(event);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull final Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            private void handleCheckoutEvent(@io.reactivex.annotations.NonNull final ReloadOrderEvent event) {
                getView().reloadLSOrder();
            }
        });
    }

    @Override
    public void bindActivity(Activity activity) {
        // The checks run in order. While a waiter is being called, only a toast is shown. When the
        // app is already in custom mode, the pad verify dialog is shown instead. Otherwise the
        // mode is switched to custom. Without appModeService none of these checks run, and the
        // custom view is shown directly.
        if (appModeService != null) {
            if (appModeService.isCallingWaiter()) {
                getView().showToast(R.string.nw_pad_order_checkout_call_waiter_tip15);
                return;
            }

            if (appModeService.isCustomerMode()) {
                getView().showPadVerifyDialog();
                return;
            }
            appModeService.switchToCustomerMode();
        }

        // Reached only after switching to custom mode or when appModeService is missing. This call
        // passes true, unlike the false passed by onMoreActionClick.
        getView().showCustomView(true);

    }

    @Override
    public void onMemberClick() {
        // In waiter mode the view jumps to the table page. Any other mode switches to waiter mode
        // first and then shows the waiter view with the current calling-waiter flag. Without
        // appModeService the waiter view is shown with false and no switch.
        if (appModeService != null && appModeService.isWaiterMode()) {
            getView().jumpToTablePage(false);
        } else {
            if (appModeService != null) {
                appModeService.switchToWaiterMode();
            }
            getView().showWaiterView(appModeService != null && appModeService.isCallingWaiter(), true);
        }
    }

    @Override
    public void onGroupPurchaseClick() {
        // Locks the current order's table. On success OrderLockReloadConsumer reloads the view's
        // order, and on failure OrderLockErrorConsumer takes over. Nothing happens when the
        // service or the order is missing.
        if (orderCommonService != null && getOrder() != null) {
            addDisposable(orderCommonService.loadOrderSummary(getOrder().getOrderId())
                    .subscribe(new OrderLockReloadConsumer(this), new OrderLockErrorConsumer(this)));
        }
    }

    /**
     * The success path of lockTable. The result wrapper is not inspected.
     */
    void onOrderReloaded(OrderOperateResult loadOrderResultWrapper) throws Exception {
        getView().reloadOrder();
    }

    /**
     * The view reloads the LS order first, then the failure is logged. A null throwable is logged
     * as " error empty.".
     */
    void onLockTableFailed(Throwable throwable) throws Exception {
        getView().reloadLSOrder();
        Logger2.error(LOG_TAG, "pad lock table failed = " +
                (throwable != null ? throwable.getMessage() : " error empty."));
    }

    @Override
    public void onCrmStorePayClick() {
        // Unlocks the current order's table. Success goes to OrderUnlockReloadConsumer and failure
        // to ErrorConsumer. The call is skipped when the service or the order is missing.
        if (orderCommonService != null && getOrder() != null) {
            addDisposable(orderCommonService.loadOrderPayments(getOrder().getOrderId())
                    .subscribe(new OrderUnlockReloadConsumer(this), new ErrorConsumer(this)));
        }
    }

    void onUnlockReloaded(OrderOperateResult loadOrderResultWrapper) throws Exception {
        getView().reloadOrder();
    }

    /**
     * Same handling as onLockTableFailed: reload the LS order, then log, with the same fallback
     * text for a null throwable.
     */
    void onUnlockFailed(Throwable throwable) throws Exception {
        getView().reloadLSOrder();
        Logger2.error(LOG_TAG, "pad unlock table failed = " +
                (throwable != null ? throwable.getMessage() : " error empty."));
    }

    @Override
    public void onOnlinePayClick() {
        // The flow service is looked up on every click rather than cached. The current order and
        // the stored fragment manager are passed to handleOrderResult.
        final IOrderFlowService service = ServiceLocator.getService(IOrderFlowService.class);
        if (service != null) {
            addDisposable(service.handleOrderResult(getOrder(), fragmentManager)
                    .subscribe(BooleanConsumer.INSTANCE));
        }
    }

    /**
     * Only logs; the Boolean value is ignored.
     */
    static void onMakeUpSucceeded(final Boolean ignored) throws Exception {
        Logger2.info("orderpresenter", "pad make up client order finished.");
    }

    @Override
    public void onTradeRecordClick() {
        // Without the PRINT_STATEMENT permission, the click is logged and dropped before any
        // service call.
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.PRINT_STATEMENT)) {
            Logger2.error(LOG_TAG, "[method = printPrePayOrder] do not have permission ");
            return;
        }

        if (orderCommonService != null) {
            // Prints the pre-pay order for getOrderId3(). The outcomes go to the shared
            // ModelConsumer and ThrowableConsumer instances.
            addDisposable(orderCommonService.loadOrderRefunds(getOrderId3())
                    .subscribe(ModelConsumer.INSTANCE, ThrowableConsumer.INSTANCE));
        }
    }

    static void onPrePayPrinted(OrderOperateResult loadOrderResultWrapper)
            throws Exception {
        // The result is written through Logger2.error.
        Logger2.error(LOG_TAG, "pad print pre pay order = " + loadOrderResultWrapper);
    }

    /**
     * A null throwable is logged with " error empty." in place of a message.
     */
    static void onPrePayPrintFailed(Throwable throwable) throws Exception {
        Logger2.error(LOG_TAG, "pad print pre pay order failed = " +
                (throwable != null ? throwable.getMessage() : " error empty."));
    }


    @Override
    public List<MoreActionItem> getMoreActions() {
        // The make-up client order entry is always first. A lock or unlock entry follows only when
        // table locking is enabled and an order exists, so the list holds one or two items.
        List<MoreActionItem> moreActionItems = new ArrayList<>();


        // 补录客户订单
        moreActionItems.add(
                new MoreActionItem(ResourceUtils.getString(R.string.nw_order_action_make_up_client_order), R.drawable.nw_pad_budakedan));

        if (TableUtil.isManualLockTable()) {
            Order order = getOrder();
            if (order != null) {
                // A positive lockTableOperatorId selects the unlock entry, and anything else
                // selects the lock entry. For example, 12 gives [make up, unlock], 0 gives [make
                // up, lock], and locking disabled gives [make up].
                if (order.getBase().getLockTableOperatorId() > 0) {
                    moreActionItems.add(new MoreActionItem(ResourceUtils.getString(R.string.nw_table_unlock), R.drawable.nw_pad_jiesuozhuotai));
                } else {
                    moreActionItems.add(new MoreActionItem(ResourceUtils.getString(R.string.nw_table_lock), R.drawable.nw_pad_suodingzhuotai));
                }
            }
        }

        return moreActionItems;
    }

    @Override
    public void onMoreActionClick() {
        // Redraws the view for the current mode, passing false. A missing appModeService falls
        // back to the custom view.
        if (appModeService != null) {
            if (appModeService.isCustomerMode()) {
                getView().showCustomView(false);
            } else {
                getView().showWaiterView(appModeService.isCallingWaiter(), false);
            }
        } else {
            getView().showCustomView(false);
        }
    }

    @Override
    public boolean isWaiterViewShown() {
        // Reports false when appModeService is missing.
        return appModeService != null ? appModeService.isWaiterMode() : false;
    }

    @Override
    public void handleConfigUpdate(ConfigUpdateEvent event) {
        // Only a BUSINESS event whose mode or sub-mode differs refreshes the cache and redraws
        // before super runs. An unchanged BUSINESS event returns without calling super. For
        // example, a cached 1/2 against a current 1/3 updates the cache to 1/3 and redraws. Other
        // event types, and every event when appModeService is missing, go straight to super.
        if (ConfigUpdateEvent.BUSINESS == event && appModeService != null) {
            if (appModeService.getConfigModeValue() == businessMode && appModeService.getWaiterModeValue() == businessSubMode) {
                return;
            } else {
                businessMode = appModeService.getConfigModeValue();
                businessSubMode = appModeService.getWaiterModeValue();
                onMoreActionClick();
            }
        }

        super.handleConfigUpdate(event);
    }

    @Override
    public void shouldProcessExternal(CampaignApplyEvent event) {
        // A null event, or one whose data is not a MessageData, is dropped without calling super.
        if (event != null) {
            MessageData messageData = null;
            if (event.getData() instanceof MessageData) {
                messageData = (MessageData) event.getData();
            }

            if (messageData != null) {
                // A table change posts PayEmptyEvent. Because it is not a scan result for this
                // order, it also reaches super below.
                if (TextUtils.equals(messageData.msgType, MessageEnum.ORDER_TABLE_CHANGED.getType())) {
                    RxBus.getInstance().post(new PayEmptyEvent());
                }

                // Scan-pay results for this order are consumed here and never passed to super,
                // whether or not they are posted.
                if (TextUtils.equals(messageData.msgType, MessageEnum.ORDER_PAY_C_SCAN_B_RESULT.getType())
                        && TextUtils.equals(messageData.getOrderId(), getOrderId3())) {
                    // 只处理来自其他设备、且不是转入本单的扫码支付结果
                    if (!TextUtils.equals(messageData.getTargetOrderId(), getOrderId3())
                            && getDeviceId() != messageData.fromDeviceId) {
                        // If parsing the data yields null, the message is dropped.
                        CSBMessageBean csbMessageBean = JsonUtils.fromJson(messageData.data, CSBMessageBean.class);
                        if (csbMessageBean != null) {
                            csbMessageSubject.post(csbMessageBean);
                        }
                    }
                }else{
                    // Every other message, including scan results for a different order, is
                    // handled by the base presenter.
                    super.shouldProcessExternal(event);
                }
            }
        }
    }

    //会员
    @Override
    public void bindContext(Context context) {
        // A null context only logs. With a context, any debtor pay blocks the member page with a
        // toast. Otherwise the member benefit path is routed to, passing key_order with
        // getOrderId3() and key_submit_txt with false.
        if (context != null) {
            boolean hasDebtorPay = false;
            // An order that is null or has no pays skips the debtor check.
            if (getOrder() != null && !CollectionUtils2.isEmpty(getOrder().getPays())) {
                //存在赊账的支付方式，无法使用会员
                for (OrderPay orderPay : getOrder().getPays()) {
                    // Null entries are skipped, and the loop stops at the first pay whose type id
                    // matches DEBTOR_PAY.
                    if (orderPay != null && orderPay.getPayType() == PayTypeEnum.DEBTOR_PAY.getTypeId()) {
                        hasDebtorPay = true;
                        break;
                    }
                }
                if (hasDebtorPay) {
                    getView().showToast("无法使用会员，请到POS操作");
                    return;
                }
            }
            com.sankuai.waimai.router.common.c routerRequest = new com.sankuai.waimai.router.common.c(context, "/mobile/member/pay/benefit");
            routerRequest.a("key_order", getOrderId3())
                    .a("key_submit_txt", false);
            com.sankuai.waimai.router.b.a(routerRequest);
        } else {
            Logger2.info(LOG_TAG, "PadCheckoutActivity click vip, but context is null.");
        }
    }

    //查询会员
    @Override
    public void onVerifyClick() {
        // Does nothing unless the order carries a member card (isSplitOrder: a positive VIP card
        // id). The card is looked up by that id, and results are observed on the main thread.
        if (isSplitOrder()) {
            DealOperations.getInstance().getCompleteCardInfo(getOrder().getBase().getVipCardId()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CompleteCardInfoDTO>() {

                        @Override
                        public void onSubscribe(@NonNull final Disposable d) {
                            // The disposable is registered as soon as the query subscribes, so it
                            // joins the presenter's registered events.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull CompleteCardInfoDTO completeCardInfoDTO) {
                            showMemberName(completeCardInfoDTO);
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            // On failure the label falls back to the generic member string, and
                            // the error is logged at info level.
                            getView().updateMemberInfo(ResourceUtils.getString(R.string.ck_member));
                            Logger2.info(LOG_TAG, "query member error:" + (t == null ? "throwable is null." : t.getMessage()));
                        }

                        @Override
                        public void onComplete() {
                        }

                        private void showMemberName(@NonNull CompleteCardInfoDTO completeCardInfoDTO) {
                            String memberName = "";
                            if (completeCardInfoDTO != null && completeCardInfoDTO.getCardInfo() != null) {
                                memberName = completeCardInfoDTO.getCardInfo().getMemberName();
                            }
                            // A missing DTO, a missing card info or an empty name all show the
                            // generic ck_member string. For example, a card whose name is "" shows
                            // the default.
                            memberName = TextUtils.isEmpty(memberName) ? ResourceUtils.getString(R.string.ck_member) : memberName;
                            getView().updateMemberInfo(memberName);
                        }
                    });
        }
    }

}
