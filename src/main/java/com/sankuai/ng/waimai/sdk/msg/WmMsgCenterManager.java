/*
 * Listens for message-center events on the RxBus and turns a user's button press on a takeaway
 * notification into an order operation. register subscribes handleMsg. handleMsg drops disabled,
 * malformed and separately handled messages, handles business-status messages directly, and
 * otherwise parses the payload into a WmMsgCenterDataTO for dispatchMsg. dispatchMsg picks a
 * handler by message type and platform. Each handler branches on the FIRST or SECOND user action
 * and either calls an OperateModel directly or opens a verify dialog whose callback calls the
 * model later. The three OperateModel fields, chosen through getOperate, and the view loaded by
 * isViewMissing are the shared state; results return through ApiObserver subclasses that log,
 * toast, track and post a refresh.
 */
package com.sankuai.ng.waimai.sdk.msg;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.common.log.LogUtils;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceManager;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmOperateAllIdParam;
import com.sankuai.ng.waimai.sdk.constant.WmAbortTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDishItemShowTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;
import com.sankuai.ng.waimai.sdk.model.ModelFactory;
import com.sankuai.ng.waimai.sdk.model.operate.OperateModel;
import com.sankuai.ng.waimai.sdk.presenter.event.OperateEventBus;
import com.sankuai.ng.waimai.sdk.presenter.event.RefundOperateEvent;
import com.sankuai.ng.waimai.sdk.sdk.WmContextProxyFactory;
import com.sankuai.ng.waimai.sdk.util.OperationReporter;
import com.sankuai.ng.waimai.sdk.util.OperationTracker;
import com.sankuai.ng.waimai.sdk.util.WmOrderUtil;
import com.sankuai.ng.waimai.sdk.vo.RetreatGoodsInfoVO;
import com.sankuai.ng.waimai.sdk.vo.mapper.OrderDetailV2Mapper;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;

import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.ELEME_WAIMAI_BUSINESS_RECOVER;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.ELEME_WAIMAI_HAND_RECEIPT;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.ELEME_WAIMAI_MAKE_OVER_TIME;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.ELEME_WAIMAI_REFUND;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.SELF_PICKUP_HAND_RECEIPT;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.SELF_TAKEAWAY_APPLY_CANCEL;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.SELF_TAKEAWAY_APPLY_REFUND;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.SELF_TAKEAWAY_HAND_RECEIPT;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.SELF_TAKEAWAY_MAKE_OVER_TIME;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.THIRD_ORDER_NEW;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.WAIMAI_BUSINESS_RECOVER;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.WAIMAI_HAND_RECEIPT;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.WAIMAI_MAKE_OVER_TIME;
import static com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum.WAIMAI_REFUND;
import static com.sankuai.ng.waimai.sdk.constant.OperationVO.CONFIRM_ORDER_REFUNDING;
import static com.sankuai.ng.waimai.sdk.constant.OperationVO.REJECT_ORDER_REFUNDING;
import static com.sankuai.ng.waimai.sdk.constant.WmAbortTypeEnum.CANCELLATION;
import static com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum.OPEN_PLATFORM;
import static com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum.SELF_PICK;
import static com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum.SELF_RUN;

/**
 * A single process-wide instance is reached through getInstance. register must run before any
 * message is handled, and after unregister nothing is handled until register is called again.
 */
public final class WmMsgCenterManager {
    /**
     * volatile so that the double-checked locking in getInstance cannot publish a reference to
     * another thread before the constructor has finished.
     */
    private static volatile WmMsgCenterManager instance;
    private final static String LOG_TAG = "WM_LOG_MsgCenter";
    /**
     * One operation model per platform, filled from ModelFactory at construction. getOperate
     * chooses among them, and the package-private setters can swap any of them later.
     */
    private OperateModel openPlatformOperate;
    private OperateModel selfRunOperate;
    private OperateModel selfPickOperate;


    /**
     * Holds the RxBus subscription made by register. clear in unregister disposes that
     * subscription but leaves the container usable for the next register.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Not set at construction. isViewMissing reassigns it from ServiceManager on every dialog
     * request, so it stays null until the first such call.
     */
    private IWmMsgCenterView msgCenterView;

