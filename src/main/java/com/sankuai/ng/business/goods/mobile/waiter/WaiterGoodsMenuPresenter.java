/*
 * Drives the waiter's goods menu: it pulls the current order through waiterOrderService, then
 * fills the view with goods items, VIP-card state, order flags and price details, and saves the
 * order through IOrderFlowService. Each load starts with setRefreshing(true) and showLoading, and
 * the success, error and finally paths each clear them again. A group-coupon pre-verification
 * event makes it pull the order again, pick the coupon's goods and save silently. Before leaving,
 * checkSnackOrder asks for confirmation when a snack order already has payments. Most
 * subscriptions go to addDisposable in the base class.
 */
package com.sankuai.ng.business.goods.mobile.waiter;

import android.os.Bundle;

import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.mobile.BaseGoodsMenuPresenter;
import com.sankuai.ng.business.goods.mobile.bean.OrderSaveParam;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.ExitShoppingCartException;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOperationCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderFlowParams;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PageTypeEnum;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PickGoodsParams;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.business.goods.model.repository.GoodsItemRepository;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.groupcoupon.common.bean.BeforeVerifyCouponResult;
import com.sankuai.ng.groupcoupon.common.bean.event.BeforeVerifyEvent;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * waiterOrderService, goodsPickService, subscribeEvent and the cache, render and error hooks used
 * here are all inherited from BaseGoodsMenuPresenter.
 */
