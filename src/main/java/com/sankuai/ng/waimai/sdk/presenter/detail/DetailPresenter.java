/*
 * Runs the order detail screen for one platform type. It loads the order, listens for bus events,
 * and turns view actions into model calls: accept, prepare, reject, cancel, refunds, delivery,
 * tips and printing. Each call passes an observer whose onSubscribe shows loading, registers the
 * disposable and records a tracker start. Its terminal callbacks dismiss loading, record success
 * or error and report back to DetailContract.DetailView. Every tracker call reads the current
 * order from orderDetailModel. Accept and prepare run a stock-shortage loop that uses dialogs and
 * fresh observers until the operation succeeds or fails for another reason. subscribeRxEvent must
 * be called before bus events arrive, and unsubscribeRxEvent ends those subscriptions.
 */
package com.sankuai.ng.waimai.sdk.presenter.detail;

import com.google.common.annotations.VisibleForTesting;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.business.onlineorder.utils.ServicePackageManager;
import com.sankuai.ng.business.order.common.OrderCommonComponent;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiDetail;
import com.sankuai.ng.business.order.common.print.PrintDishConverter;
import com.sankuai.ng.business.order.common.print.PrintDishItem;
import com.sankuai.ng.business.order.common.print.PrintDishService;
import com.sankuai.ng.business.stock.common.interfaces.BulkEditDialog;
import com.sankuai.ng.business.stock.common.interfaces.BulkEditDialogAdapter;
import com.sankuai.ng.business.stock.common.interfaces.DialogParams;
import com.sankuai.ng.business.stock.common.interfaces.IStockModule;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogAdapter;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.WmPrintTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.request.DeliveryThirdCancelParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.DeliveryThirdStartParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.DeliveryThirdTipsParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.OperateGoodsParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.RefundParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmOperateAllIdParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmOrderPrintV3Param;
import com.sankuai.ng.waimai.sdk.constant.WmAbortTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmConstants;
import com.sankuai.ng.waimai.sdk.constant.WmDeliveryPlatformServiceEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;
import com.sankuai.ng.waimai.sdk.model.PlatformModels;
import com.sankuai.ng.waimai.sdk.model.delivery.DeliveryModel;
import com.sankuai.ng.waimai.sdk.model.detail.OrderDetailModel;
import com.sankuai.ng.waimai.sdk.model.detail.OrderDetailV2Model;
import com.sankuai.ng.waimai.sdk.model.operate.OperateModel;
import com.sankuai.ng.waimai.sdk.model.refund.WmRefundService;
import com.sankuai.ng.waimai.sdk.presenter.BasePresenter;
import com.sankuai.ng.waimai.sdk.presenter.event.OrderDetailEvent;
import com.sankuai.ng.waimai.sdk.presenter.event.OrderMessageEvent;
import com.sankuai.ng.waimai.sdk.presenter.event.RefundParamEvent;
import com.sankuai.ng.waimai.sdk.sdk.SdkSchedulers;
import com.sankuai.ng.waimai.sdk.util.OperationTracker;
import com.sankuai.ng.waimai.sdk.util.OrderUtils2;
import com.sankuai.ng.waimai.sdk.vo.CancelReasonVO;
import com.sankuai.ng.waimai.sdk.vo.DeliveryThirdFeeVO;
import com.sankuai.ng.waimai.sdk.vo.DeliveryThirdServiceVO;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2;
import com.sankuai.ng.waimai.sdk.vo.PartRefundVO;
import com.sankuai.ng.waimai.sdk.vo.RejectReasonVO;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Every request method here is asynchronous. Results never come back as return values; they reach
 * the view only through getView() callbacks made from the observers.
 */
public class DetailPresenter extends BasePresenter<DetailContract.DetailView> implements DetailContract.DetailPresenterContract {
    /**
     * dismissStockDialogs uses EDIT_DIALOG_TAG and WARNING_DIALOG_TAG as lookup keys.
     * showStockShortageDialog passes the same text as string literals when it builds the dialogs.
     * The literals and these constants must stay identical, or an open dialog can no longer be
     * found and closed.
     */
    public static final String EDIT_DIALOG_TAG = "WM_LOG_EDIT_DIALOG";
    private static final String LOG_TAG = "WM_LOG_DetailPresenter";
    public static final String WARNING_DIALOG_TAG = "WM_LOG_WARNING_DIALOG";
    /**
     * Receives the disposables of the OrderDetailEvent and RefundParamEvent bus subscriptions, and
     * unsubscribeRxEvent acts on it. Request disposables go through addDisposable instead.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    private final DeliveryModel deliveryModel;
    /**
     * Shared by all observers. Its getOrderVO() supplies the order passed to every
     * OperationTracker call and the order checked by applyRefund and by the error path of
     * getPartRefundInfo.
     */
    final OrderDetailModel orderDetailModel;
    private final OperateModel operateModel;
    /**
     * Created inside the constructor rather than injected, so both constructors get their own
     * instance. Only printOrder uses it.
     */
    private final OrderDetailV2Model orderDetailV2Model;
    /**
     * Holds the latest detail load. Only getOrderDetail writes it, so a new getOrderDetail call
     * disposes only an earlier detail load that is still running.
     */
    private Disposable orderDetailDisposable;
    /**
     * Compared against the platform of each incoming bus event. With the package-private
     * constructor it stays null until setPlatformType is called.
     */
    WmPlatformTypeEnum platformType;
    /**
     * Holds only the OrderMessageEvent subscription; the other two bus subscriptions hand their
     * disposables to disposables.
     */
    private Disposable rxEventDisposable;
    private final WmRefundService refundModel;

    /**
     * Implemented by StockCheckedObserver. showStockShortageDialog calls onStockDialogConfirm when
     * the warning dialog is confirmed and onStockDialogRetry when the bulk edit dialog's onDismiss
     * callback fires.
     */
    private interface StockDialogCallback {
        void onStockDialogConfirm();

        void onStockDialogRetry(BulkEditDialog bulkEditDialog);
    }

    /**
     * Takes the four models directly, which lets tests inject doubles. platformType is not set
     * here, so event filtering depends on setPlatformType.
     */
    DetailPresenter(OrderDetailModel detailModel, OperateModel operateModel, DeliveryModel deliveryModel, WmRefundService refundModel) {
        this.orderDetailModel = detailModel;
        this.operateModel = operateModel;
        this.deliveryModel = deliveryModel;
        this.orderDetailV2Model = new OrderDetailV2Model();
        this.refundModel = refundModel;
    }

    /**
     * Resolves the detail, operate and delivery models for the given platform through
     * PlatformModels. The refund model is requested without a platform.
     */
    public DetailPresenter(WmPlatformTypeEnum type) {
        this(PlatformModels.getDetailModel(type), PlatformModels.getOperateModel(type), PlatformModels.getDeliveryModel(type), PlatformModels.getRefundModel());
        this.platformType = type;
    }