    private WmMsgCenterManager() {
        openPlatformOperate = ModelFactory.getOperateModel(OPEN_PLATFORM);
        selfRunOperate = ModelFactory.getOperateModel(SELF_RUN);
        selfPickOperate = ModelFactory.getOperateModel(SELF_PICK);
    }

    /**
     * getOperate reads the field on every call, so a replacement model applies to all later
     * operations for that platform.
     */
    void setOpenPlatformOperate(OperateModel operateModel) {
        this.openPlatformOperate = operateModel;
    }

    void setSelfRunOperate(OperateModel operateModel) {
        this.selfRunOperate = operateModel;
    }

    void setSelfPickOperate(OperateModel operateModel) {
        this.selfPickOperate = operateModel;
    }

    private OperateModel getOperate(WmPlatformTypeEnum platform) {
        // Any platform other than OPEN_PLATFORM or SELF_RUN, including null, falls through to the
        // self-pick model. equals is called on the constant, so a null argument does not throw.
        // For example, getOperate(SELF_PICK) and getOperate(null) both return selfPickOperate.
        return OPEN_PLATFORM.equals(platform) ? openPlatformOperate : SELF_RUN.equals(platform) ? selfRunOperate : selfPickOperate;
    }

    public static WmMsgCenterManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (WmMsgCenterManager.class) {
                if (instance == null) {
                    instance = new WmMsgCenterManager();
                }
            }
        }

        return instance;
    }

    public void register() {
        // Clears any earlier subscription first, so calling register twice does not handle every
        // event twice.
        unregister();
        // Events are delivered on the scheduler from WmContextProxyFactory. Under RxJava's
        // contract, an error ends the subscription after onRegisterError logs it, and no further
        // events arrive until register runs again.
        Disposable disposable = RxBus.getInstance().toObservable(MessageCenterEvent.class)
                .observeOn(WmContextProxyFactory.getObserveScheduler())
                .subscribe(this::handleMsg, WmMsgCenterManager::onRegisterError);
        disposables.add(disposable);
    }

    private static void onRegisterError(Throwable throwable) throws Exception {
        LogUtils.error(LOG_TAG, "register on error:", throwable);
    }

    private void handleMsg(@Nullable MessageCenterEvent msg) {
        // The switch is read for every event rather than at register time, so toggling it takes
        // effect without re-registering.
        if (!WmContextProxyFactory.getWaimaiSwitch().isEnabled()) {
            LogUtils.warn(LOG_TAG, "onHandleMsg: waimai is not enabled");
            return;
        }
        // The payload data must be present here even for business-status messages, which never
        // parse it.
        if (msg == null || msg.mMessageVO == null || msg.mMessageVO.getData() == null) {
            LogUtils.error(LOG_TAG, "onHandleMsg on error:event is null");
            return;
        }

        // This check runs before the business-status check and before parsing, so a type listed in
        // isAutoHandledType is never parsed, tracked or dispatched here.
        if (isAutoHandledType(msg.mMessageVO.getType())) {
            LogUtils.warn(LOG_TAG, "onHandleMsg: new waimai msg " + msg.mMessageVO.getType() + ", handled by AcceptMsgCenterManager");
            return;
        }

        // Business-status messages are handled before parsing because they use only the event's
        // action, not a WmMsgCenterDataTO. The flag is true for WAIMAI_BUSINESS_RECOVER and false
        // for ELEME_WAIMAI_BUSINESS_RECOVER.
        if (isBusinessRecoverType(msg.mMessageVO.getType())) {
            handleBusinessRecover(WAIMAI_BUSINESS_RECOVER.equals(msg.mMessageVO.getType()), msg);
            return;
        }

        // The data object is turned back into a JSON string with toString and parsed into the
        // transfer object. A parse that yields null is rejected by the check below.
        WmMsgCenterDataTO vo = JsonUtils.fromJson(msg.mMessageVO.getData().toString(), WmMsgCenterDataTO.class);
        // identity, base and kitchen are checked here because canAccept, canReject and every
        // handler dereference them without further checks. aborting and item may still be null.
        if (vo == null || vo.identity == null || vo.base == null || vo.kitchen == null) {
            LogUtils.error(LOG_TAG, "onHandleMsg on error:WmMsgCenterDataTO is null");
            return;
        }

        LogUtils.info(LOG_TAG, MessageFormat.format("onHandleMsg:msg={0},action={1}", msg.mMessageVO,
                msg.mUserActionEnum));

        // Tracking covers only messages that passed every check above. It runs before the handler,
        // so the event is recorded even if the handler returns early.
        OperationTracker.trackMsgEvent(msg);
        dispatchMsg(msg, vo);
    }

    private void dispatchMsg(@NonNull MessageCenterEvent msg, @NonNull WmMsgCenterDataTO vo) {
        // The first match wins. For example, a WAIMAI_REFUND event goes to handleRefund with
        // OPEN_PLATFORM, while SELF_TAKEAWAY_APPLY_REFUND uses the same handler with SELF_RUN. A
        // type that matches no branch is dropped silently after it has been tracked.
        if (isHandReceiptType(msg.mMessageVO.getType())) {
            handleHandReceipt(OPEN_PLATFORM, msg, vo);
        } else if (isRefundType(msg.mMessageVO.getType())) {
            handleRefund(OPEN_PLATFORM, msg, vo);
        } else if (isSelfTakeawayHandReceipt(msg.mMessageVO.getType())) {
            handleHandReceipt(SELF_RUN, msg, vo);
        } else if (isSelfPickupHandReceipt(msg.mMessageVO.getType())) {
            handleHandReceipt(SELF_PICK, msg, vo);
        } else if (isSelfTakeawayApplyRefund(msg.mMessageVO.getType())) {
            handleRefund(SELF_RUN, msg, vo);
        } else if (isSelfTakeawayApplyCancel(msg.mMessageVO.getType())) {
            handleCancel(SELF_RUN, msg, vo);
        } else if (isMakeOverTimeType(msg.mMessageVO.getType())) {
            handlePreparation(OPEN_PLATFORM, msg, vo);
        } else if (isSelfTakeawayMakeOverTime(msg.mMessageVO.getType())) {
            handlePreparation(SELF_RUN, msg, vo);
        }
    }


    // 外卖平台&饿了么
    private boolean isHandReceiptType(MessageTypeEnum msgType) {
        return WAIMAI_HAND_RECEIPT.equals(msgType) || ELEME_WAIMAI_HAND_RECEIPT.equals(msgType);
    }

    // 外卖平台&饿了么
    private boolean isRefundType(MessageTypeEnum msgType) {
        return WAIMAI_REFUND.equals(msgType) || ELEME_WAIMAI_REFUND.equals(msgType);
    }

    // 自营外卖
    private boolean isSelfTakeawayHandReceipt(MessageTypeEnum msgType) {
        return SELF_TAKEAWAY_HAND_RECEIPT.equals(msgType);
    }

    // 自取
    private boolean isSelfPickupHandReceipt(MessageTypeEnum msgType) {
        return SELF_PICKUP_HAND_RECEIPT.equals(msgType);
    }

    // 自营外卖申请退款
    private boolean isSelfTakeawayApplyRefund(MessageTypeEnum msgType) {
        return SELF_TAKEAWAY_APPLY_REFUND.equals(msgType);
    }

    // 自营外卖申请取消
    private boolean isSelfTakeawayApplyCancel(MessageTypeEnum msgType) {
        return SELF_TAKEAWAY_APPLY_CANCEL.equals(msgType);
    }

    // 外卖平台&饿了么
    private boolean isMakeOverTimeType(MessageTypeEnum msgType) {
        return WAIMAI_MAKE_OVER_TIME.equals(msgType) || ELEME_WAIMAI_MAKE_OVER_TIME.equals(msgType);
    }

    //自营外卖制作超时
    private boolean isSelfTakeawayMakeOverTime(MessageTypeEnum msgType) {
        return SELF_TAKEAWAY_MAKE_OVER_TIME.equals(msgType);
    }

    // 外卖营业状态
    private boolean isBusinessRecoverType(MessageTypeEnum msgType) {
        return WAIMAI_BUSINESS_RECOVER.equals(msgType) || ELEME_WAIMAI_BUSINESS_RECOVER.equals(msgType);
    }

    // 由AcceptMsgCenterManager处理的类型
    private boolean isAutoHandledType(MessageTypeEnum msgType) {
        return THIRD_ORDER_NEW.equals(msgType) ||
                SELF_PICKUP_HAND_RECEIPT.equals(msgType) ||
                SELF_TAKEAWAY_HAND_RECEIPT.equals(msgType) ||
                SELF_TAKEAWAY_MAKE_OVER_TIME.equals(msgType);
    }

    private void handleHandReceipt(WmPlatformTypeEnum platformType, @NonNull MessageCenterEvent msg, @NonNull WmMsgCenterDataTO vo) {
        // 手工接单处理
        if (msg.mUserActionEnum == null) {
            LogUtils.error(LOG_TAG, "handleHandReceipt on error:mUserActionEnum is null");
            return;
        }

        // FIRST accepts the order by its id alone. SECOND confirms it, which also needs the
        // platform order id. Any other action does nothing.
        if (msg.mUserActionEnum == UserActionVO.UserActionEnum.FIRST) { // 接单
            acceptOrder(platformType, String.valueOf(vo.identity.wmOrderId));
        } else if (msg.mUserActionEnum == UserActionVO.UserActionEnum.SECOND) {
            confirmOrder(platformType, String.valueOf(vo.identity.wmOrderId), vo.identity.platformOrderId);
        }
    }

    private void handleRefund(WmPlatformTypeEnum platformType, @NonNull MessageCenterEvent msg, @NonNull WmMsgCenterDataTO vo) {
        // 申请退款处理:
        // 1、同意退款
        // 2、拒绝退款
        if (msg.mUserActionEnum == null) {
            LogUtils.error(LOG_TAG, "handleRefund on error:mUserActionEnum is null");
            return;
        }

        // Neither action calls the model here. Each only opens a dialog, and the model is called
        // later from the dialog's callback, once the view has been found.
        if (msg.mUserActionEnum == UserActionVO.UserActionEnum.FIRST) { // 同意
            showConfirmRefundDialog(platformType, vo);
        } else if (msg.mUserActionEnum == UserActionVO.UserActionEnum.SECOND) { // 拒绝
            showRejectRefundDialog(platformType, vo);
        }
    }

    private void handleCancel(WmPlatformTypeEnum platformType, @NonNull MessageCenterEvent msg, @NonNull WmMsgCenterDataTO vo) {
        // 申请取消处理:
        // 1、同意取消
        // 2、拒绝取消
        if (msg.mUserActionEnum == null) {
            LogUtils.error(LOG_TAG, "handleCancel on error:mUserActionEnum is null");
            return;
        }

        // Same pattern as handleRefund, but it goes straight to the cancel dialogs, which label
        // the abort as CANCELLATION.
        if (msg.mUserActionEnum == UserActionVO.UserActionEnum.FIRST) { // 同意取消
            showConfirmCancelDialog(platformType, vo);
        } else if (msg.mUserActionEnum == UserActionVO.UserActionEnum.SECOND) { // 拒绝取消
            showRejectCancelDialog(platformType, vo);
        }
    }

    private void handlePreparation(WmPlatformTypeEnum platformType, @NonNull MessageCenterEvent msg, @NonNull WmMsgCenterDataTO vo) {
        // 制作超时处理，只响应第一个操作
        if (msg.mUserActionEnum == null) {
            LogUtils.error(LOG_TAG, "handlePreparation on error:mUserActionEnum is null");
            return;
        }
        // Only FIRST is acted on, and SECOND and any other action are ignored. The call made is
        // the model's prepareOrder, through rejectOrder.
        if (msg.mUserActionEnum == UserActionVO.UserActionEnum.FIRST) {
            rejectOrder(platformType, String.valueOf(vo.identity.wmOrderId));
        }
    }

    private void handleBusinessRecover(boolean isOpen, @NonNull MessageCenterEvent msg) {
        // 营业状态推送操作处理
        if (msg.mUserActionEnum == null || msg.mMessageVO == null) {
            LogUtils.error(LOG_TAG, "handlePreparation on error:mUserActionEnum is null");
            return;
        }

        // FIRST passes true and SECOND passes false as setBusinessStatus's second argument. The
        // first argument comes from the message type.
        if (msg.mUserActionEnum == UserActionVO.UserActionEnum.FIRST) {
            setBusinessStatus(isOpen, true);
        } else if (msg.mUserActionEnum == UserActionVO.UserActionEnum.SECOND) {
            setBusinessStatus(isOpen, false);
        }
    }

    private void acceptOrder(WmPlatformTypeEnum platformType, @NonNull String orderId) {
        // AcceptObserver carries the order id so its tracking and toasts refer to this order.
        getOperate(platformType).acceptOrder(orderId, new AcceptObserver(orderId));
    }

    private void confirmOrder(WmPlatformTypeEnum platformType, @NonNull String orderId, @NonNull String platformOrderId) {
        // Builds the request from the order id, passed through WmOrderUtil.parseOrderId and turned
        // into a Long, plus the platform order id and the platform's default platform value.
        WmOperateAllIdParam param = WmOperateAllIdParam.builder()
                .orderId(Long.valueOf(WmOrderUtil.parseOrderId(orderId)))
                .platformOrderId(platformOrderId)
                .wmPlatformType(platformType.getDefaultPlatform())
                .build();
        // The anonymous observer adds confirm-order tracking around BaseMsgObserver. Each callback
        // calls super first, so the log, refresh or toast happens before the tracker records the
        // step.
        getOperate(platformType).confirmOrder(param, "", new BaseMsgObserver(orderId) {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackConfirmOrderStart(orderId, null, null);
            }

            @Override
            public void onSuccess(@NonNull Boolean result) {
                super.onSuccess(result);
                OperationTracker.trackConfirmOrderSuccess(orderId, null);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                OperationTracker.trackConfirmOrderFail(orderId, null, e);
            }
        });
    }

    // region 通用方法==============================================================================================================================================

    private void showConfirmRefundDialog(@NonNull WmPlatformTypeEnum platformType, @NonNull WmMsgCenterDataTO vo) {
        // Must run first, because it also loads msgCenterView, which the code below uses.
        if (isViewMissing()) {
            return;
        }
        // This is the platform of the order itself, taken from the payload. It feeds the mappers
        // and the dialog, while platformType still selects the operate model.
        WmPlatformTypeEnum wmPlatformType = WmPlatformTypeEnum.getType(vo.identity.wmPlatformType);

        // 自营外卖的取消申请按取消处理
        if (vo.aborting != null) {
            WmAbortTypeEnum abortingType = WmAbortTypeEnum.getType(vo.aborting.abortType);
            // The self-run test here uses the payload's platform. For example, a payload platform
            // of SELF_RUN with abortType CANCELLATION opens the confirm-cancel dialog and skips
            // the refund report below.
            if (SELF_RUN.equals(wmPlatformType) && CANCELLATION.equals(abortingType)) {
                showConfirmCancelDialog(platformType, vo);
                return;
            }
        }

        // Reported only after the redirect check, so a redirected request is reported once, by
        // showConfirmCancelDialog.
        OperationReporter.report(this, platformType, CONFIRM_ORDER_REFUNDING);

        WmAbortTypeEnum abortType = WmAbortTypeEnum.REFUNDING;
        // The goods offered for refund come from the aborting part of the payload, mapped with the
        // REFUNDING abort type.
        ArrayList<RetreatGoodsInfoVO> goods = WmOrderUtil.toRetreatGoodsList(
                OrderDetailV2Mapper.abortingGoodsMapper.map(wmPlatformType.type, abortType, vo.aborting));
        // Whether a loss rate may be entered is derived from the order's dish items mapped for
        // refund display.
        boolean allowLossRate = WmOrderUtil.allowLossRate(OrderDetailV2Mapper.dishItemMapper.map(wmPlatformType.type,
                WmDishItemShowTypeEnum.REFUND, vo.item));
        // The lambda runs only when the user confirms in the dialog. It captures platformType and
        // vo, so confirmRefund acts on the same order. canReject(vo) fills the dialog's boolean
        // slot here.
        msgCenterView.showRefundVerifyDialog(String.valueOf(vo.identity.wmOrderId), wmPlatformType,
                CONFIRM_ORDER_REFUNDING, abortType, canReject(vo), goods, allowLossRate,
                event -> confirmRefund(platformType, vo, event), hasServiceProvider(vo));
    }

    private void confirmRefund(WmPlatformTypeEnum platformType, WmMsgCenterDataTO vo, RefundOperateEvent event) {
        LogUtils.info(LOG_TAG, "confirmRefund:" + event.toString());
        // Order id, reason, loss rate, goods and platform all come from the dialog event, not from
        // vo. vo supplies only the id given to ConfirmObserver for logging and tracking.
        getOperate(platformType).confirmRefund(event.orderId, event.reason, event.lossRate, event.retreatGoods,
                event.platformType, new ConfirmObserver(String.valueOf(vo.identity.wmOrderId)));
    }

    private boolean isViewMissing() {
        // Looked up on every call, so a view registered later is picked up. The result replaces
        // the field even when it is null.
        msgCenterView = ServiceManager.getService(IWmMsgCenterView.class, "WmMsgCenterView");
        if (msgCenterView == null) {
            LogUtils.error(LOG_TAG, "mMsgCenterView is null");
            return true;
        }

        return false;
    }

    public boolean canAccept(@NonNull final WmMsgCenterDataTO msg) {
        // The status depends on both base.status and kitchen.preparationStatus. Both base and
        // kitchen must be non-null, which handleMsg ensures for dispatched messages.
        WmStatusEnum status = WmStatusEnum.getStatus(msg.base.status, msg.kitchen.preparationStatus);
        WmPreparationStatusEnum preStatus = WmPreparationStatusEnum.getStatus(msg.kitchen.preparationStatus);
        return WmOrderUtil.canAccept(status, preStatus);
    }

    public boolean canReject(@NonNull final WmMsgCenterDataTO msg) {
        // Uses the same status derivation as canAccept, passed to WmOrderUtil.canReject.
        WmStatusEnum status = WmStatusEnum.getStatus(msg.base.status, msg.kitchen.preparationStatus);
        WmPreparationStatusEnum preStatus = WmPreparationStatusEnum.getStatus(msg.kitchen.preparationStatus);
        return WmOrderUtil.canReject(status, preStatus);
    }

    private void showRejectRefundDialog(@NonNull WmPlatformTypeEnum platformType, @NonNull WmMsgCenterDataTO vo) {
        if (isViewMissing()) {
            return;
        }

        // 自营外卖的取消申请按取消处理
        if (vo.aborting != null) {
            WmAbortTypeEnum abortType = WmAbortTypeEnum.getType(vo.aborting.abortType);
            // Unlike the confirm path, this test uses the platformType argument, the one that
            // selects the operate model, rather than the payload's platform.
            if (SELF_RUN.equals(platformType) && CANCELLATION.equals(abortType)) {
                showRejectCancelDialog(platformType, vo);
                return;
            }
        }

        OperationReporter.report(this, platformType, REJECT_ORDER_REFUNDING);

        WmAbortTypeEnum abortingType = WmAbortTypeEnum.REFUNDING;
        // A rejection returns no goods, so the dialog gets an empty list and a disabled loss rate.
        // canAccept(vo) fills the boolean slot that the confirm dialog fills with canReject.
        ArrayList<RetreatGoodsInfoVO> dishVOS = new ArrayList<>();
        msgCenterView.showRefundVerifyDialog(String.valueOf(vo.identity.wmOrderId), platformType,
                REJECT_ORDER_REFUNDING, abortingType, canAccept(vo), dishVOS, false,
                event -> rejectRefund(platformType, vo, event), hasServiceProvider(vo));
    }

    private void rejectRefund(WmPlatformTypeEnum platformType, WmMsgCenterDataTO vo, RefundOperateEvent event) {
        LogUtils.info(LOG_TAG, "rejectRefund:" + event.toString());
        // Only the id, reason and platform from the event are used, since rejecting needs no goods
        // or loss rate.
        getOperate(platformType).rejectRefund(event.orderId, event.reason, event.platformType,
                new RejectObserver(String.valueOf(vo.identity.wmOrderId)));
    }

    private void showConfirmCancelDialog(@NonNull WmPlatformTypeEnum platformType, @NonNull WmMsgCenterDataTO vo) {
        if (isViewMissing()) {
            return;
        }

        // Reports the same CONFIRM_ORDER_REFUNDING operation as the refund dialog. This method is
        // also reached from showConfirmRefundDialog after its redirect.
        OperationReporter.report(this, platformType, CONFIRM_ORDER_REFUNDING);
        WmPlatformTypeEnum wmPlatformType = WmPlatformTypeEnum.getType(vo.identity.wmPlatformType);
        // Same flow as showConfirmRefundDialog, except the abort type is fixed to CANCELLATION for
        // both the goods mapping and the dialog.
        WmAbortTypeEnum abortType = CANCELLATION;
        ArrayList<RetreatGoodsInfoVO> goods = WmOrderUtil.toRetreatGoodsList(
                OrderDetailV2Mapper.abortingGoodsMapper.map(wmPlatformType.type, abortType, vo.aborting));
        boolean allowLossRate = WmOrderUtil.allowLossRate(OrderDetailV2Mapper.dishItemMapper.map(wmPlatformType.type,
                WmDishItemShowTypeEnum.REFUND, vo.item));
        msgCenterView.showRefundVerifyDialog(String.valueOf(vo.identity.wmOrderId), wmPlatformType,
                CONFIRM_ORDER_REFUNDING, abortType, canReject(vo), goods, allowLossRate,
                event -> confirmCancel(platformType, vo, event), hasServiceProvider(vo));
    }

    private void confirmCancel(WmPlatformTypeEnum platformType, WmMsgCenterDataTO vo, RefundOperateEvent event) {
        LogUtils.info(LOG_TAG, "confirmCancel:" + event.toString());
        // A confirmed cancellation goes through the model's confirmRefund, exactly like a refund.
        getOperate(platformType).confirmRefund(event.orderId, event.reason, event.lossRate, event.retreatGoods,
                event.platformType, new ConfirmObserver(String.valueOf(vo.identity.wmOrderId)));
    }

    private void showRejectCancelDialog(@NonNull WmPlatformTypeEnum platformType, @NonNull WmMsgCenterDataTO vo) {
        if (isViewMissing()) {
            return;
        }

        OperationReporter.report(this, platformType, REJECT_ORDER_REFUNDING);
        WmAbortTypeEnum abortingType = CANCELLATION;
        // As with rejecting a refund, the dialog gets no goods and no loss rate.
        ArrayList<RetreatGoodsInfoVO> dishVOS = new ArrayList<>();
        msgCenterView.showRefundVerifyDialog(String.valueOf(vo.identity.wmOrderId), platformType,
                REJECT_ORDER_REFUNDING, abortingType, canAccept(vo), dishVOS, false,
                event -> rejectCancel(platformType, vo, event), hasServiceProvider(vo));
    }

    private void rejectCancel(WmPlatformTypeEnum platformType, WmMsgCenterDataTO vo, RefundOperateEvent event) {
        LogUtils.info(LOG_TAG, "rejectCancel:" + event.toString());
        // A rejected cancellation also goes through the model's rejectRefund.
        getOperate(platformType).rejectRefund(event.orderId, event.reason, event.platformType,
                new RejectObserver(String.valueOf(vo.identity.wmOrderId)));
    }

    private void rejectOrder(@NonNull WmPlatformTypeEnum platformType, String orderId) {
        // Calls the model's prepareOrder for this order, and the anonymous observer records the
        // prepare tracking events.
        getOperate(platformType).prepareOrder(orderId, new BaseMsgObserver(orderId) {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackPrepareStart(orderId, null);
            }

            @Override
            public void onSuccess(@NonNull Boolean isSuccess) {
                super.onSuccess(isSuccess);
                OperationTracker.trackPrepareSuccess(orderId, null);
            }

            @Override
            public void onFailure(ApiException e) {
                // Every failure is tracked first. For error codes 1044 and 22002, a fixed toast
                // about insufficient stock replaces the base handling, so BaseMsgObserver does not
                // log those failures.
                OperationTracker.trackPrepareFail(orderId, null, e);
                if (e.getErrorCode() == 1044 || e.getErrorCode() == 22002) {
                    ToastUtils.showToast("库存不足，请修改库存后下单制作");
                } else {
                    super.onFailure(e);
                }
            }
        });
    }

    private void setBusinessStatus(boolean isOpen, boolean isUpdateStatus) {
        // Always uses the open-platform model, whatever message type led here. Success posts no
        // refresh and is only logged.
        openPlatformOperate.setBusinessStatus(isOpen, isUpdateStatus, new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LogUtils.debug(LOG_TAG, "[setWmBusinessStatus] onSubscribe");
            }

            @Override
            public void onSuccess(@NonNull Boolean result) {
                LogUtils.info(LOG_TAG, "[setWmBusinessStatus] onSuccess:" + result);
            }

            @Override
            public void onFailure(@NonNull ApiException e) {
                LogUtils.error(LOG_TAG, "[setWmBusinessStatus] onError:" + e.getErrorMsg());
                // Shows the server's error message to the user.
                ToastUtils.showToast(e.getErrorMsg());
            }
        });
    }

    public void unregister() {
        // clear, unlike dispose, leaves the container open, so this check stays true and register
        // can add to it again.
        if (!disposables.isDisposed()) {
            LogUtils.warn(LOG_TAG, "unregister");
            disposables.clear();
        }
    }

    private boolean hasServiceProvider(@NonNull WmMsgCenterDataTO msg) {
        // A null identity or a serviceProvider of zero or less gives false. For example,
        // serviceProvider 3 gives true.
        return msg.identity != null && msg.identity.serviceProvider > 0;
    }

    // endregion

    // region 内部类定义====================================================================================================================================================

    private static class BaseMsgObserver extends ApiObserver<Boolean> {
        /**
         * Protected so that subclasses and the anonymous observers can pass it to
         * OperationTracker.
         */
        protected String orderId;

        BaseMsgObserver(@NonNull String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            LogUtils.info(LOG_TAG, "onSubscribe:" + orderId);
        }

        @Override
        public void onSuccess(@NonNull Boolean result) {
            LogUtils.info(LOG_TAG, "onNext:" + result);
            // Posts a refresh whenever the call completes, whether result is true or false.
            OperateEventBus.postRefresh();
        }

        @Override
        public void onFailure(ApiException e) {
            LogUtils.error(LOG_TAG, "onError:", e);
            // The user sees the server's message, while the log gets the full exception.
            ToastUtils.showToast(e.getErrorMsg());
        }
    }

    private static class AcceptObserver extends BaseMsgObserver {
        AcceptObserver(String orderId) {
            super(orderId);
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            OperationTracker.trackAcceptStart(orderId, null);
        }

        @Override
        public void onSuccess(@NonNull Boolean isSuccess) {
            super.onSuccess(isSuccess);
            OperationTracker.trackAcceptSuccess(orderId, null);
        }

        @Override
        public void onFailure(ApiException e) {
            // Does not call super, so failures here are tracked and toasted but not logged. The
            // two listed error codes get a fixed message about insufficient stock instead of the
            // server's message.
            OperationTracker.trackAcceptFail(orderId, null, e);
            if (e.getErrorCode() == 1044 || e.getErrorCode() == 22002) {
                ToastUtils.showToast("库存不足，请修改库存后接单");
            } else {
                ToastUtils.showToast(e.getErrorMsg());
            }
        }
    }

    private static class ConfirmObserver extends BaseMsgObserver {
        ConfirmObserver(@NonNull String orderId) {
            super(orderId);
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // Used for both confirmed refunds and confirmed cancellations, so both are tracked as
            // confirm-refund.
            super.onSubscribe(d);
            OperationTracker.trackConfirmRefundStart(orderId, null, null);
        }

        @Override
        public void onSuccess(@NonNull Boolean result) {
            super.onSuccess(result);
            OperationTracker.trackConfirmRefundSuccess(orderId, null);
        }

        @Override
        public void onFailure(ApiException e) {
            super.onFailure(e);
            OperationTracker.trackConfirmRefundFail(orderId, null, e);
        }
    }

    private static class RejectObserver extends BaseMsgObserver {
        RejectObserver(@NonNull String orderId) {
            super(orderId);
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // Shared by rejected refunds and rejected cancellations, so both are tracked as
            // reject-refund.
            super.onSubscribe(d);
            OperationTracker.trackRejectRefundStart(orderId, null);
        }

        @Override
        public void onSuccess(@NonNull Boolean result) {
            super.onSuccess(result);
            OperationTracker.trackRejectRefundSuccess(orderId, null);
        }

        @Override
        public void onFailure(ApiException e) {
            super.onFailure(e);
            OperationTracker.trackRejectRefundFail(orderId, null, e);
        }
    }
    // endregion
}