public class WaiterGoodsMenuPresenter extends BaseGoodsMenuPresenter<GoodsMenuContract.GoodsMenuView> implements
        GoodsMenuContract.GoodsMenuPresenter {

    private static final String TAG = "GoodsMenuPresenter";

    private List<GoodsItemVO> goodsList3;

    /**
     * Makes the "shown by category" metric fire at most once for each presenter instance, however
     * often the list is rendered again.
     */
    private boolean categoryReported = false;

    {
        // The instance initializer runs before any constructor body, so the tag already carries
        // this instance's hash code when the base class first logs.
        setTag(TAG + "<" + hashCode() + ">");
    }

    @Override
    public void restoreState(Bundle savedState) {
        // The base class restores its state first; then the order is pulled again with true, so
        // the menu on screen matches the server after a restore.
        super.restoreState(savedState);
        loadMenu(true);
    }

    @Override
    public void refreshMenu() {
        // Same pipeline as restoreState, but pullOrder receives false.
        loadMenu(false);
    }

    /**
     * The flag goes straight to pullOrder. The pull runs on a background scheduler and its result
     * arrives on the main thread. Its Boolean decides what loadOrder does next.
     */
    @Override
    public void loadMenu(boolean disableAddBatch) {
        MonitorHelper.report("加载订单");
        setRefreshing(true);
        getView().showLoading("正在加载菜单，请稍候");
        waiterOrderService.pullOrder(disableAddBatch)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        addDisposable(d);
                    }
                })
                .subscribe(new io.reactivex.observers.i<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // loadOrder only starts the later loads, which are asynchronous, so the
                        // pull-end metric is reported before they finish.
                        loadOrder(aBoolean);
                        MonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("GOODS_MENU")
                                .withAction("M_GOODS_MENU_PULL_ORDER_END")
                                .withDesc("拉单结束")
                                .withOrderId(DealDataContext.getInstance().getOrderId())
                                .build());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 进行拉单失败进行的处理
                        handleLoadError(e);
                        // The loading view was already hidden in handleLoadError; this clears the
                        // refreshing flag as well.
                        setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * If the pull returned true and the order is fast food or dinner, it starts goods, VIP-card,
     * flag and price refreshes and then notifies that the order is occupied. If the pull returned
     * true for any other business type, none of that runs and only the loading view and refreshing
     * flag are cleared. If it returned false, it goes down the error path with no cause.
     */
    private void loadOrder(boolean aBoolean) {
        Logger2.debug(TAG, "loadOrder = " + aBoolean);
        if (aBoolean) {
            if (hasNoUnorderedGoods()) {
                MonitorHelper.report("拉单", MonitorHelper.buildOrderInfo(DealDataContext.getInstance().getOrderDetail()).toString());
                loadGoods2();
                refreshVipCard();
                refreshOrderFlags();
                refreshPriceInfo();

                notifyOrderOccupied();
            } else {
                getView().hideLoading();
                setRefreshing(false);
            }
        } else {
            // A null cause is not an ExitShoppingCartException, so this always shows the
            // load-error view and reports it.
            handleLoadError(null);
            setRefreshing(false);
        }
    }

    @Override
    protected void registerAllObservers() {
        // The coupon observer is registered after the base class's observers.
        super.registerAllObservers();
        addBeforeVerifyObserver();
    }

    // 添加团购券先核销监听
    private void addBeforeVerifyObserver() {
        // Errors and completion of the event stream are ignored; only each delivered event is
        // acted on.
        subscribeEvent(BeforeVerifyEvent.class, new io.reactivex.observers.i<BeforeVerifyEvent>() {
            @Override
            public void onNext(BeforeVerifyEvent data) {
                onBeforeVerify(data);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 当前订单是否为快餐或正餐
     */
    private boolean hasNoUnorderedGoods() {
        Order order = DealDataContext.getInstance().getOrder();
        return order != null
                && order.getBase() != null
                && (order.getBase().getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD
                || order.getBase().getBusinessType() == OrderBusinessTypeEnum.DINNER);
    }

    /**
     * Always hides loading first. An ExitShoppingCartException sends the user to the table page
     * without an error view. Any other cause, including null, shows the load-error view, logs it
     * and reports it with error code 100901.
     */
    private void handleLoadError(Throwable e) {
        getView().hideLoading();
        if (e instanceof ExitShoppingCartException) {
            Logger2.error(TAG, "发生异常【ExitShoppingCartException】退出当前购物车");
            getView().navigateToDesktop();
        } else {
            getView().showLoadError();
            Logger2.error(TAG, "拉单失败了！", e);

            MonitorHelper.report(MonitorHelper.Actions.ORDER_CHANGE, "加载订单出现了问题", "", null,
                    ApiException.builder(e).errorCode(100901));
        }
    }

    @Override
    public void loadGoods2() {
        GoodsItemRepository.getInstance().getGoodsItems(true, false, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<List<GoodsItemVO>, List<GoodsItemVO>>() {
                    @Override
                    public List<GoodsItemVO> apply(@NonNull List<GoodsItemVO> goodsItemVOS) throws Exception {
                        if (canHandleType(EventTypeEnum.STOCK.getEventCode())) {// 如果可以更新库存，则更新库存
                            fillStockInfo(goodsItemVOS);
                        }
                        return goodsItemVOS;
                    }
                })
                .observeOn(Schedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().hideLoading();
                        setRefreshing(false);
                    }
                })
                .doOnNext(CategoryBuiltConsumer.INSTANCE)
                .subscribe(new Observer<List<GoodsItemVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription as soon as it starts, so it can be disposed
                        // even before the first list arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<GoodsItemVO> goodsItemVOList) {
                        handleGoods(goodsItemVOList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the load error first, then lets the base class handle the
                        // goods-specific error.
                        handleLoadError(e);
                        handleGoodsError(e);
                        setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        setRefreshing(false);
                    }

                    // The list is cached before setGoodsList renders it, so the cache already
                    // holds the data being shown.
                    private void handleGoods(List<GoodsItemVO> goodsItems) {
                        cacheGoods(goodsItems);
                        setGoodsList(goodsItems);
                        setRefreshing(false);
                    }
                });
    }

    /**
     * The list argument is not used. It is static so that the stateless CategoryBuiltConsumer
     * singleton can call it without a reference to a presenter.
     */
    static void reportCategoryBuilt(List list) throws Exception {
        MonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("GOODS_MENU")
                .withAction("M_GOODS_MENU_BUILD_CATEGORY_END")
                .withDesc("菜品及分类构建结束")
                .withOrderId(DealDataContext.getInstance().getOrderId())
                .build());
    }

    @Override
    protected void setGoodsList(List<GoodsItemVO> goodsList) {
        super.setGoodsList(goodsList);
        getView().hideLoading();
        renderGoodsList(goodsList);
    }

    @Override
    protected void renderGoodsList(List<GoodsItemVO> goodsItems) {
        getView().showGoods(goodsItems);

        // 1 为按菜品分类展示
        if (PoiPreferenceUtil.getDishMode() == 1) {
            onDestroy();
            // The check and the set happen together, so a second render in dish mode 1 reports
            // nothing more.
            if (!categoryReported) {
                categoryReported = true;
                MonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("GOODS_MENU")
                        .withAction("M_GOODS_MENU_CATEGORY_END")
                        .withDesc("按照菜品分类展示出来")
                        .withOrderId(DealDataContext.getInstance().getOrderId())
                        .build());
            }
        }
    }

    @Override
    protected String createMsgConsumer() {
        return "WaiterGoodsMenuPresenter";
    }

    @Override
    public void refreshPriceInfo() {
        getView().showConfirmDialog(getShopName(), getShopPhone(), buildTableDesc(), getTableComment2(), getOrderChannelName());
    }

    @Override
    public void refreshVipCard() {
        Order order = DealDataContext.getInstance().getOrder();
        long cardId = 0;
        if (order != null && order.getBase() != null) {
            cardId = order.getBase().getVipCardId();
        }
        IOrderCommonService orderCommonService = ServiceLocator.getService(IOrderCommonService.class);
        if (order != null && order.isManualOrder()) {
            // 手工下单，禁用使用会员卡操作
            getView().updateVipCard(0, false);
        } else if (orderCommonService != null && orderCommonService.isOrderEditable()) {
            getView().updateVipCard(0, false);
        } else {
            boolean enabled = true;
            if (orderCommonService != null) {
                enabled = orderCommonService.isDiscountEnabled();
            }
            if (order != null && order.getBase() != null) {
                // 已经使用会员卡，可点击
                getView().updateVipCard(cardId, cardId > 0 || enabled);
            } else {
                getView().updateVipCard(0, enabled);
            }
        }
    }

    @Override
    public void refreshOrderFlags() {
        boolean enabled = DealDataContext.getInstance().isWaiterMode()
                && GoodsSwitch.isEnabled()
                && PayHelper.isGroupBuyOpen()
                && !DealDataContext.getInstance().getOrder().isManualOrder();
        getView().setManualOrderEnabled(enabled);
    }

    @Override
    public void showMoreActions() {
        getView().showMoreActionItems(showOrderReview());
    }

    /**
     * The list comes from IOperationCommonService for the current order, built for
     * PageTypeEnum.DISH.
     */
    private List<MoreActionItem> showOrderReview() {
        Order order = DealDataContext.getInstance().getOrder();
        return ServiceLocator.getService(IOperationCommonService.class)
                .buildMoreActions(order, PageTypeEnum.DISH);
    }

    /**
     * Null-safe: a missing order or base counts as having no strikes.
     */
    public static boolean hasStrike(Order order) {
        return order != null && order.getBase() != null && order.getBase().getStrikeCount() > 0;
    }

    @Override
    public void registerEvents() {
        Logger2.debug("jdoe, onResume");
        // The price details are refreshed before the base class registers its events.
        refreshPriceInfo();
        super.registerEvents();
    }

    @Override
    protected void onPickStart() {
        getView().resetCart();
    }

    @Override
    protected void onGoodsCountChanged(Object vo, int newCount) {
        getView().handleResult(vo, newCount);
    }

    @Override
    public void onGoodsCountChanged(long order, boolean disableAppendGoods) {
        getView().updateVipCardState(order, disableAppendGoods);
        getView().refreshView();
    }

    @Override
    public void onOrderChanged() {
        getView().reloadOrder();
    }

    @Override
    public void saveOrder(@android.support.annotation.NonNull OrderSaveParam param) {
        if (param.isShowLoading()) {
            getView().showLoading("正在存单...");
        }
        addDisposable(ServiceLocator.getService(IOrderFlowService.class)
                .applyOperation(OrderFlowParams.builder()
                        .updateOrder(param.isUpdateOrder()).silence(param.isSilence()).connectionLost(param.isConnectionLost()).doGlobalError(param.isDoGlobalError()).build())
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(Schedulers.mainThread())
                .o()
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().hideLoading();
                    }
                })
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean success) throws Exception {
                                getView().hideLoading();
                                // A null result counts as failure, so the callback gets false for
                                // both null and false.
                                if (success != null && success) {
                                    if (param.getOnSuccess() != null) {
                                        param.getOnSuccess().accept(true);
                                    }
                                } else {
                                    Logger2.error(TAG, "存单失败");
                                    if (param.getOnSuccess() != null) {
                                        param.getOnSuccess().accept(false);
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleSaveError(throwable, param.isToastError(), param.getOnSuccess());
                            }
                        }
                ));
    }

    /**
     * An ExitShoppingCartException leaves for the table page. An ApiException that is already
     * handled and has error code 1003 is ignored here: no callback and no toast. Any other error
     * hides loading, gives the callback false and shows a toast only when toast is true.
     */
    private void handleSaveError(Throwable throwable, boolean toast, Consumer<Boolean> onSuccess) throws Exception {
        if (throwable instanceof ExitShoppingCartException) {
            Logger2.error(TAG, "出现无法解决的异常，退出到桌台页面");
            exitToDesktop();
        } else if (!(throwable instanceof ApiException && ((ApiException) throwable).isHandle()
                && ((ApiException) throwable).getErrorCode() == 1003)) {
            getView().hideLoading();
            if (onSuccess != null) {
                onSuccess.accept(false);
            }
            if (toast) {
                handleSaveError(throwable);
            }
        }
    }

    @Override
    public void handleOrderUpdate(Order order) {
        getView().onOrderUpdated();
    }

    @Override
    public void exitToDesktop() {
        getView().navigateToDesktop();
    }

    @Override
    public void checkSnackOrder() {
        addDisposable(Single.create(SnackOrderSource.INSTANCE)
                .flatMap(new PaidOrderConfirmFunction(this))
                .subscribe(new CheckoutResultFunction(this)));
    }

    /**
     * Emits true only for a present snack order whose payment list is not empty; a null or empty
     * list gives false.
     */
    static void emitSnackOrderState(SingleEmitter emitter) throws Exception {
        Order order = DealDataContext.getInstance().getOrder();
        emitter.onSuccess(order != null && order.isSnack() && !CollectionUtils2.isEmpty((Collection) order.getPays()));
    }

    /**
     * With payments, the result is whatever the view's confirmDialog emits. Without them it is
     * true right away and no dialog is shown.
     */
    SingleSource<Boolean> confirmLeaveIfPaid(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            return getView().confirmDialog("当前订单已发生支付，建议处理完当前订单后再离开", "去处理", "仍然离开");
        } else {
            return Single.just(true);
        }
    }

    /**
     * true lets the view leave the page; false, including a null-free false from any source, keeps
     * the user on it.
     */
    void handleCheckoutResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            getView().allowExit();
        } else {
            getView().denyExit();
        }
    }

    @Override
    public void onTableChanged(TableTO tableTO) {
        getView().showTable(tableTO);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    @Override
    public void addGoodsByCode(String goodsCode) {
        waiterOrderService.addGoodsByCode(goodsCode);
        waiterOrderService.release();
        refreshMenu();
    }

    @Override
    public void onMandatoryGroupsLoaded(List<MandatoryGroupVO> mandatoryGroups) {
        super.onMandatoryGroupsLoaded(mandatoryGroups);
        getView().showMandatoryGroups(mandatoryGroups);
    }

    /**
     * An event has three outcomes. If the order id has changed, it only logs and reports. If
     * verification succeeded with a usable result, it pulls the order again, picks the coupon's
     * goods and saves. If verification failed, it logs and reports the event's exception.
     */
    public void onBeforeVerify(BeforeVerifyEvent data) {
        Logger2.debug(TAG, "团购券先核销加购");
        boolean verifySuccess = data.success;
        BeforeVerifyCouponResult result = data.beforeVerifyCouponResult;
        // A missing result becomes an empty id, and isOrderChanged never treats an empty id as a
        // change. For example, context "A1" with result "A2" counts as changed, while a null
        // result does not.
        boolean orderIdModified = isOrderChanged(result != null ? result.getOrderId() : "");
        if (orderIdModified) {
            Logger2.error(TAG, "订单发生改变, 无法执行后续自动加购");
            MonitorHelper.report(MonitorHelper.Actions.ORDER_CHANGE, "团购券先核销", "订单已改变",
                    MonitorHelper.buildParams(new String[]{"result", Objects.toString(result)}), ApiException.builder().errorCode(-100));
        } else if (verifySuccess) {
            boolean valid = isCouponValid(data.beforeVerifyCouponResult);
            // The report carries an error code of -100 only when the result cannot be used for
            // adding goods.
            MonitorHelper.report(MonitorHelper.Actions.ORDER_CHANGE, "团购券先核销", "",
                    MonitorHelper.buildParams(new String[]{"result", Objects.toString(result)}),
                    valid ? null : ApiException.builder().errorCode(-100));
            if (valid) {
                setRefreshing(true);
                getView().showLoading("正在加购菜品");
                // 先拉取订单信息
                addDisposable(waiterOrderService.pullOrder(true)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(Schedulers.mainThread())
                        .flatMap(new GroupCodeScanClickListener(this, result))
                        .observeOn(Schedulers.mainThread())
                        .doFinally(new GroupCodeScanActionClickListener(this))
                        .subscribe(new GroupCodeScanDelayedRunnable(this),
                                DriverFactory.INSTANCE));
            }
        } else {
            ApiException apiException = data.exception;
            Logger2.error(TAG, "团购券先核销失败", apiException);
            MonitorHelper.report(MonitorHelper.Actions.ORDER_CHANGE, "团购券先核销", apiException);
        }
    }

    /**
     * The Boolean from the pull is ignored; the coupon goods are always picked.
     */
    ObservableSource<CartOperationResult> addCouponGoodsIfNeeded(BeforeVerifyCouponResult result, Boolean aBoolean) throws Exception {
        return addCouponGoods(result);
    }


    /**
     * Ends the coupon flow's loading state; it clears both the loading view and the refreshing
     * flag.
     */
    final void jumpToPlaceOrderPage2() throws Exception {
        getView().hideLoading();
        setRefreshing(false);
    }

    /**
     * The pick result is ignored. The view reloads the order first, then the order is saved with
     * no loading, no toast and silence on.
     */
    void handleOrderStateEvent(CartOperationResult aBoolean) throws Exception {
        OrderSaveParam orderSaveParam = OrderSaveParam.builder()
                .setShowLoading(false)
                .setToastError(false)
                .setSilence(true)
                .build();

        onOrderChanged();
        saveOrder(orderSaveParam);
        Logger2.debug(TAG, "菜品加购完成，存单");
    }

    static void logCouponVerifyError(Throwable throwable) throws Exception {
        Logger2.error(TAG, "团购券先核销失败", throwable);
    }

    /**
     * Expects couponPayInfo to be non-null, since it is read without a check. Goods type 20 is
     * treated as a combo identified by goods id. Any other type treats the goods id as a SPU id
     * and copies the SPU and its name when they are found. A coupon count of 3 asks for 3 items to
     * be picked.
     */
    public Observable<CartOperationResult> addCouponGoods(BeforeVerifyCouponResult beforeVerifyCouponResult) {
        Logger2.debug(TAG, "addSpuFromCoupon");
        PickGoodsParams params = new PickGoodsParams();
        if (beforeVerifyCouponResult.getCouponPayInfo().getGoodsType() == 20) {
            params.setGoodsId(beforeVerifyCouponResult.getCouponPayInfo().getGoodsId());
            params.setCombo(true);
            params.setGoodsName((String) params.getComboSpuOptional().b(DriverManager.INSTANCE).c(""));
        } else {
            params.setCombo(false);
            params.setSpuId(beforeVerifyCouponResult.getCouponPayInfo().getGoodsId());
            GoodsConfig spuById = DataServiceFacade.getInstance().getGoodsConfig(params.getSpuId());
            if (spuById != null) {
                params.setSpu(spuById.getSpu());
            }
            params.setGoodsName(GoodsHelper.getSpuNameById(params.getSpuId()));
        }
        params.setExpectPickingCount(BigDecimal.valueOf(beforeVerifyCouponResult.getCouponPayInfo().getCouponCount()));
        return goodsPickService.pickGoods(params);
    }

    /**
     * 判断订单信息发生了改变
     *
     * @return true:发生变化, false:未变化
     */
    private boolean isOrderChanged(String orderId) {
        return !StringUtils2.isEmpty(DealDataContext.getInstance().getOrderId())
                && !StringUtils2.isEmpty(orderId)
                && !StringUtils2.isEquals(DealDataContext.getInstance().getOrderId(), orderId);
    }

    /**
     * 判断团购券核销结果是否可用于加购
     */
    private static boolean isCouponValid(BeforeVerifyCouponResult result) {
        return result != null
                && !StringUtils2.isEmpty(result.getOrderId())
                && result.getCouponPayInfo() != null
                && result.getCouponPayInfo().getGoodsId() > 0
                && result.getCouponPayInfo().getCouponCount() > 0
                && (result.getCouponPayInfo().getGoodsType() == 10 || result.getCouponPayInfo().getGoodsType() == 20);
    }
}