    @VisibleForTesting
    void setPlatformType(WmPlatformTypeEnum type) {
        this.platformType = type;
    }

    @Override
    public void subscribeRxEvent() {
        // Clearing first makes repeated calls replace the subscriptions instead of adding a second
        // listener for each event type.
        unsubscribeRxEvent();
        Logger2.info(LOG_TAG, "subscribeRxEvent");
        // Order messages are shown through showStatus(false, message) on the main scheduler. A
        // stream error is only logged, and no view call is made.
        this.rxEventDisposable = RxBus.getDefault().toObservable(OrderMessageEvent.class).observeOn(SdkSchedulers.mainThread()).subscribe(this::onOrderMessageEvent, DetailPresenter::onOrderMessageError);
        // A detail event reloads the order only when the view is alive and the event's platform
        // matches platformType. Events for other platforms are logged and dropped, so several
        // presenters can share the bus.
        RxBus.getDefault().toObservable(OrderDetailEvent.class).observeOn(SdkSchedulers.mainThread()).subscribe(new ApiObserver<OrderDetailEvent>() {
            @Override
            public void onNext(@NonNull OrderDetailEvent event) {
                onOrderDetailEvent(event);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Handing the disposable over here lets unsubscribeRxEvent end this subscription.
                DetailPresenter.this.disposables.a(d);
            }

            public void onOrderDetailEvent(@NonNull OrderDetailEvent event) {
                Logger2.info(DetailPresenter.LOG_TAG, "received OrderDetailEvent " + event.toString());
                if (!DetailPresenter.this.getView().isAlive()) {
                    Logger2.error(DetailPresenter.LOG_TAG, "subscribeRxEvent view not alive");
                } else if (CollectionUtils3.isSamePlatform(event.platformType, DetailPresenter.this.platformType)) {
                    DetailPresenter.this.getOrderDetail(event.orderId);
                } else {
                    Logger2.warn(DetailPresenter.LOG_TAG, "subscribeRxEvent OrderDetailEvent: ignore, current=" + String.valueOf(DetailPresenter.this.platformType));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Logger2.exception(DetailPresenter.LOG_TAG, e);
            }
        });
        // Refund parameter events pass the same alive and platform checks, then call partRefund
        // with the parameters carried by the event.
        RxBus.getDefault().toObservable(RefundParamEvent.class).observeOn(SdkSchedulers.mainThread()).subscribe(new ApiObserver<RefundParamEvent>() {
            @Override
            public void onNext(@NonNull RefundParamEvent event) {
                onRefundParamEvent(event);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                DetailPresenter.this.disposables.a(d);
            }

            public void onRefundParamEvent(@NonNull RefundParamEvent event) {
                Logger2.info(DetailPresenter.LOG_TAG, "received RefundParamEvent " + event.toString());
                if (!DetailPresenter.this.getView().isAlive()) {
                    Logger2.error(DetailPresenter.LOG_TAG, "subscribeRxEvent view not alive");
                } else if (CollectionUtils3.isSamePlatform(event.platformType, DetailPresenter.this.platformType)) {
                    DetailPresenter.this.partRefund(event.refundParam);
                } else {
                    Logger2.warn(DetailPresenter.LOG_TAG, "subscribeRxEvent RefundParamEvent: ignore, current=" + String.valueOf(DetailPresenter.this.platformType));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Logger2.exception(DetailPresenter.LOG_TAG, e);
            }
        });
    }

    private void onOrderMessageEvent(OrderMessageEvent event) throws Exception {
        Logger2.info(LOG_TAG, "subscribeRxEvent OrderMessageEvent:" + event);
        getView().showStatus(false, event.message);
    }

    private static void onOrderMessageError(Throwable throwable) throws Exception {
        Logger2.error(LOG_TAG, "subscribeRxEvent OrderMessageEvent error,", throwable);
    }

    @Override
    public void unsubscribeRxEvent() {
        Logger2.info(LOG_TAG, "unsubscribeRxEvent ");
        // The isDisposed check guards the call on disposables. rxEventDisposable is checked for
        // null as well, because it stays null until subscribeRxEvent has run.
        if (!this.disposables.isDisposed()) {
            this.disposables.a();
        }
        if (this.rxEventDisposable != null && !this.rxEventDisposable.isDisposed()) {
            this.rxEventDisposable.dispose();
        }
    }

    @Override
    public void getOrderDetail(@Nullable final String orderId) {
        // Only one detail load runs at a time. An unfinished earlier load is disposed and its
        // loading indicator dismissed first, even when the new id turns out to be empty.
        if (this.orderDetailDisposable != null && !this.orderDetailDisposable.isDisposed()) {
            Logger2.warn(LOG_TAG, this.platformType + " getOrderDetail dispose old");
            this.orderDetailDisposable.dispose();
            getView().dismissLoading();
        }
        // A null or empty id clears the screen with showEmpty, and no request is sent.
        if (StringUtils2.isEmpty(orderId)) {
            Logger2.info(LOG_TAG, this.platformType + " getOrderDetail empty");
            getView().showEmpty();
            return;
        }
        // On subscribe the observer shows loading and both registers and remembers the disposable,
        // which enables the cancellation above. On failure it shows the error message and then
        // showEmpty, so a failed reload replaces whatever order was shown before.
        this.orderDetailModel.loadOrderDetail(orderId, new ApiObserver<OrderVO2>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Logger2.info(DetailPresenter.LOG_TAG, String.valueOf(DetailPresenter.this.platformType) + " getOrderDetail onSubscribe:" + orderId);
                OperationTracker.trackOrderDetailStart(orderId);
                DetailPresenter.this.getView().showLoading();
                DetailPresenter.this.addDisposable(d);
                DetailPresenter.this.orderDetailDisposable = d;
            }

            @Override
            public void onNext(@NonNull OrderVO2 orderVO) {
                Logger2.info(DetailPresenter.LOG_TAG, String.valueOf(DetailPresenter.this.platformType) + " getOrderDetail onNext:" + orderId);
                OperationTracker.trackOrderDetailSuccess(orderId);
                DetailPresenter.this.getView().dismissLoading();
                DetailPresenter.this.getView().showOrderDetail(orderVO);
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                Logger2.error(DetailPresenter.LOG_TAG, String.valueOf(DetailPresenter.this.platformType) + " getOrderDetail onError:", e);
                OperationTracker.trackOrderDetailError(orderId, e);
                DetailPresenter.this.getView().dismissLoading();
                DetailPresenter.this.getView().showStatus(false, e.getErrorMsg());
                DetailPresenter.this.getView().showEmpty();
            }
        });
    }

