/*
 * Drives the PAD ordering screen. restoreState and confirmOrder lead to setSearching, which shows
 * a loading view, checks the order id and IOrderFlowService, and refreshes the order off the main
 * thread. On success, and only for fast-food or dinner orders, refreshCart loads goods, table
 * info, campaigns and cart totals. Props control events that arrive while events are disabled are
 * kept in pendingPropsEvent and replayed by registerEvents. checkOrderMode either opens checkout
 * directly or shows a verify dialog, whose result flows through SaveOrderConsumer into
 * saveOrderAndCheckout, and CheckoutSuccessConsumer and CheckoutErrorConsumer route the outcome
 * back here.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import android.os.Bundle;

import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.business.goods.mobile.BaseGoodsMenuPresenter;
import com.sankuai.ng.business.goods.model.repository.GoodsItemRepository;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.ExitShoppingCartException;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperation;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.event.PropsControlEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.util.ServiceFeeUtils;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * PAD点餐视图Presenter
 */
public class GoodsMenuPresenter extends BaseGoodsMenuPresenter<PadGoodsContract.PadGoodsView> implements
        PadGoodsContract.PadGoodsPresenter {
    /**
     * Log Tag
     */
    private static final String TAG = "PADGoodsMenuPresenter";
    /**
     * 商品数据
     */
    private List<GoodsItemVO> goodsList2;
    /**
     * 记录延后处理的事件
     */
    private PropsControlEvent pendingPropsEvent;

    /**
     * The tag includes hashCode so that log lines from separate presenter instances can be told
     * apart.
     */
    public GoodsMenuPresenter(){
        super();
        setTag("GoodsMenuPresenter<" + this.hashCode() + ">");
    }

    @Override
    public void restoreState(Bundle savedState){
        super.restoreState(savedState);
        // Every restore triggers a full order reload through confirmOrder and then
        // setSearching(true).
        confirmOrder();
    }

    @Override
    public void confirmOrder(){
        // The value true is forwarded as the last flag of refreshOrderWithFlags.
        setSearching(true);
    }

    @Override
    public void setSearching(boolean inSearch){
        // Loading is shown first. exitOnError dismisses it, so does onOrderLoadError, and the
        // doFinally in openMandatoryGroups dismisses it on the success path.
        getView().showLoading("正在加载菜单，请稍候");
        // Without an order id nothing can be loaded, so the screen is closed at once.
        if(StringUtils2.isEmpty(orderId)) {
            Logger2.info(TAG,"mOrderId == null");
            exitOnError(null);
            return;
        }

        IOrderFlowService service = ServiceLocator.getService(IOrderFlowService.class);
        if(service == null) {
            Logger2.info(TAG,"service == null");
            exitOnError(null);
            return;
        }

        MonitorHelper.report("加载订单");
        // The refreshing flag is cleared at the end of refreshCart and again in the doFinally of
        // openMandatoryGroups.
        setRefreshing(true);
        // The refresh is subscribed on a reactivex scheduler and observed on
        // Schedulers.mainThread(), because every callback below touches the view.
        service.refreshOrderWithFlags(orderId, true, true, inSearch)
                .toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<Boolean>() {

                    @Override
                    public void onNext(@NonNull Boolean result) {
                        // Only onNext moves the flow forward: true continues to onOrderLoaded's
                        // checks, and false closes the screen.
                        onLoadResult(result);
                    }

                    public void onLoadResult(Boolean result) {
                        onOrderLoaded(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable ex) {
                        // Errors do not close the screen unless they are an
                        // ExitShoppingCartException (see onOrderLoadError).
                        onOrderLoadError(ex);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * true plus a supported business type leads to a report and refreshCart. An unsupported type
     * only shows showUnsupportOrder. false finishes the screen through exitOnError.
     */
    private void onOrderLoaded(boolean result) {
        Logger2.info(TAG,"loadOrder = " + result);
        if (result) {
            if (createWaiterOrderService()) {
                MonitorHelper.report("拉单", MonitorHelper.buildParams("orderId", DealDataContext.getInstance().getOrderId()));
                refreshCart();
            }
        } else {
            exitOnError(null);
        }
    }

    @Override
    protected void onPickStart() {
        getView().updateGoodsMenuUI();
    }

    /**
     * Returns true only for FAST_FOOD or DINNER orders. A null order or base counts as
     * unsupported, and as a side effect showUnsupportOrder is shown on every false return.
     */
    private boolean createWaiterOrderService() {
        // 仅支持快餐和正餐订单
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null && order.getBase() != null) {
            if (order.getBase().getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD
                    || order.getBase().getBusinessType() == OrderBusinessTypeEnum.DINNER) {
                return true;
            }
        }
        getView().showUnsupportOrder();
        return false;
    }

    /**
     * ExitShoppingCartException sends the user to the main activity. Any other error only toasts
     * and logs, which leaves the screen open so the user can retry.
     */
    private void onOrderLoadError(Throwable ex) {
        getView().dismissLoading();

        if (ex instanceof ExitShoppingCartException) {
            Logger2.error(TAG,"发生异常【ExitShoppingCartException】退出当前购物车");
            getView().jumpToMainActivity(false, true);
        } else {
            getView().showToast("订单拉取失败，请稍候重试");
            Logger2.error(TAG,"拉单失败了！", ex);
        }
    }

    @Override
    public void handleConfigUpdate(ConfigUpdateEvent event) {
        // POI changes refresh the title bar, BUSINESS changes refresh the make-order button, and
        // every other event is left to the base class.
        if (event == ConfigUpdateEvent.POI) {
            Logger2.error(TAG, "收到POI变更消息，并更新标题栏");
            getView().refreshTableInfo(getShopName(),
                    getShopPhone(),
                    buildTableDesc(), hasOrderNo());
        } else if(event == ConfigUpdateEvent.BUSINESS){
            Logger2.error(TAG ,"收到Pad变更消息，并更新下单按钮");
            getView().refreshMakeOrderButton();
        } else {
            super.handleConfigUpdate(event);
        }
    }

    /**
     * The order is dismiss, then finish, then toast. Every caller here passes null as the message.
     */
    private void exitOnError(String errorMsg) {
        getView().dismissLoading();
        getView().finish();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void release() {
        // 保存订单
        OrderFacade orderFacade = ServiceLocator.getService(OrderFacade.class);
        // The save to cache is registered through addDisposable. Its result and any failure are
        // only logged, so release never waits on or fails because of the save.
        if (orderFacade != null) {
            addDisposable(orderFacade.saveOrderToCache().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean saveResult) throws Exception {
                    Logger2.info(TAG, "saveOrderToCache = " + saveResult);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger2.info(TAG, "saveOrderToCache = " + throwable.getMessage());
                }
            }));
        }
    }

    /**
     * 加载商品数据。
     */
    @Override
    public void openMandatoryGroups() {
        // Goods are fetched with three true flags on a background scheduler. The stock lookup in
        // map also runs there, before results move to the main thread.
        GoodsItemRepository.getInstance()
                .getGoodsItems(true, true, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<List<GoodsItemVO>, List<GoodsItemVO>>() {
                    @Override
                    public List<GoodsItemVO> apply(@NonNull List<GoodsItemVO> goodsItemVOs) throws Exception {
                        return processGoods(goodsItemVOs);
                    }

                    /**
                     * 根据存量事件的开关，确定是否查询商品存量
                     */
                    public List<GoodsItemVO> processGoods(@NonNull List<GoodsItemVO> goodsItemVOs) throws Exception {
                        // Stock info is filled in only when the STOCK event code can be handled.
                        // Otherwise the list passes through unchanged.
                        if (canHandleType(EventTypeEnum.STOCK.getEventCode())) {
                            fillStockInfo(goodsItemVOs);
                        }

                        return goodsItemVOs;
                    }
                })
                .observeOn(Schedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or completion, so loading and the
                        // refreshing flag are always reset once the goods load ends.
                        getView().dismissLoading();
                        setRefreshing(false);
                    }
                })
                .subscribe(new Observer<List<GoodsItemVO>>() {
                    @Override
                    public void onNext(List<GoodsItemVO> goodsItems) {
                        onGoodsLoaded(goodsItems);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // The order matters: showGoods runs first, then setGoodsList stores goodsList2
                    // and renders categories, then refreshGoodsList runs.
                    public void onGoodsLoaded(List<GoodsItemVO> goodsItems) {
                        getView().dismissLoading();
                        showGoods(goodsItems);
                        setGoodsList(goodsItems);
                        refreshGoodsList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().dismissLoading();
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    @Override
    protected void setGoodsList(List<GoodsItemVO> goodsList) {
        // Keeps its own reference in goodsList2 so that onGoodsCountChanged can call showGoods on
        // it again later.
        super.setGoodsList(goodsList);
        this.goodsList2 = goodsList;
        renderGoodsList(goodsList);
    }

    @Override
    protected void renderGoodsList(List<GoodsItemVO> goodsList) {
        // A null or empty list shows the empty view. Otherwise categories are built by grouping
        // the goods by SPU, and the full list is shown next to them.
        if (CollectionUtils3.isEmpty(goodsList)) {
            getView().showEmptyView(false);
        }else{
            getView().hideEmptyView();
            //分类
            getView().updateGoodsCategory(groupGoodsBySpu(goodsList));
            //所有商品列表
            getView().updateAllGoods(goodsList);
        }
    }

    @Override
    protected String getPollingTag() {
        return "PadGoodsMenuPresenter";
    }

    @Override
    public void refreshCart() {
        // The goods load here is asynchronous, so setRefreshing(false) at the end runs before it
        // finishes. The doFinally in openMandatoryGroups resets the flag again when the load ends.
        // The other steps refresh the header, campaigns, cart summary and occupancy notice
        // synchronously.
        openMandatoryGroups();
        loadGoodsData();
        setCategoryMode(true);
        onDestroy();
        notifyOrderOccupied();

        setRefreshing(false);
    }

    @Override
    public void loadGoodsData() {
        // Refreshes the table header through clearCart first, then campaign titles and the service
        // fee.
        clearCart();
        hasNoUnorderedGoods();
    }

    /**
     * 拉取订单活动和服务费信息并更新页面
     */
    private void hasNoUnorderedGoods() {
        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
        // Without the discount service, the campaign and service fee area is never updated.
        if (service == null) {
            Logger2.info(TAG, "loadWarningShowCampaigns:service == null");
            return;
        }

        // Null campaigns and empty titles are skipped. For example, campaigns titled "X", a null
        // campaign and "" give names ["X"].
        List<String> names = new ArrayList<>();
        List<ICampaign> campaigns = service.getOrderCampaigns(DealDataContext.getInstance().getOrder());
        if (!CollectionUtils3.isEmpty(campaigns)) {
            for (ICampaign campaign : campaigns) {
                if (campaign != null) {
                    String title = campaign.getDiscountTitle();
                    if (!CollectionUtils3.isEmpty(title)) {
                        names.add(title);
                    }
                }
            }
        }

        String serviceFee = ServiceFeeUtils.getServiceFeeText(1);
        // Campaign names and the service fee text reach the view in a single call.
        getView().refreshCampaignServiceFeeMsg(names, serviceFee);
    }

    @Override
    public void clearCart() {
        // Refreshes only the shop name, phone, table description and order-number flag. Cart
        // contents are not touched here.
        getView().refreshTableInfo(getShopName(),
                getShopPhone(),
                buildTableDesc(), hasOrderNo());
    }

    @Override
    protected void registerAllObservers(){
        // The base observers are registered first, then the props control handler is added.
        super.registerAllObservers();
        // 注册属性类事件处理器
        addDisposable(RxBus.getDefault().toObservable(PropsControlEvent.class).subscribeWith(new io.reactivex.observers.DisposableObserver<PropsControlEvent>() {

            @Override
            public void onNext(@NonNull PropsControlEvent event) {
                onPropsEvent(event);
            }

            public void onPropsEvent(@NonNull PropsControlEvent event) {
                // While events are disabled only the latest event is kept. If two events arrive,
                // only the second is replayed by registerEvents.
                if (isEventEnabled()) {
                    handlePropsControlEvent(event);
                    pendingPropsEvent = null;
                } else {
                    pendingPropsEvent = event;
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void registerEvents(){
        super.registerEvents();
        // The pending event is replayed after the base re-registration and then cleared, so it is
        // handled exactly once.
        if(pendingPropsEvent != null){
            handlePropsControlEvent(pendingPropsEvent);
            pendingPropsEvent = null;
        }
    }

    /**
     * 处理属性事件
     */
    private void handlePropsControlEvent(PropsControlEvent event){
        final IPickGoodsService service = ServiceLocator.getService(IPickGoodsService.class);
        // Events whose result carries no goods are ignored.
        final IGoods goods = event.getResult().getGoods();
        if(goods != null){
            Maybe<IGoods> action;
            // Combos go through confirmGoods, and all other goods go through selectGoodsItem.
            if(goods.isCombo()) {
                action = service.confirmGoods(goods);
            }else{
                action = service.selectGoodsItem(goods);
            }
            // refreshView runs before the selection action is subscribed, not after it completes.
            refreshView();
            addDisposable(
                    action.observeOn(Schedulers.mainThread())
                            .doAfterTerminate(new Action() {
                                @Override
                                public void run() throws Exception {
                                }
                            })
                            .subscribe(new Consumer<IGoods>() {
                                @Override
                                public void accept(IGoods goods) throws Exception {
                                    onGoodsSelected(goods);
                                }

                                public void onGoodsSelected(IGoods goods) throws Exception {
                                    // 开启存量时需要进行整体刷新
                                    if (canHandleType(EventTypeEnum.STOCK.getEventCode())) {
                                        onOrderChanged();
                                    } else {
                                        onGoodsCountChanged(goods.getSpuId(), true);
                                    }
                                }
                            }));
        }
    }
    @Override
    public void addGoodsItem3(GoodsItemVO goodsItemVO){
        // Null or unsaleable items are only logged and never reach addGoodsItem.
        if(goodsItemVO != null && goodsItemVO.canSale()){
            addGoodsItem(goodsItemVO);
        } else {
            Logger2.info(TAG, "goodsItemVO == null or can not sale");
        }
    }

    @Override
    public void setCategoryMode(boolean isCategoryMode) {
        // 更新购物车信息
        int goodsItemCount = DealDataContext.getInstance().getGoodsCount();
        long totalActualPrice = DealOperations.getInstance().getOrder().getBase().getGoodsActualTotalPrice();
        getView().updateShoppingCartInfo(goodsItemCount, totalActualPrice, isCategoryMode);
    }

    @Override
    public void addDisposable(Disposable observable){
        // Disposables created by the view share the presenter's subscription handling.
        super.addDisposable(observable);
    }

    @Override
    public void setSearchMode(boolean isSearchMode) {
        // The menu UI is refreshed only when true, while the category UI is refreshed on every
        // call.
        if (isSearchMode) {
            getView().updateGoodsMenuUI();
        }
        getView().updateGoodsCategoryUI();
    }

    @Override
    public void onGoodsCountChanged(long spuId, boolean isIncrease) {
        // The base update runs first. Counts are then re-shown from goodsList2. Through
        // setSearchMode(isIncrease) the menu UI refreshes only on increases, and the cart summary
        // is then refreshed with category mode false.
        super.onGoodsCountChanged(spuId, isIncrease);

        // 更新商品列表数量
        showGoods(goodsList2);
        // 更新视图
        setSearchMode(isIncrease);
        setCategoryMode(false);
    }

    @Override
    public void handleOrderUpdate(Order order) {
        // Any order update closes this screen.
        getView().finish();
    }

    /**
     * 处理订单变更，重新加载订单。
     */
    @Override
    public void onOrderChanged() {
        getView().reloadOrder();
    }

    @Override
    public void onMandatoryGroupsLoaded(List<MandatoryGroupVO> mandatoryGroups) {
        super.onMandatoryGroupsLoaded(mandatoryGroups);
        // The base handling runs before the choice dialog is shown.
        getView().showOpenDealChoice(mandatoryGroups);
    }

    /**
     * 检查订单的模式，是否需要收银确认
     */
    @Override
    public void checkOrderMode() {
        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);
        // The verify dialog is shown only when the app mode service exists and is not verify-free.
        // If the service is missing, checkout opens directly.
        if (appModeService != null && !appModeService.isVerifyFree()) {
            Disposable disposable = getView()
                    .showVerifyCodeDialog()
                    .subscribe(new SaveOrderConsumer(this));
            addDisposable(disposable);
        } else {
            getView().jumpToCheckout();
        }
    }

    /**
     * 存单跳转收银页
     * @param isChecked true 表示存单，false 不存单
     */
    void saveOrderAndCheckout(boolean isChecked) {
        // If the order flow service is missing, nothing happens: no save and no jump to checkout.
        IOrderFlowService orderFlowService = ServiceLocator.getService(IOrderFlowService.class);
        if (orderFlowService != null) {
            Single<Boolean> singleSave;
            // Only a checked result shows loading and applies an operation with both save order
            // and checkout set to true.
            if (isChecked) {
                getView().showLoading("存单中...");
                singleSave = orderFlowService
                        .applyOperation(OrderOperation.builder().withSave(true).withCheck(true).build());
            } else {
                singleSave = Single.just(false);
            }
            Observable<Boolean> laBiObservable = singleSave.toObservable();
            // The loading view is dismissed on termination, whether the save succeeds or fails.
            // Success goes to handleCheckoutResult and failure goes to onSaveOrderError.
            Disposable subscribe = laBiObservable
                    .doOnTerminate(new DismissLoadingAction(getView()))
                    .subscribe(new CheckoutSuccessConsumer(this), new CheckoutErrorConsumer(this));
            addDisposable(subscribe);
        }
    }


    /**
     * 存单成功，跳转收银页
     */
    void handleCheckoutResult(Boolean isSavedSuccessfully) throws Exception {
        // Only true opens checkout. A false result does nothing further.
        if (isSavedSuccessfully) {
            Logger2.info(TAG, "存单成功，提交订单页返回点餐页");
            getView().jumpToCheckout();
        }
    }

    /**
     * 存单失败，跳转收银页处理
     */
    void onSaveOrderError(Throwable orderError) throws Exception {
        // The failure is only logged, and checkout is still opened.
        Logger2.info(TAG, orderError.getMessage());
        getView().jumpToCheckout();
    }

    @Override
    public void showOrderDetail() {
        PageUtil.jumpToShoppingCart();
    }
}