    @Override
    public void getOrderLog(String id) {
        // An empty id does nothing, and no view call is made.
        if (!StringUtils2.isEmpty(id)) {
            OrderCommonComponent commonComponent = ServiceLocator.getService(OrderCommonComponent.class);
            if (commonComponent == null) {
                Logger2.error(LOG_TAG, "orderCommonComponent is null");
            } else {
                // The subscription is made on Schedulers.io() and observed on the main scheduler,
                // so showOrderLog on the view always runs on the main thread.
                commonComponent.getOrderWaimaiDetail(id).subscribeOn(Schedulers.io()).observeOn(SdkSchedulers.mainThread()).subscribe(new ApiObserver<OrderWaiMaiDetail>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        DetailPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull OrderWaiMaiDetail orderWaiMaiDetail) {
                        showOrderLog(orderWaiMaiDetail);
                    }

                    public void showOrderLog(@NonNull OrderWaiMaiDetail detailVO) {
                        // An order whose operation log list is empty leaves the view untouched;
                        // only a log line is written.
                        if (CollectionUtils2.isEmpty((Collection) detailVO.getOpLogList())) {
                            Logger2.info(DetailPresenter.LOG_TAG, "no log");
                        } else {
                            DetailPresenter.this.getView().showOrderLog(detailVO);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(DetailPresenter.LOG_TAG, "failed to load order log", e);
                    }
                });
            }
        }
    }

    @Override
    public void acceptOrder(@NonNull String orderId) {
        // This is the first attempt: usePrior is false and no edit dialog is attached yet. A
        // stock-shortage error from this call starts the dialog loop in StockCheckedObserver.
        sendAcceptOrder(orderId, false, new AcceptObserver(orderId, null));
    }

    /**
     * Only AcceptObserver.onStockDialogConfirm passes usePrior as true, after the user confirms
     * the stock warning.
     */
    private void sendAcceptOrder(@NonNull String orderId, boolean usePrior, StockCheckedObserver observer) {
        Logger2.info(LOG_TAG, "confirmOrder:" + orderId);
        this.operateModel.acceptOrder(orderId, usePrior, observer);
    }

    /**
     * Calls only prepareOrder on the operate model. PreparationObserver uses it for the first
     * attempt and for both retry paths.
     */
    private void sendOrderAction(@NonNull String orderId, boolean usePrior, Observer<Boolean> observer) {
        this.operateModel.prepareOrder(orderId, usePrior, observer);
    }

    @Override
    public void prepareOrder(@NonNull String orderId) {
        sendOrderAction(orderId, false, new PreparationObserver(orderId, null));
    }

    /**
     * data is the error message of a stock error, parsed as a JSON array of GoodsCountCheckResult.
     * The action name is put into the toast text and into the edit dialog hint. A null or empty
     * parse result, or a missing IStockModule, falls back to the toast, and then no retry path is
     * offered.
     */
    private void showStockShortageDialog(String data, String action, final StockDialogCallback callback) {
        List<GoodsCountCheckResult> goodsList = (List) JsonUtils.fromJson(data, new TypeToken<ArrayList<GoodsCountCheckResult>>() {
        }.getType());
        String errorString = MessageFormat.format("库存不足，请修改库存后{0}", new Object[]{action});
        if (CollectionUtils2.isEmpty((Collection) goodsList)) {
            getView().showToast(errorString);
            return;
        }
        IStockModule module = ServiceLocator.getService(IStockModule.class);
        if (module == null) {
            getView().showToast(errorString);
            return;
        }
        // The edit dialog is non-blocking. Its onDismiss calls onStockDialogRetry with that
        // dialog, and the subclass then resends the operation without usePrior.
        DialogParams editDialogParams = new DialogParams.Builder2().footer(WmConstants.STOCK_CONFIG.TEXT).blocking(false).tag("WM_LOG_EDIT_DIALOG").hint(MessageFormat.format("保存并{0}", new Object[]{action})).listener(new BulkEditDialogAdapter() {
            @Override
            public void onDismiss(BulkEditDialog dialog) {
                Logger2.debug(DetailPresenter.LOG_TAG, "onSaveSuccess");
                callback.onStockDialogRetry(dialog);
            }
        }).build();
        // The warning dialog carries the edit dialog parameters. Confirming it runs the adapter's
        // default handling first, then onStockDialogConfirm, which resends with usePrior set to
        // true.
        module.createShopStockWarningDialog(new WarningDialogParams.Builder2().extra(WmConstants.STOCK_CONFIG.TEXT).title(action).checkResults(goodsList).tag("WM_LOG_WARNING_DIALOG").listener(new WarningDialogAdapter() {
            @Override
            public void onConfirm(WarningDialog dialog) {
                Logger2.debug(DetailPresenter.LOG_TAG, "onClickContinueButton");
                super.onConfirm(dialog);
                callback.onStockDialogConfirm();
            }
        }).params(editDialogParams).build()).show3();
    }

    /**
     * Looks both dialogs up by tag, so any observer can close them, including a retry observer
     * that never opened them. If the module or either dialog is missing, that step is skipped.
     */
    private void dismissStockDialogs() {
        IStockModule module = ServiceLocator.getService(IStockModule.class);
        if (module != null) {
            WarningDialog warningDialog = module.findExistsShopStockWarningDialog(WARNING_DIALOG_TAG);
            if (warningDialog != null) {
                warningDialog.dismiss3();
            }
            BulkEditDialog editDialog = module.findExistsShopStockBulkEditDialog(EDIT_DIALOG_TAG);
            if (editDialog != null) {
                editDialog.dismiss();
            }
        }
    }

    @Override
    public void rejectOrder(@NonNull final String orderId, @NonNull String platformOrderId, @NonNull WmPlatformTypeEnum platformType, @Nullable final String reason) {
        Logger2.info(LOG_TAG, MessageFormat.format("rejectOrder:id={0},reason={1}", new Object[]{orderId, reason}));
        // The string id is converted with OrderUtils2.parseLongOrZero and combined with the
        // platform order id and the platform's default value. On success the view gets
        // onOrderRejected; errors use the shared BaseOperateObserver display.
        this.operateModel.rejectOrder(WmOperateAllIdParam.builder().orderId(Long.valueOf(OrderUtils2.parseLongOrZero(orderId))).platformOrderId(platformOrderId).wmPlatformType(platformType.getDefaultPlatform()).build(), reason, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackRejectOrderStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), reason);
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackRejectOrderSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onOrderRejected();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackRejectOrderError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void cancelOrder(@NonNull final String orderId, @NonNull final String reason, @Nullable final Boolean printReceipt, boolean needReport) {
        Logger2.info(LOG_TAG, MessageFormat.format("cancelOrder:id={0},reason={1},printReceipt={2}, allReportGoodsLoss={3}", new Object[]{orderId, reason, printReceipt, Boolean.valueOf(needReport)}));
        // printReceipt may be null and is passed through unchanged. needReport is forwarded as the
        // goods-loss reporting flag that appears in the log line.
        this.operateModel.cancelOrder(orderId, reason, printReceipt, needReport, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackCancelOrderStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), reason, printReceipt);
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackCancelOrderSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onOrderCanceled();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackCancelOrderError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void getRejectReasons(@NonNull final String orderId, @NonNull String platformOrderId, @NonNull WmPlatformTypeEnum platformType) {
        // Builds the same id parameter as rejectOrder from the explicit platformType argument, not
        // from the platformType field.
        WmOperateAllIdParam idParam = WmOperateAllIdParam.builder().orderId(OrderUtils2.parseLongOrZero(orderId)).platformOrderId(platformOrderId).wmPlatformType(platformType.getDefaultPlatform()).build();
        // The parameter is not declared final, so it is copied into a final local that the
        // anonymous observer can capture.
        final WmPlatformTypeEnum wmPlatformTypeEnum = platformType;
        this.operateModel.fetchRejectReasons(idParam, new ApiObserver<List<RejectReasonVO>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Logger2.info(DetailPresenter.LOG_TAG, "getRejectReasons onSubscribe:" + orderId);
                OperationTracker.trackRejectReasonsStart(wmPlatformTypeEnum, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().showLoading();
                DetailPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(@NonNull List<RejectReasonVO> reasons) {
                showRejectReasons(reasons);
            }

            public void showRejectReasons(@NonNull List<RejectReasonVO> reasons) {
                Logger2.info(DetailPresenter.LOG_TAG, "getRejectReasons onNext:" + orderId);
                OperationTracker.trackRejectReasonsSuccess(wmPlatformTypeEnum, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().dismissLoading();
                DetailPresenter.this.getView().showRejectReasons(orderId, reasons);
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                Logger2.error(DetailPresenter.LOG_TAG, "getRejectReasons onError:" + orderId, e);
                OperationTracker.trackRejectReasonsError(wmPlatformTypeEnum, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
                DetailPresenter.this.getView().dismissLoading();
                DetailPresenter.this.getView().showStatus(false, e.getErrorMsg());
            }

            // Loading is also dismissed on completion, so the indicator clears even if the stream
            // completes without emitting a list.
            @Override
            public void onComplete() {
                super.onComplete();
                DetailPresenter.this.getView().dismissLoading();
            }
        });
    }

    @Override
    public void rejectRefund(@NonNull final String orderId, @NonNull WmAbortTypeEnum abortType, boolean needReport) {
        Logger2.info(LOG_TAG, "rejectRefund:orderId=" + orderId + ",abortType=" + abortType);
        // needReport is forwarded unchanged. On success the view gets onRefundRejected, and the
        // refund stays unprocessed on the view side until the next detail load.
        this.operateModel.rejectRefund(orderId, abortType, needReport, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackRejectRefundStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackRejectRefundSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onRefundRejected();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackRejectRefundError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void confirmRefund(@NonNull final String orderId, @NonNull WmAbortTypeEnum abortType, @Nullable final Boolean printReceipt, boolean needReport, List<OperateGoodsParam> wmOperateGoodsList) {
        Logger2.info(LOG_TAG, "confirmRefund:orderId=" + orderId + ",abortType=" + abortType + ",printReceipt=" + printReceipt + ",wmOperateGoodsList= " + wmOperateGoodsList);
        // The goods list goes to the model in the same call; the order of arguments differs from
        // this method's own parameters. On success the view gets onRefundConfirmed.
        this.operateModel.confirmRefund(orderId, abortType, printReceipt, wmOperateGoodsList, needReport, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackConfirmRefundStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), printReceipt);
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackConfirmRefundSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onRefundConfirmed();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackConfirmRefundError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void applyRefund(@NonNull WmPlatformTypeEnum wmPlatformTypeEnum, @NonNull WmStatusEnum status, @NonNull String orderId, @NonNull String platformOrderId) {
        // The helper returns true only for a completed order holding one item with quantity 1, and
        // that case is refused with a toast. Otherwise ELE orders in PREPARED, DELIVERY or
        // DELIVERING get showRefundUnavailable, and every other combination loads part-refund
        // info. Example: MT and DELIVERING leads to getPartRefundInfo; ELE and DELIVERING leads to
        // showRefundUnavailable; ELE, COMPLETE and two items leads to getPartRefundInfo.
        boolean isRefundSupported = isRefundSupported(this.orderDetailModel.getOrderVO());
        if (isRefundSupported) {
            getView().showToast("该订单已完成不支持退单");
        } else if (WmPlatformTypeEnum.ELE != wmPlatformTypeEnum || (WmStatusEnum.PREPARED != status && WmStatusEnum.DELIVERY != status && WmStatusEnum.DELIVERING != status)) {
            getPartRefundInfo(orderId, platformOrderId, wmPlatformTypeEnum);
        } else {
            getView().showRefundUnavailable();
        }
    }

    // True for a completed order with a single dish whose quantity is 1.
    private boolean isRefundSupported(OrderVO2 orderVO) {
        // A null order or body returns false, so applyRefund continues with its platform and
        // status checks instead of showing the toast.
        if (orderVO == null || orderVO.body == null) {
            Logger2.warn(LOG_TAG, "notSupportRefund: detailVO or dish is null!");
            return false;
        }
        List<OrderVO2.OrderDetailBody.GoodsItem2> goodsItems = orderVO.body.goodsList;
        if (CollectionUtils2.isEmpty((Collection) goodsItems)) {
            Logger2.warn(LOG_TAG, "notSupportRefund: dish list is empty!");
            return false;
        } else if (goodsItems.size() > 1) {
            return false;
        } else {
            // The quantity goes through OrderUtils2.parsePrefixQuality, and only a result of
            // exactly 1 counts. Example: one item parsed as 1 on a COMPLETE order gives true,
            // while the same item on a DELIVERING order gives false. orderVO.detail is read
            // without a null check, so it must be set whenever body is.
            boolean refundSupposrt = OrderUtils2.parsePrefixQuality(goodsItems.get(0).quantity) == 1;
            return refundSupposrt && WmStatusEnum.COMPLETE == orderVO.detail.status;
        }
    }

    @Override
    public void startDelivery(@NonNull final String orderId) {
        Logger2.info(LOG_TAG, "delivery:" + orderId);
        // Starts self delivery through the delivery model. On success the view gets
        // onSelfDeliveryStarted; errors use the shared display.
        this.deliveryModel.startDelivery(orderId, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackStartDeliverySelfStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackStartDeliverySelfSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onSelfDeliveryStarted();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackStartDeliverySelfError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void finishDeliverySelf(@NonNull final String orderId) {
        Logger2.info(LOG_TAG, "finishDeliverySelf:" + orderId);
        // Completes a self delivery. On success the view gets onSelfDeliveryFinished.
        this.deliveryModel.finishSelfDelivery(orderId, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackFinishDeliverySelfStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackFinishDeliverySelfSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onSelfDeliveryFinished();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackFinishDeliverySelfError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void finishSelfPick(@NonNull final String orderId) {
        Logger2.info(LOG_TAG, "finishSelfPick:" + orderId);
        // Sends the same finishSelfDelivery request and records the same tracker events as
        // finishDeliverySelf. Only the view callback differs, onSelfPickFinished, so the view can
        // tell a self pickup from a self delivery.
        this.deliveryModel.finishSelfDelivery(orderId, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackFinishDeliverySelfStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackFinishDeliverySelfSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onSelfPickFinished();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackFinishDeliverySelfError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void getDeliveryThirdFee(final int action, @NonNull final String orderId, @NonNull final WmShippingTypeEnum shippingType) {
        // action is never sent to the server. It is copied onto the result before the result
        // reaches the view, so the view knows which step asked for the fee.
        this.deliveryModel.fetchDeliveryFee(orderId, shippingType, new ApiObserver<DeliveryThirdFeeVO>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Logger2.info(DetailPresenter.LOG_TAG, "getDeliveryThirdFee onSubscribe:" + orderId);
                OperationTracker.trackDeliveryFeeStart(orderId, shippingType, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().showLoading();
                DetailPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(@NonNull DeliveryThirdFeeVO result) {
                showDeliveryThirdFee(result);
            }

            public void showDeliveryThirdFee(@NonNull DeliveryThirdFeeVO result) {
                Logger2.info(DetailPresenter.LOG_TAG, "getDeliveryThirdFee onNext:" + result.toString());
                OperationTracker.trackDeliveryFeeSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), result);
                DetailPresenter.this.getView().dismissLoading();
                // Assigned after the response arrives, so it overwrites any action value the
                // response carried.
                result.action = action;
                DetailPresenter.this.getView().showDeliveryThirdFee(result);
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                Logger2.error(DetailPresenter.LOG_TAG, "getDeliveryThirdFee onError:", e);
                OperationTracker.trackDeliveryFeeError(orderId, shippingType, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
                DetailPresenter.this.getView().dismissLoading();
                DetailPresenter.this.getView().showStatus(false, e.getErrorMsg());
            }
        });
    }

    @Override
    public void getDeliveryThirdServices(@NonNull final String orderId, @NonNull final WmShippingTypeEnum shippingType) {
        this.deliveryModel.fetchThirdServices(orderId, shippingType, new ApiObserver<List<DeliveryThirdServiceVO>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Logger2.info(DetailPresenter.LOG_TAG, "getDeliveryThirdService onSubscribe:" + orderId);
                OperationTracker.trackDeliveryServicesStart(orderId, shippingType, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().showLoading();
                DetailPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(@NonNull List<DeliveryThirdServiceVO> deliveryThirdServiceVOList) {
                showDeliveryThirdServices(deliveryThirdServiceVOList);
            }

            public void showDeliveryThirdServices(@NonNull List<DeliveryThirdServiceVO> deliveryThirdServiceVOList) {
                Logger2.info(DetailPresenter.LOG_TAG, "getDeliveryThirdService onNext:" + deliveryThirdServiceVOList.toString());
                OperationTracker.trackDeliveryServicesSuccess(orderId, shippingType, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().dismissLoading();
                // An empty service list shows a fixed status message in place of the service
                // picker, and showDeliveryThirdServices is not called.
                if (CollectionUtils.isEmpty(deliveryThirdServiceVOList)) {
                    DetailPresenter.this.getView().showStatus(false, "商家未开启美团配送开关");
                } else {
                    DetailPresenter.this.getView().showDeliveryThirdServices(orderId, shippingType, deliveryThirdServiceVOList);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                Logger2.error(DetailPresenter.LOG_TAG, "getDeliveryThirdService onError:", e);
                OperationTracker.trackDeliveryServicesError(orderId, shippingType, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
                DetailPresenter.this.getView().dismissLoading();
                DetailPresenter.this.getView().showStatus(false, e.getErrorMsg());
            }
        });
    }

    @Override
    public void addDeliveryThirdTips(@NonNull final String orderId, @NonNull final int deliveryType, long tipAmount) {
        // deliveryType is a primitive int, so its @NonNull annotation has no effect. The tip
        // amount goes into the parameter's amount field, and param is final because the tracker
        // calls in the observer capture it.
        final DeliveryThirdTipsParam param = DeliveryThirdTipsParam.builder().deliveryType(deliveryType).orderId(orderId).amount(tipAmount).build();
        Logger2.info(LOG_TAG, "addDeliveryThirdTips:" + param.toString());
        this.deliveryModel.addTips(param, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackAddTipsStart(param, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackAddTipsSuccess(param, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onTipsAdded();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackAddTipsError(param, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void startDeliveryThird(@NonNull final String orderId, @NonNull final WmShippingTypeEnum shippingType, @NonNull final WmDeliveryPlatformServiceEnum service, long feeAmount, long tipAmount) {
        // The delivery type and the unified platform type come from shippingType. The service, fee
        // and tip are the caller's values, and on success the view gets onDeliveryStarted with the
        // same shippingType.
        final DeliveryThirdStartParam param = DeliveryThirdStartParam.builder().orderId(orderId).deliveryType(shippingType.type).deliveryPlatformType(shippingType.deliveryPlatformTypeGroup.unifiedType).deliveryPlatformService(service).shippingFee(feeAmount).tipAmount(tipAmount).build();
        Logger2.info(LOG_TAG, "startDeliveryThird:" + param.toString());
        this.deliveryModel.startThirdParty(param, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackStartDeliveryStart(param, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackStartDeliverySuccess(param, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onDeliveryStarted(shippingType);
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackStartDeliveryError(param, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void startDeliveryThirdNoFee(@NonNull final String orderId, @NonNull final WmShippingTypeEnum shippingType) {
        // Sends the same start request without a service, fee or tip; the builder simply leaves
        // those fields unset. Success and error handling match startDeliveryThird.
        final DeliveryThirdStartParam param = DeliveryThirdStartParam.builder().orderId(orderId).deliveryType(shippingType.type).deliveryPlatformType(shippingType.deliveryPlatformTypeGroup.unifiedType).build();
        Logger2.info(LOG_TAG, "startDeliveryThird:" + param.toString());
        this.deliveryModel.startThirdParty(param, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackStartDeliveryStart(param, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackStartDeliverySuccess(param, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onDeliveryStarted(shippingType);
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackStartDeliveryError(param, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void getDeliveryThirdCancelReasons(@NonNull final String orderId, @NonNull final WmPlatformTypeEnum platformType, @NonNull final WmShippingTypeEnum shippingType, @NonNull WmShippingStatusEnum shippingStatus) {
        // The reasons are chosen by platform, shipping type and shipping status. orderId is not
        // sent; it is used only for tracking and is passed to the view with the reasons.
        this.deliveryModel.fetchCancelReasons(platformType, shippingType, shippingStatus, new ApiObserver<List<CancelReasonVO>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Logger2.info(DetailPresenter.LOG_TAG, "getDeliveryThirdCancelReasons onSubscribe:" + String.valueOf(platformType));
                OperationTracker.trackCancelReasonsStart(orderId, platformType, shippingType, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().showLoading();
                DetailPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(@NonNull List<CancelReasonVO> cancelReasonVOList) {
                showCancelReasons(cancelReasonVOList);
            }

            public void showCancelReasons(@NonNull List<CancelReasonVO> reasonList) {
                Logger2.info(DetailPresenter.LOG_TAG, "getDeliveryThirdCancelReasons onNext:" + reasonList.size());
                OperationTracker.trackCancelReasonsSuccess(orderId, platformType, shippingType, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().dismissLoading();
                // An empty reason list shows a toast instead of the picker, so the user cannot
                // proceed to cancelDeliveryThird from this path.
                if (CollectionUtils2.isEmpty((Collection) reasonList)) {
                    DetailPresenter.this.getView().showToast("取消配送原因为空");
                } else {
                    DetailPresenter.this.getView().showDeliveryThirdCancelReasons(orderId, shippingType, reasonList);
                }
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                Logger2.error(DetailPresenter.LOG_TAG, "getDeliveryThirdCancelReasons onError:", e);
                OperationTracker.trackCancelReasonsError(orderId, platformType, shippingType, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
                DetailPresenter.this.getView().dismissLoading();
                DetailPresenter.this.getView().showStatus(false, e.getErrorMsg());
            }
        });
    }

    @Override
    public void cancelDeliveryThird(@NonNull final DeliveryThirdCancelParam param) {
        Logger2.info(LOG_TAG, "cancelDeliveryThird:" + param);
        this.deliveryModel.cancelThirdParty(param, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackCancelDeliveryStart(param, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackCancelDeliverySuccess(param, DetailPresenter.this.orderDetailModel.getOrderVO());
                // The view receives the shipping type stored in the cancel parameter, so that
                // parameter must carry it.
                DetailPresenter.this.getView().onDeliveryCanceled(param.getShippingType());
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackCancelDeliveryError(param, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void printOrder(final OrderVO2 param, final WmPrintTypeEnum receiptType) {
        // A null order is ignored. Past this point param.detail is used without a check, so it
        // must be present.
        if (param == null) {
            Logger2.info(LOG_TAG, "printOrder:param is null");
            return;
        }
        final String orderId = param.detail.orderId;
        Logger2.info(LOG_TAG, "printOrder:" + orderId + ";receiptType:" + receiptType);
        // Business and customer receipts are sent as a server print request. orderId must be
        // numeric, since Long.valueOf throws NumberFormatException otherwise. Only SELF_RUN orders
        // read a service provider code from ServicePackageManager; all others send 0.
        if (receiptType == WmPrintTypeEnum.BUSINESS || receiptType == WmPrintTypeEnum.CUSTOMER) {
            int serviceProviderCode;
            if (param.detail.platformType == WmPlatformTypeEnum.SELF_RUN) {
                serviceProviderCode = ServicePackageManager.getInstance().getServiceProviderInfo().getServiceProvider();
            } else {
                serviceProviderCode = 0;
            }
            printRequest(new WmOrderPrintV3Param(Long.valueOf(orderId), param.detail.platformType.getDefaultPlatform(), receiptType.getReceiptType(), new ArrayList<>(), serviceProviderCode));
            return;
        }
        List<PrintDishItem> dishList;
        // Every other receipt type goes through the dish print flow. Self-run orders use the goods
        // already held in param.body, and a null goodsInfo leaves the list empty; body must be
        // non-null here.
        if (param.detail.platformType == WmPlatformTypeEnum.SELF_RUN) {
            dishList = new ArrayList<>();
            if (param.body.goodsInfo != null) {
                dishList = PrintDishConverter.convert(param.body.goodsInfo.items, param.detail.platformType.getDefaultPlatform());
            }
            showPrintDishDialog(orderId, dishList, receiptType.getReceiptCode(), ServicePackageManager.getInstance().getServiceProviderInfo().getServiceProvider());
            return;
        }
        // Other platforms load the V2 detail body before printing. This load is not kept in
        // orderDetailDisposable, so getOrderDetail does not cancel it. No loading
        // indicator is shown, a failure only shows a status message, and the service provider is
        // always 0 on this path.
        this.orderDetailV2Model.loadOrderDetailV2("" + orderId, new ApiObserver<OrderVO2.OrderDetailBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Logger2.info(DetailPresenter.LOG_TAG, "getOrderDetailV2 onSubscribe:" + orderId);
                OperationTracker.trackOrderDetailStart("" + orderId);
                DetailPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(@NonNull OrderVO2.OrderDetailBody detail) {
                showOrderDetailV2(detail);
            }

            public void showOrderDetailV2(@NonNull OrderVO2.OrderDetailBody detail) {
                Logger2.info(DetailPresenter.LOG_TAG, "getOrderDetailV2 onNext:" + orderId);
                OperationTracker.trackOrderDetailSuccess("" + orderId);
                List<PrintDishItem> dishList = new ArrayList<>();
                if (detail.goodsInfo != null) {
                    // Items are converted with the platform from the order passed in, not from the
                    // freshly loaded body.
                    dishList = PrintDishConverter.convert(detail.goodsInfo.items, param.detail.platformType.getDefaultPlatform());
                }
                DetailPresenter.this.showPrintDishDialog(orderId, dishList, receiptType.getReceiptCode(), 0);
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                Logger2.error(DetailPresenter.LOG_TAG, "getOrderDetailV2 onError:", e);
                OperationTracker.trackOrderDetailError("" + orderId, e);
                DetailPresenter.this.getView().showStatus(false, e.getErrorMsg());
            }
        });
    }

    @Override
    public void getPartRefundInfo(@NonNull final String orderId, @NonNull String platformOrderId, @NonNull WmPlatformTypeEnum platformType) {
        // A single observer serves both request paths below, so loading, tracking and error
        // handling are the same for every platform.
        ApiObserver<PartRefundVO> observer = new ApiObserver<PartRefundVO>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Logger2.info(DetailPresenter.LOG_TAG, "getPartRefundInfo onSubscribe:" + orderId);
                OperationTracker.trackPartRefundInfoStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().showLoading();
                DetailPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(@NonNull PartRefundVO partRefundVO) {
                showPartRefund(partRefundVO);
            }

            public void showPartRefund(@NonNull PartRefundVO detailVO) {
                Logger2.info(DetailPresenter.LOG_TAG, "getPartRefundInfo onNext:" + detailVO.toString());
                OperationTracker.trackPartRefundInfoSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), detailVO);
                // Only this callback checks getView() for null before use.
                if (DetailPresenter.this.getView() != null) {
                    DetailPresenter.this.getView().dismissLoading();
                    // An order without optional goods shows a status message instead of the
                    // part-refund dialog.
                    if (CollectionUtils2.isEmpty((Collection) detailVO.optionalGoods)) {
                        DetailPresenter.this.getView().showStatus(false, "该订单没有菜品可退款");
                    } else {
                        DetailPresenter.this.getView().showPartRefund(detailVO);
                    }
                }
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                DetailPresenter.this.getView().dismissLoading();
                OrderVO2 orderVO = DetailPresenter.this.orderDetailModel.getOrderVO();
                // When the helper matches, the view shows the refund-unavailable state, and
                // logging, tracking and the status message are skipped. Example: refundRestricted
                // set, status DELIVERING and code 3020 give showRefundUnavailable; the same error
                // on a COMPLETE order is logged and shown with showStatus(true, message).
                if (isRefundRetryable(orderVO, e)) {
                    DetailPresenter.this.getView().showRefundUnavailable();
                    return;
                }
                Logger2.error(DetailPresenter.LOG_TAG, "getPartRefundInfo onError:", e);
                OperationTracker.trackPartRefundInfoError(orderId, orderVO, e);
                DetailPresenter.this.getView().showStatus(true, e.getErrorMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                DetailPresenter.this.getView().dismissLoading();
            }
        };
        // MT and ELE are sent through operateModel, and SELF_RUN through refundModel. Any other
        // platform type sends no request, so the observer never subscribes and nothing changes on
        // screen.
        if (WmPlatformTypeEnum.MT.equals(platformType) || WmPlatformTypeEnum.ELE.equals(platformType)) {
            requestPartRefundInfo(orderId, platformOrderId, platformType, observer);
        } else if (WmPlatformTypeEnum.SELF_RUN.equals(platformType)) {
            fetchPartRefundInfo(orderId, platformOrderId, platformType, observer);
        }
    }

    // Error codes 3019/3020 on an unfinished order that has the restriction flag set.
    private boolean isRefundRetryable(OrderVO2 orderVO, ApiException exception) {
        return orderVO != null && orderVO.detail.refundRestricted && WmStatusEnum.COMPLETE != orderVO.detail.status && (exception.getErrorCode() == 3019 || exception.getErrorCode() == 3020);
    }

    /**
     * Builds the same id parameter as requestPartRefundInfo; the two differ only in which model
     * receives it.
     */
    private void fetchPartRefundInfo(String orderId, String platformOrderId, WmPlatformTypeEnum platformType, Observer<PartRefundVO> subscriber) {
        this.refundModel.getPartRefundInfo(WmOperateAllIdParam.builder().orderId(Long.valueOf(OrderUtils2.parseLongOrZero(orderId))).platformOrderId(platformOrderId).wmPlatformType(platformType.getDefaultPlatform()).build(), subscriber);
    }

    private void requestPartRefundInfo(String orderId, String platformOrderId, WmPlatformTypeEnum platformType, Observer<PartRefundVO> subscriber) {
        this.operateModel.requestPartRefundInfo(WmOperateAllIdParam.builder().orderId(Long.valueOf(OrderUtils2.parseLongOrZero(orderId))).platformOrderId(platformOrderId).wmPlatformType(platformType.getDefaultPlatform()).build(), subscriber);
    }

    @Override
    public void partRefund(@NonNull final RefundParam param) {
        Logger2.info(LOG_TAG, "partRefund:" + param.orderId);
        // Also reached from RefundParamEvent bus events, so the view may not have started this
        // refund itself. Success reports onPartRefunded.
        this.operateModel.partRefund(param, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackPartRefundOperationStart(param, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackPartRefundOperationSuccess(param.orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onPartRefunded();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackPartRefundOperationError(param.orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void fullRefund(@NonNull final String orderId, @Nullable final Boolean printReceipt, boolean needReport) {
        Logger2.info(LOG_TAG, "fullRefund:orderId=" + orderId + ",printReceipt=" + printReceipt + ",allReportGoodsLoss= " + needReport);
        // A full refund goes through refundModel, while partRefund goes through operateModel.
        // printReceipt may be null and is forwarded as is.
        this.refundModel.fullRefund(orderId, printReceipt, needReport, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackFullRefundStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), printReceipt);
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackFullRefundSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onFullRefunded();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackFullRefundError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    @Override
    public void markPrepared(@NonNull final String orderId) {
        // The log line is written in onSubscribe after the shared setup, unlike most methods,
        // which log before calling the model. Success reports onOrderPrepared.
        this.operateModel.markPrepared(orderId, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                Logger2.info(DetailPresenter.LOG_TAG, "prepared:" + orderId);
                OperationTracker.trackMarkPreparedStart(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackMarkPreparedSuccess(orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onOrderPrepared();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackMarkPreparedError(orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    /**
     * printOrder uses this for business and customer receipts. The numeric order id is turned back
     * into a string for the tracker, and success reports onPrintRequested.
     */
    public void printRequest(@NonNull final WmOrderPrintV3Param param) {
        Logger2.info(LOG_TAG, "printRequest:" + param.getOrderId());
        this.operateModel.print(param, new BaseOperateObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                OperationTracker.trackPrintStart("" + param.getOrderId(), DetailPresenter.this.orderDetailModel.getOrderVO());
            }

            @Override
            void onOperateSucceeded() {
                OperationTracker.trackPrintSuccess("" + param.getOrderId(), DetailPresenter.this.orderDetailModel.getOrderVO());
                DetailPresenter.this.getView().onPrintRequested();
            }

            @Override
            public void onApiError(@NonNull ApiException e) {
                super.onApiError(e);
                OperationTracker.trackPrintError("" + param.getOrderId(), DetailPresenter.this.orderDetailModel.getOrderVO(), e);
            }
        });
    }

    /**
     * Does nothing if no PrintDishService is registered. Results are observed on
     * RxSchedulers.mainThread() and no loading indicator is shown. A true result shows a toast;
     * false and errors are only logged.
     */
    private void showPrintDishDialog(@NonNull String orderId, @NonNull List<PrintDishItem> dishList, int receiptCode, int serviceProvider) {
        Logger2.debug(LOG_TAG, "[showPrintDishDialog]:" + orderId + ";" + receiptCode + ";dishList.size=" + dishList.size());
        PrintDishService printService = ServiceLocator.getService(PrintDishService.class);
        if (printService != null) {
            printService.printDishes(orderId, dishList, receiptCode, serviceProvider).observeOn(RxSchedulers.mainThread()).subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    DetailPresenter.this.addDisposable(d);
                }

                @Override
                public void onNext(@NonNull Boolean aBoolean) {
                    showPrintResult(aBoolean);
                }

                public void showPrintResult(@NonNull Boolean aBoolean) {
                    Logger2.debug(DetailPresenter.LOG_TAG, "[showPrintDishDialog] onNext:" + aBoolean);
                    if (aBoolean.booleanValue()) {
                        ToastUtils.show("打印成功");
                    }
                }

                @Override
                public void onApiError(ApiException e) {
                    Logger2.error(DetailPresenter.LOG_TAG, "onPrintGoods -> " + e);
                }
            });
        }
    }

    /**
     * Returns the same order held by orderDetailModel that the tracker calls read.
     */
    public OrderVO2 getCurrentOrderDetail() {
        return this.orderDetailModel.getOrderVO();
    }

    /**
     * Template observer for single-step operations. onSubscribe shows loading and registers the
     * disposable, onNext dismisses loading and calls onOperateSucceeded, and onError shows the
     * message with showStatus(true, ...). Overrides in this class call super first so that setup
     * and error display still happen.
     */
    abstract class BaseOperateObserver extends ApiObserver<Boolean> {
        abstract void onOperateSucceeded();

        BaseOperateObserver() {
        }

        @Override
        public void onNext(@NonNull Boolean aBoolean) {
            // The emitted Boolean is only logged, so a false value still reaches
            // onOperateSucceeded.
            onOperateResult(aBoolean);
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            Logger2.info(DetailPresenter.LOG_TAG, "BaseOperateObserver onSubscribe:");
            DetailPresenter.this.getView().showLoading();
            DetailPresenter.this.addDisposable(d);
        }

        public void onOperateResult(@NonNull Boolean aBoolean) {
            Logger2.info(DetailPresenter.LOG_TAG, "BaseOperateObserver onNext:" + aBoolean);
            DetailPresenter.this.getView().dismissLoading();
            onOperateSucceeded();
        }

        @Override
        public void onApiError(@NonNull ApiException e) {
            Logger2.error(DetailPresenter.LOG_TAG, "BaseOperateObserver onError:", e);
            DetailPresenter.this.getView().dismissLoading();
            DetailPresenter.this.getView().showStatus(true, e.getErrorMsg());
        }

        @Override
        public void onComplete() {
            // Loading is dismissed on completion too, covering streams that complete without
            // emitting a value.
            super.onComplete();
            DetailPresenter.this.getView().dismissLoading();
        }
    }

    /**
     * Adds stock-shortage handling to accept and prepare. Each attempt uses a new observer. A
     * retry observer keeps the edit dialog in stockCallback, so a further shortage refreshes that
     * dialog's check results as well as opening the warning again.
     */
    private abstract class StockCheckedObserver extends BaseOperateObserver implements StockDialogCallback {
        /**
         * Subclass constructors set this; it is the action text inserted into the shortage toast,
         * the warning title and the edit dialog hint.
         */
        protected String actionName;
        protected final String orderId;
        /**
         * Null on a first attempt or after confirming the warning. It holds the edit dialog only
         * for observers created by onStockDialogRetry.
         */
        private BulkEditDialog stockCallback;

        protected abstract void executeOperation();

        protected abstract void handleOperationError(@NonNull ApiException apiException);

        StockCheckedObserver(String orderId, BulkEditDialog callback) {
            super();
            this.orderId = orderId;
            this.stockCallback = callback;
        }

        @Override
        final void onOperateSucceeded() {
            executeOperation();
            DetailPresenter.this.dismissStockDialogs();
        }

        @Override
        public final void onApiError(@NonNull ApiException e) {
            // Stock shortage errors open the stock dialog instead of the plain error
            if (e.getErrorCode() == 1044 || e.getErrorCode() == 22002) {
                OperationTracker.trackStockCheckError(this.orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
                DetailPresenter.this.getView().dismissLoading();
                // super.onError is not called on this path, so no status message appears; the
                // stock dialog takes its place, and the dialogs stay open for the retry.
                handleStockError(e);
                return;
            }
            // For other errors the generic display runs first, then the subclass tracking, then
            // the stock dialogs close, so a failed retry does not leave them open.
            super.onApiError(e);
            handleOperationError(e);
            DetailPresenter.this.dismissStockDialogs();
        }

        protected void handleStockError(@NonNull ApiException e) {
            if (this.stockCallback != null) {
                // The error message is parsed as the same JSON list that showStockShortageDialog
                // reads, then pushed into the retained edit dialog with updateCheckResults(false,
                // list, null).
                List list = (List) JsonUtils.fromJson(e.getErrorMsg(), new TypeToken<ArrayList<GoodsCountCheckResult>>() {
                }.getType());
                this.stockCallback.updateCheckResults(false, list, null);
            }
            // The observer passes itself as the callback, so its subclass decides how the
            // operation is resent from either dialog.
            DetailPresenter.this.showStockShortageDialog(e.getErrorMsg(), this.actionName, this);
        }

        @Override
        public void onStockDialogRetry(BulkEditDialog dialog) {
            // The base retry only dismisses the dialog. Subclasses call super first, then resend
            // with a new observer.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private class PreparationObserver extends StockCheckedObserver {
        PreparationObserver(String orderId, BulkEditDialog callback) {
            super(orderId, callback);
            // This text is what the shortage dialogs show for preparation.
            this.actionName = "下单制作";
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            Logger2.info(DetailPresenter.LOG_TAG, "startPreparation:" + this.orderId);
            OperationTracker.trackPrepareStart(this.orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
        }

        @Override
        protected void handleOperationError(@NonNull ApiException e) {
            OperationTracker.trackPrepareError(this.orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
        }

        @Override
        protected void executeOperation() {
            OperationTracker.trackPrepareSuccess(this.orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
            DetailPresenter.this.getView().onPreparationStarted();
        }

        @Override
        public void onStockDialogConfirm() {
            // A confirmed warning resends with usePrior set to true and no dialog attached. Any
            // further shortage then opens a new warning without refreshing an edit dialog.
            DetailPresenter.this.sendOrderAction(this.orderId, true, new PreparationObserver(this.orderId, null));
        }

        @Override
        public void onStockDialogRetry(BulkEditDialog dialog) {
            super.onStockDialogRetry(dialog);
            // The new observer keeps the dialog. The loop (shortage, dialog, retry, new observer)
            // repeats until the operation succeeds or fails with a non-stock error, and both
            // outcomes close the dialogs.
            DetailPresenter.this.sendOrderAction(this.orderId, false, new PreparationObserver(this.orderId, dialog));
        }
    }

    private class AcceptObserver extends StockCheckedObserver {
        AcceptObserver(String orderId, BulkEditDialog callback) {
            super(orderId, callback);
            // This text is what the shortage dialogs show for accepting an order.
            this.actionName = "接单";
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            super.onSubscribe(d);
            OperationTracker.trackAcceptStart(this.orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
        }

        @Override
        protected void executeOperation() {
            OperationTracker.trackAcceptSuccess(this.orderId, DetailPresenter.this.orderDetailModel.getOrderVO());
            DetailPresenter.this.getView().onOrderAccepted();
        }

        @Override
        protected void handleOperationError(@NonNull ApiException e) {
            OperationTracker.trackAcceptError(this.orderId, DetailPresenter.this.orderDetailModel.getOrderVO(), e);
        }

        @Override
        public void onStockDialogConfirm() {
            // Resends the accept with usePrior set to true and a fresh observer with no dialog,
            // mirroring PreparationObserver.
            DetailPresenter.this.sendAcceptOrder(this.orderId, true, new AcceptObserver(this.orderId, null));
        }

        @Override
        public void onStockDialogRetry(BulkEditDialog dialog) {
            super.onStockDialogRetry(dialog);
            // Resends without usePrior, keeping the dismissed edit dialog so that a repeated
            // shortage can refresh its check results.
            DetailPresenter.this.sendAcceptOrder(this.orderId, false, new AcceptObserver(this.orderId, dialog));
        }
    }
}
