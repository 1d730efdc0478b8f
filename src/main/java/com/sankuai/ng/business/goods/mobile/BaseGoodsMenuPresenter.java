/*
 * Backs the mobile goods menu screen: restoreState reads the table and order context from a Bundle
 * and builds the waiter order service, and add or change actions go through the pick-goods service
 * and report back through callbacks or overridable hooks. The goods list stored with setGoodsList
 * is re-filtered for time-limited sales by a polling task started in loadGoods and stopped in
 * hideLoadingDialog or detachView, and each filtered copy goes to the subclass's renderGoodsList.
 * showGoods walks the flat menu list, where category rows are followed by their goods, and rolls
 * picking counts up into sub and main categories. restoreState must run before anything that uses
 * waiterOrderService, and setGoodsList must run before polling has anything to filter.
 */
package com.sankuai.ng.business.goods.mobile;

import android.os.Bundle;

import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.event.BaseEventPresenter;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsStockHelper;
import com.sankuai.ng.business.goods.model.repository.GoodsItemRepository;
import com.sankuai.ng.business.goods.model.repository.MandatoryGoodsRepository;
import com.sankuai.ng.business.goods.model.utils.GoodsStatusUtils;
import com.sankuai.ng.business.goods.model.utils.RxGoodsUtils;
import com.sankuai.ng.business.goods.mobile.task.GoodsTaskPolling;
import com.sankuai.ng.business.goods.mobile.waiter.order.WaiterOrderService;
import com.sankuai.ng.business.goods.mobile.waiter.order.WaiterOrderServiceFactory;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperation;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.business.table.common.TableManageWaiter;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.polling.PollingTaskManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.poi.PoiModel;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.table.TableParams;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.util.OrderSyncConfig;
import com.sankuai.ng.deal.data.sdk.util.OrderSyncUtils;
import com.sankuai.ng.deal.data.sdk.util.ServiceFeeUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.util.TextUtils;

/**
 * Subclasses supply renderGoodsList and getPollingTag and may override onGoodsAdded,
 * onGoodsCountChanged, onOrderChanged and onPickStart, which do nothing here; the order itself is
 * always read from DealDataContext rather than held as a field.
 */
public abstract class BaseGoodsMenuPresenter<V extends GoodsMenuContract.GoodsMenuView>
        extends BaseEventPresenter<V> implements GoodsMenuContract.GoodsMenuPresenter<V> {

    public static final String LOG_TAG = "BaseGoodsMenuPresenter";

    /**
     * Resolved once in the constructor and never reassigned; restoreState reads the image type
     * from it.
     */
    protected final IGoodsMenuService goodsMenuService;

    /**
     * Stays null until restoreState runs, and each restoreState replaces it with a fresh instance
     * built from the current isDinner and orderId.
     */
    protected WaiterOrderService waiterOrderService;

    /**
     * Resolved once in the constructor; every combo or item query and the pick dialog in this
     * class go through it, while onCartChanged looks the service up again.
     */
    protected IPickGoodsService pickGoodsService;

    /**
     * Assigned only when restoreState receives a non-null Bundle, so a null state keeps the
     * previous value, which is false on a new presenter; it selects DINNER or FAST_FOOD in
     * createWaiterOrderService and getOrderType.
     */
    protected boolean isDinner;

    /**
     * After restoreState this is the TableTO's order id for dinner, an empty string for fast food,
     * or null when no Bundle was given; buildTableDesc also uses it to look up a table name.
     */
    protected String orderId;

    /**
     * Filled from goodsMenuService at the end of every restoreState.
     */
    private GoodsImageType goodsImageType;
    /**
     * Makes the mandatory-goods check in onDestroy run at most once for the life of this presenter
     * instance.
     */
    private AtomicBoolean mandatoryCheckStarted;

    /**
     * Non-null exactly while a polling task created by loadGoods is registered with
     * PollingTaskManager.
     */
    private GoodsTaskPolling pollingTask;

    /**
     * Monitoring id read from the Bundle; only the first refreshGoodsList or onFailure report
     * after a restore carries it, because both clear it.
     */
    private String bizId;

    /**
     * Services are resolved eagerly; waiterOrderService is left for restoreState because it
     * depends on the restored order type.
     */
    protected BaseGoodsMenuPresenter() {
        this.goodsMenuService = ServiceLocator.getService(IGoodsMenuService.class);
        pickGoodsService = ServiceLocator.getService(IPickGoodsService.class);
        mandatoryCheckStarted = new AtomicBoolean(false);
    }

    @Override
    public void restoreState(Bundle state) {
        // orderId and bizId are cleared first so values from an earlier restore cannot leak into
        // this one when the Bundle lacks them.
        boolean checkout = false;
        orderId = null;
        bizId = null;
        TableTO tableTO = null;
        if (state != null) {
            tableTO = (TableTO) state.getSerializable("tableTO");
            isDinner = (tableTO != null);
            // Example: a Bundle with a TableTO whose order id is "A1" gives isDinner true and
            // orderId "A1"; a Bundle without one gives isDinner false and orderId "".
            orderId = isDinner ? tableTO.getOrderId() : "";
            checkout = state.getBoolean("checkout", false);
            bizId = state.getString("key_biz_id");
        }
        // Must come after isDinner and orderId are set, since the factory call reads both.
        waiterOrderService = createWaiterOrderService();
        // Binding happens only for a checkout entry with a non-empty order id; fast food always
        // has an empty orderId here, so it never binds.
        if (checkout) {
            if (!StringUtils2.isEmpty(orderId)) {
                waiterOrderService.bindOrder(orderId);
            }
        }
        // init runs after the optional bindOrder so the service starts with the bound order
        // already in place.
        waiterOrderService.init();
        // 正餐订单记下开台的桌台
        if (tableTO != null) {
            TableParams table = new TableParams();
            table.setTableId(tableTO.getTableBaseId());
            table.setName(tableTO.getName());
            table.setAreaId(tableTO.getAreaId());
            table.setCustomerCount(tableTO.getCustomCount());
            table.setOrderId(tableTO.getOrderId());
            DealDataContext.getInstance().getOrder().setTable(table);
        }
        goodsImageType = goodsMenuService.getGoodsImageType();
    }

    private WaiterOrderService createWaiterOrderService() {
        // Dinner passes the restored order id; fast food passes null.
        return WaiterOrderServiceFactory.create(isDinner ? OrderBusinessTypeEnum.DINNER : OrderBusinessTypeEnum.FAST_FOOD, isDinner ? orderId : null);
    }

    public void onDestroy() {
        // With no current order there is nothing to check, and the once-only flag stays unset, so
        // a later onDestroy can still run the check.
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            return;
        }

        // Only the first caller that flips the flag from false to true runs the check; later calls
        // skip it even if the check never loaded anything.
        if (mandatoryCheckStarted.compareAndSet(false, true)) {
            mandatoryCheckStarted.set(true);
            // hasMandatoryGoods blocks this thread on the first result of a mandatory-group query;
            // only when that result is non-empty and the order has not marked mandatory items as
            // handled is the same query issued again asynchronously to deliver the groups.
            if (hasMandatoryGoods() && !order.isMandatoryHandled()) {
                addDisposable(MandatoryGoodsRepository.getInstance().searchMandatoryGroups(buildGoodsParam())
                        .compose(RxGoodsUtils.ioToMainScheduler())
                        .subscribe(new Consumer<List<MandatoryGroupVO>>() {
                            @Override
                            public void accept(List<MandatoryGroupVO> mandatoryGroupVOS) throws Exception {
                                // A null or empty result is ignored, so onMandatoryGroupsLoaded is
                                // only ever given a non-empty list.
                                if (!CollectionUtils3.isEmpty(mandatoryGroupVOS)) {
                                    onMandatoryGroupsLoaded(mandatoryGroupVOS);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are only logged; the once-only flag stays set, so the
                                // check is not retried.
                                Logger2.error(LOG_TAG, "开台必点检查查找菜品失败 failed, ", throwable);
                            }
                        }));
            }
        }
    }

    /**
     * 购物车中没有临时状态（未下单）的菜品时返回true
     */
    private boolean hasNoUnorderedGoods() {
        // An empty or null cart counts as having nothing unordered, which blocks showLoadingDialog
        // from going on.
        List<IGoods> goodsList = DealDataContext.getInstance().getGoodsList();
        if (CollectionUtils3.isEmpty(goodsList)) {
            return true;
        }
        for (IGoods goods : goodsList) {
            // Null entries are skipped; a single TEMP goods is enough to return false.
            if (goods != null && goods.getStatus() == GoodsStatusEnum.TEMP) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showLoadingDialog() {
        // Three outcomes in this order: toast and stop when the cart has no TEMP goods, show the
        // order review dialog when the view asks for it, otherwise run the order-flow checkout and
        // let handleCheckoutResult decide whether to jump.
        if (hasNoUnorderedGoods()) {
            ToastUtils.show("购物车中没有未下单的菜品，请先点餐");
            return;
        }
        if (((GoodsMenuContract.GoodsMenuView) getView()).shouldStartOrderReview()) {
            showOrderReview();
            return;
        }
        Order order = DealDataContext.getInstance().getOrder();
        IOrderFlowService orderFlowService = ServiceLocator.getService(IOrderFlowService.class);
        // The current order may be null here; it is passed on to checkoutOrder unchanged.
        addDisposable(orderFlowService.checkoutOrder(order).subscribe(aBoolean -> handleCheckoutResult(aBoolean),
                throwable -> onError2(throwable)));
    }

    private void handleCheckoutResult(Boolean aBoolean) throws Exception {
        // A false result means the practice and add-on control check failed; it is only logged and
        // the user stays on the menu.
        if (!aBoolean) {
            Logger2.info("提单页下单时，做法&加料管控检查不通过");
        } else {
            jumpToPlaceOrderPage2();
        }
    }

    @Override
    public void refreshMakeOrderButton() {
        ((GoodsMenuContract.GoodsMenuView) getView()).refreshMakeOrderButton();
    }

    private void showOrderReview() {
        ((GoodsMenuContract.GoodsMenuView) getView()).showOrderReviewDialog();
    }

    private void jumpToPlaceOrderPage2() {
        ((GoodsMenuContract.GoodsMenuView) getView()).jumpToPlaceOrderPage();
    }

    @Override
    public Observable<Boolean> observeCartVisible() {
        // Calls the table service's callWaiter with the order's table name, order id and table id,
        // and delivers the result on the main thread.
        Order order = DealDataContext.getInstance().getOrder();
        if (null == order) {
            Logger2.warn(LOG_TAG, "null == callWaiterApi order");
            // Without an order the stream fails at once with an ApiException instead of calling
            // the table service.
            return Observable.error(ApiException.builder().errorMsg("null == order"));
        }
        // order.getTable() is dereferenced without a null check, unlike buildTableDesc.
        String tableName = order.getTable().getName();
        String orderId = order.getOrderId();
        long account = order.getTable().getTableId();
        return DataServiceFacade.getTableService().callWaiter(tableName, orderId, account)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread());
    }

    private boolean hasMandatoryGoods() {
        IGoodsMenuModule goodsMenuModule = ServiceLocator.getService(IGoodsMenuModule.class);
        // blockingFirst holds the calling thread until the repository emits, so this must not be
        // called where blocking is unacceptable; a null or empty first result means false.
        return !CollectionUtils3.isEmpty((List<?>) goodsMenuModule.getMandatoryGoodsRepository()
                .searchMandatoryGroups(buildGoodsParam()).blockingFirst());
    }

    protected SkuQueryParam buildGoodsParam() {
        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);
        // Both mandatory-group queries use this one builder so they ask for the same goods set:
        // shop source, display style, the current default clock, the default stop-sale statuses
        // and the app mode from IAppModeService.
        return new SkuQueryParam.Builder(
                GoodsSourceType.SHOP, CategoryStyle.DISPLAY, CurrentClock.newInstanceDefaultTime())
                .setIncludeMandatory(true)
                .setStopSaleStatuses(GoodsStatusUtils.getDefaultStopSaleStatuses())
                .setCount(511)
                .appMode(appModeService.getConfigModeValue())
                .returnOthers(true)
                .allGoods(true)
                .fastFood(true)
                .newApi(true)
                .build();
    }

    /**
     * 为菜品重新设置库存信息
     *
     * @param goodsList
     */
    protected void fillStockInfo(List<GoodsItemVO> goodsList) {
        // Null or empty lists are left as they are; category rows are skipped and only goods rows
        // get fresh stock from GoodsStockHelper, mutating the GoodsVO objects in place.
        if (CollectionUtils2.isEmpty(goodsList)) return;

        for (GoodsItemVO goodsItem : goodsList) {
            if (!goodsItem.isGoodsVO()) {
                continue;
            }
            GoodsVO goodsVO = goodsItem.getGoodsVO();
            if (goodsVO != null) {
                goodsVO.setStockInfo(GoodsStockHelper.getGoodsStock(goodsVO));
            }
        }
    }

    /**
     * 保存菜品列表数据
     */
    private List<GoodsItemVO> goodsList;

    /**
     * The stored list is what pollGoods filters each round; pollGoods never writes the filtered
     * result back, so every poll starts again from this same list.
     */
    protected void setGoodsList(List<GoodsItemVO> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * 按主分类组织子分类，key为0时存放全部主分类
     *
     * @param goodsList
     * @return
     */
    @Override
    public Map<Long, List<GoodsItemVO>> groupGoodsBySpu(List<GoodsItemVO> goodsList) {

        // Rows are read in order: every main category is appended to the key 0 list, each sub
        // category goes under the category id of the latest main category before it, sub
        // categories before any main category are dropped, and goods rows are ignored. Example:
        // [M1, S1, S2, G, M2, S3] gives {0: [M1, M2], id(M1): [S1, S2], id(M2): [S3]}.
        if (CollectionUtils3.isEmpty(goodsList)) {
            return new HashMap<>();
        }

        Map<Long, List<GoodsItemVO>> spuGoodsListMap = new HashMap<>();
        List<GoodsItemVO> goodsItems = new ArrayList<>();
        GoodsItemVO mainCategory = null;
        for (GoodsItemVO goods : goodsList) {
            if (goods.isMainCategory()) {
                goodsItems.add(goods);
                mainCategory = goods;
            } else if (goods.isSubCategory()) {
                if (mainCategory == null || mainCategory.getMainCategory() == null) {
                    continue;
                }
                MainCategoryVO mainVO = mainCategory.getMainCategory();
                List<GoodsItemVO> subList = spuGoodsListMap.get(mainVO.getCategoryId());
                if (subList == null) {
                    subList = new ArrayList<>();
                }
                subList.add(goods);
                // The put is needed when the list was just created; for an existing list it only
                // stores the same reference again.
                spuGoodsListMap.put(mainVO.getCategoryId(), subList);
            }
        }
        // Written last, so key 0 always holds the main-category list, replacing any sub list
        // grouped under a main category whose id is 0.
        spuGoodsListMap.put(0l, goodsItems);
        return spuGoodsListMap;
    }

    /**
     * 过滤掉含有子分类的主分类以及临时项
     *
     * @param goodsList
     * @return
     */
    @Override
    public List<GoodsItemVO> filterGoods(List<GoodsItemVO> goodsList) {
        // Goods rows, sub category rows and main categories without sub categories are kept in
        // their original order; a null or empty input gives a new empty list.
        if (CollectionUtils3.isEmpty(goodsList)) {
            return new ArrayList<>();
        }
        List<GoodsItemVO> filterGoodsItem = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsItemVO mainCategory = goodsList.get(i);
            // 含有子分类的主分类不保留
            if (mainCategory.isMainCategory()) {
                // A main-category row is assumed to return a non-null MainCategoryVO here; a null
                // one would throw.
                if (!CollectionUtils3.isEmpty(mainCategory.getMainCategory().getSubCategories())) {
                    continue;
                }
            }
            // 临时项不保留
            if (mainCategory.isTemp()) {
                continue;
            }
            filterGoodsItem.add(mainCategory);
        }
        return filterGoodsItem;
    }


    /**
     * 从指定下标向前查找最近的非菜品项（分类项）
     *
     * @param goodsList
     * @param index
     * @return
     */
    @Override
    public GoodsItemVO findGoodsItemAt(List<GoodsItemVO> goodsList, int index) {
        // An out-of-range index gives null; an in-range index that is itself a category row is
        // returned as is. Example: for [M, G1, G2] and index 2 the walk skips G2 and G1 and
        // returns M.
        if (index < 0 || index > goodsList.size() - 1) {
            return null;
        }
        for (int i = index; i >= 0; i--) {
            GoodsItemVO item = goodsList.get(i);
            // Null rows are stepped over like goods rows, so a run of them does not stop the
            // backward search.
            if (item == null || item.isGoodsVO()) {
                continue;
            }
            return item;
        }
        return null;
    }

    @Override
    public void loadGoods() {
        // Only one task is ever registered per presenter; repeat calls are no-ops until
        // hideLoadingDialog clears the field.
        if (pollingTask == null) {
            pollingTask = new GoodsTaskPolling(new Runnable() {
                @Override
                public void run() {
                    pollGoods();
                }
            });
            // The tag comes from the subclass through getPollingTag, so each subclass's task
            // carries its own tag.
            pollingTask.setTag(getPollingTag());
            // PollingTaskManager.start is called after every registration.
            PollingTaskManager.getInstance().addTask(pollingTask);
            PollingTaskManager.getInstance().start();
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Clearing the field after removal is what lets a later loadGoods register a fresh task.
        if (pollingTask != null) {
            PollingTaskManager.getInstance().removeTask(pollingTask);
            pollingTask = null;
        }
    }

    protected void pollGoods() {
        // Until setGoodsList supplies a non-empty list each poll does nothing.
        if (CollectionUtils2.isEmpty(goodsList)) {
            return;
        }
        Logger2.info(LOG_TAG, "before goods size = " + goodsList.size());
        // The scheduler is assigned once on the first poll and reused by every later poll.
        if (subscribeScheduler == null) {
            subscribeScheduler = io.reactivex.schedulers.Schedulers.newThread();
        }
        // The filtered copy is delivered on the main thread to renderGoodsList; on an API error
        // only a log is written and the view keeps what it last showed.
        GoodsItemRepository.getInstance().refreshGoodsItems(goodsList)
                .subscribeOn(subscribeScheduler)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<List<GoodsItemVO>>() {
                    @Override
                    public void onApiError(ApiException exception) {
                        Logger2.error(LOG_TAG, "refreshTimeSale error " + exception.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable lets the presenter dispose an in-flight
                        // filter request when it releases.
                        BaseGoodsMenuPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(List<GoodsItemVO> goodsItemVOS) {
                        Logger2.info(LOG_TAG, "filtered goods size = " + goodsItemVOS.size());
                        renderGoodsList(goodsItemVOS);
                    }
                });
    }

    /**
     * Assigned lazily by pollGoods.
     */
    private Scheduler subscribeScheduler;

    /**
     * 展示轮询过滤后的菜品列表
     *
     * @param goodsItemVOS
     */
    protected abstract void renderGoodsList(List<GoodsItemVO> goodsItemVOS);

    /**
     * Combos are queried by combo id, other goods by spu id plus mandatory group id; the
     * refreshing flag is set and the view refreshed before the request, and doAfterTerminate
     * clears the flag once the stream completes or fails.
     */
    @Override
    public void addGoodsItemWithCallback(final GoodsItemVO goodsItemVO,
            final BiFunction<CartOperationResult, Boolean, Object> callback) {
        if (goodsItemVO == null) {
            return;
        }
        GoodsVO goodsVO = goodsItemVO.getGoodsVO();
        if (goodsVO == null) {
            return;
        }
        long mandatoryGroupId = goodsVO.getMandatoryGroupId();
        Observable<CartOperationResult> observable;
        if (goodsVO.isCombo()) {
            observable = pickGoodsService.queryComboItems(goodsVO.getComboSpu().getComboId());
        } else {
            observable = pickGoodsService.queryComboItemsBySpu(goodsVO.getId(), mandatoryGroupId);
        }
        setRefreshing(true);
        refreshView();
        addDisposable(observable
                .observeOn(Schedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        setRefreshing(false);
                    }
                })
                .subscribe(new Consumer<CartOperationResult>() {
                    @Override
                    public void accept(CartOperationResult result) throws Exception {
                        // A null result or a count of zero or less ends the action with no
                        // callback.
                        if (result == null || result.getCount() <= 0) {
                            return;
                        }
                        // While the add is still running (success not yet known) or after it
                        // failed, the callback's return value and the count go to onGoodsAdded;
                        // for example a pending result with count 2 calls onGoodsAdded(callback
                        // value, 2). Once it succeeded the callback gets whether a STOCK event can
                        // be handled, and onGoodsAdded is not called.
                        if (result.isSuccess() == null || !result.isSuccess().booleanValue()) {
                            if (callback != null) {
                                onGoodsAdded(callback.apply(result, false), result.getCount());
                            }
                        } else {
                            if (callback != null) {
                                callback.apply(result, canHandleType(
                                        EventTypeEnum.STOCK.getEventCode()));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are logged only; the refreshing flag is still reset by
                        // doAfterTerminate.
                        Logger2.exception("菜单页【添加商品】失败", throwable);
                    }
                }));
    }

    @Override
    public void addSpecGoodsItem(GoodsItemVO goodsItemVO, final BiFunction<CartOperationResult, Boolean, Object> callback) {
        if (goodsItemVO == null) {
            return;
        }
        final GoodsVO goodsVO = goodsItemVO.getGoodsVO();
        if (goodsVO == null) {
            return;
        }
        final long mandatoryGroupId = goodsVO.getMandatoryGroupId();
        Observable<CartOperationResult> observable;
        if (goodsVO.isCombo()) {
            observable = pickGoodsService.queryComboItemsOnly(goodsVO.getComboSpu().getComboId());
        } else {
            observable = pickGoodsService.queryComboItemsPaged(goodsVO.getId(), mandatoryGroupId);
        }
        setRefreshing(true);
        refreshView();
        addDisposable(observable
                .observeOn(Schedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        setRefreshing(false);
                    }
                })
                .subscribe(new Consumer<CartOperationResult>() {
                    @Override
                    public void accept(CartOperationResult result) throws Exception {
                        if (result == null || result.getCount() <= 0) {
                            // When nothing is left to act on, a toast sends the user to the order
                            // page to return the dish, but only for goods in a mandatory group,
                            // that is a group id above zero.
                            if (mandatoryGroupId > 0L) {
                                ToastUtils.show(("请到订单页面中操作\"退菜\""));
                            }
                            return;
                        }
                        if (result.isSuccess() == null || !result.isSuccess().booleanValue()) {
                            if (callback != null) {
                                // The no-stock-check path passes null rather than the result to
                                // the callback.
                                callback.apply(null, false);
                            }
                        } else {
                            if (callback != null) {
                                callback.apply(result, canHandleType(
                                        EventTypeEnum.STOCK.getEventCode()));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The log text marks this as the reduce-goods action.
                        Logger2.exception("菜单页【减少商品】失败", throwable);
                    }
                }));
    }

    @Override
    public void addGoodsItemWithCount(GoodsItemVO goodsItemVO, final int count,
            final BiFunction<CartOperationResult, Boolean, Object> callback) {
        if (goodsItemVO == null) {
            return;
        }
        GoodsVO goodsVO = goodsItemVO.getGoodsVO();
        if (goodsVO == null) {
            return;
        }
        long mandatoryGroupId = goodsVO.getMandatoryGroupId();
        Observable<CartOperationResult> observable;
        if (goodsVO.isCombo()) {
            observable = pickGoodsService.queryComboItemsByCount(goodsVO.getComboSpu().getComboId(), count);
        } else {
            observable = pickGoodsService.queryComboItemsFull(goodsVO.getId(), mandatoryGroupId, count);
        }
        setRefreshing(true);
        addDisposable(observable
                .observeOn(Schedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        setRefreshing(false);
                    }
                })
                .subscribe(new Consumer<CartOperationResult>() {
                    @Override
                    public void accept(CartOperationResult result) throws Exception {
                        // result is used without a null check; isMandatory is true exactly when
                        // the result's success is Boolean.TRUE.
                        boolean isMandatory = result.isSuccess() != null && result.isSuccess();
                        // Example: success not true, count 0 and no allowed maximum (value -1)
                        // gives true and a toast instead of a callback; a positive count, or a
                        // value of zero or more, skips the toast.
                        boolean hasNoActiveSku = (!isMandatory && result.getCount() <= 0
                                && result.getValue() < 0 && result.getCount() <= 0);
                        if (hasNoActiveSku) {
                            ToastUtils.show(("请到订单页面中操作\"退菜\""));
                        } else if (!isMandatory) {
                            if (callback != null) {
                                callback.apply(result, false);
                            }
                        } else {
                            if (callback != null) {
                                // The callback is told whether a STOCK event can be handled, so it
                                // can decide how to react to the stock check.
                                callback.apply(result,
                                        canHandleType(EventTypeEnum.STOCK.getEventCode()));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.exception("菜单页【修改商品】失败", throwable);
                    }
                }));
    }

    private void updatePickingCount(GoodsItemVO subItem, GoodsItemVO mainItem, GoodsItemVO goodsItem, int lastCount) {
        // The sub category gets the goods count collected since it started; a main-category row is
        // passed here too and is left alone unless it carries a SubCategoryVO.
        if (subItem != null && subItem.getSubCategory() != null) {  // 处理子分类
            subItem.getSubCategory().setPickingCount(lastCount);
        }
        // goodsItem is null at the end of the list and a category row otherwise, so a following
        // sub-category row never triggers the main-category update.
        if (!(goodsItem != null && goodsItem.getMainCategory() == null)) {  // 已到末尾或遇到新的主分类时，处理主分类
            if (mainItem != null && mainItem.getMainCategory() != null) {
                // A main category without sub categories takes the count collected directly under
                // it.
                if (CollectionUtils3.isEmpty(mainItem.getMainCategory().getSubCategories())) {
                    mainItem.getMainCategory().setPickingCount(lastCount);
                } else {
                    // Example: sub categories holding picking counts 3 and 1 set the main
                    // category's count to 4.
                    int totalCount = 0;
                    // 主分类的下单数量等于子分类的下单数量之和
                    for (SubCategoryVO subCategoryVO : mainItem.getMainCategory().getSubCategories()) {
                        int subCount = subCategoryVO.getPickingCount();
                        totalCount += subCount;
                    }
                    mainItem.getMainCategory().setPickingCount(totalCount);
                }
            }
        }
    }

    @Override
    public void showGoods(List<GoodsItemVO> goods) {
        // Counts are computed in one pass: each goods row refreshes its own picking count, and
        // each category row first flushes the running total into the previous category and then
        // restarts the total at zero.
        if (CollectionUtils3.isEmpty(goods)) {
            return;
        }
        int lastCount = 0;
        GoodsItemVO currentSubCategory = null;  // 当前分类项（主分类或子分类）
        GoodsItemVO currentMainCategory = null;  // 当前主分类
        for (GoodsItemVO item : goods) {
            if (item == null) {
                continue;
            }
            // A row with neither a main nor a sub category is treated as a goods row.
            if (item.getMainCategory() == null && item.getSubCategory() == null) { // 当前是菜品vo
                GoodsVO goodsVO = item.getGoodsVO();
                if (goodsVO != null) {
                    updateGoodsPickingCount(goodsVO);
                    // Goods before the first category row have their own count refreshed but add
                    // to no total.
                    if (currentSubCategory != null)
                        lastCount = lastCount + goodsVO.getPickingCount();
                }
            } else {
                // The flush must come before the current category is replaced, or the previous
                // category's total would be lost.
                updatePickingCount(currentSubCategory, currentMainCategory, item, lastCount);
                if (item.getMainCategory() != null) {   // 是主分类
                    currentSubCategory = item;
                    currentMainCategory = item;
                    lastCount = 0;
                } else {    // 是子分类
                    currentSubCategory = item;
                    lastCount = 0;
                }
            }
        }

        // 处理最后一个分类
        if (currentSubCategory != null) {
            // When the last category is the temp main category, its count is taken from
            // DealOperations' temp goods count instead of the rows after it.
            if (currentSubCategory.getMainCategory() != null && currentSubCategory.getMainCategory().isTemp()) {
                currentSubCategory.getMainCategory().setPickingCount(DealOperations.getInstance().getTempGoodsCount());
            } else {
                updatePickingCount(currentSubCategory, currentMainCategory, null, lastCount);
            }
        }
    }

    private void updateGoodsPickingCount(GoodsVO goodsVO) {
        if (goodsVO != null) {
            // The goods picking count is replaced by whatever GoodsQuantityHelper computes for
            // that goods.
            goodsVO.setPickingCount(GoodsQuantityHelper.getCount(goodsVO));
        }
    }

    protected String getShopName() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        // An empty string is returned when the config service, its poi data or the poi info is
        // missing.
        if (configService != null && configService.getPoi() != null) {
            PoiModel poiModel = configService.getPoi().getPoiInfo();
            if (poiModel != null) {
                return poiModel.getName();
            }
        }
        return "";
    }

    protected String getShopPhone() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        // Same lookup as getShopName, returning the phone instead of the name.
        if (configService != null && configService.getPoi() != null) {
            PoiModel poiModel = configService.getPoi().getPoiInfo();
            if (poiModel != null) {
                return poiModel.getPhone();
            }
        }
        return "";
    }

    protected String buildTableDesc() {
        // Gives an empty string when there is no order or table, logging which one was missing.
        String tableStr = "";
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            Logger2.error(LOG_TAG, "Order is null");
            return tableStr;
        }
        TableParams table = order.getTable();
        if (table == null) {
            Logger2.error(LOG_TAG, "TableParams is null");
            return tableStr;
        }
        String tableName = table.getName();
        // An empty table name on the order falls back to TableManageWaiter's name for orderId, and
        // a null lookup result becomes "".
        if (StringUtils2.isEmpty(tableName)) {
            TableManageWaiter tableManageWaiter = ServiceLocator.getService(TableManageWaiter.class);
            if (tableManageWaiter != null) {
                tableName = tableManageWaiter.getTableName(orderId);
            }
        }
        tableName = StringUtils2.isEmpty(tableName) ? "" : tableName;
        // Example: table name "A3" with 4 customers formats as "A3（4人）"; with no name at all the
        // result starts directly with the parenthesised count.
        tableStr = String.format(Locale.CHINA, "%s（%d人）", tableName, table.getCustomerCount());
        return tableStr;
    }

    protected boolean hasOrderNo() {
        // True only when an order and its base exist and the base's order number is non-empty.
        boolean hasNo = false;
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            Logger2.error(LOG_TAG, "Order is null");
            return hasNo;
        }
        OrderBase baseInfo = order.getBase();
        if (baseInfo == null) {
            Logger2.error(LOG_TAG, "base is null");
            return hasNo;
        }

        if (!TextUtils.isEmpty(baseInfo.getOrderNo())) {
            hasNo = true;
        }
        return hasNo;
    }

    protected String getTableComment2() {
        // An empty string is returned when there is no order or base; otherwise whatever the base
        // holds is returned.
        String tableComment = "";
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null && order.getBase() != null) {
            tableComment = order.getBase().getTableComment();
        }
        return tableComment;
    }

    protected String getOrderChannelName() {
        // The channel is looked up with a fixed code of 1, independent of the current order.
        return ServiceFeeUtils.getChannelName(1);
    }

    @Override
    public void addGoodsItem(GoodsItemVO goodsItemVO) {
        if (goodsItemVO == null) {
            return;
        }
        GoodsVO goodsVO = goodsItemVO.getGoodsVO();
        if (goodsVO == null) {
            return;
        }
        // 套餐
        if (goodsItemVO.isCombo()) {
            // A combo with no combo spu does nothing at all, not even a view refresh.
            if (goodsVO.getComboSpu() != null) {
                addGoodsById(goodsVO.getComboSpu().getComboId());
            }
        } else {
            GoodsConfig goodsSpu = goodsVO.getGoodsSpu();
            if (goodsSpu == null) {
                return;
            }
            List<SkuInfo> skuList = goodsSpu.getSkuList();
            // Goods without a spu config or with an empty SKU list are ignored.
            if (CollectionUtils3.isEmpty(skuList)) {
                return;
            }
            long skuId = 0L;
            // If the item is not itself a SKU, the first valid SKU in list order is used, and
            // skuId stays 0 when none is valid. Example: SKUs [11 invalid, 12 valid, 13 valid]
            // give 12.
            if (!goodsVO.isSku()) { // 不是SKU,找出第一个有效SKU的ID
                for (SkuInfo skuInfo : skuList) {
                    if (skuInfo != null && skuInfo.isValid()) {
                        skuId = skuInfo.getSkuId();
                        break;
                    }
                }
            } else {
                skuId = goodsVO.getSkuId();
            }
            PickGoodsDialogParams params = new PickGoodsDialogParams();
            params.spuId(goodsSpu.getSpuId());
            params.skuId(skuId);
            params.setMandatoryGroupId(goodsVO.getMandatoryGroupId());
            // The dialog params carry the spu id, the chosen sku id and the goods' mandatory group
            // id.
            addGoodsByParams(params);
        }
    }

    @Override
    public void detachView() {
        // Polling is stopped and events released before the superclass release runs.
        hideLoadingDialog();
        unregisterEvents();
        super.detachView();
    }

    protected void addGoodsByParams(PickGoodsDialogParams params) {
        // The view is refreshed before the pick dialog is requested.
        refreshView();
        addDisposable(pickGoodsService.showPickGoodsDialog(params)
                .observeOn(Schedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<IGoods>() {
                    @Override
                    public void accept(IGoods iGoods) throws Exception {
                        MonitorHelper.report("通过菜品浮层加购菜品完成:" + MonitorHelper.goodsInfo(iGoods));
                        // When a STOCK event can be handled the whole order is treated as changed;
                        // otherwise only the picked goods' spu count is refreshed.
                        if (canHandleType(EventTypeEnum.STOCK.getEventCode())) {
                            onOrderChanged();
                        } else {
                            onGoodsCountChanged(iGoods.getSpuId(), true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.exception(throwable);
                    }
                }));
    }

    protected void addGoodsById(long goodsId) {
        refreshView();
        // Same handling as addGoodsByParams, but the goods is picked by id and no monitor line is
        // written.
        addDisposable(pickGoodsService.selectGoodsById(goodsId)
                .observeOn(Schedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<IGoods>() {
                    @Override
                    public void accept(IGoods iGoods) throws Exception {
                        if (canHandleType(EventTypeEnum.STOCK.getEventCode())) {
                            onOrderChanged();
                        } else {
                            onGoodsCountChanged(iGoods.getSpuId(), true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.exception(throwable);
                    }
                }));
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    protected void onPickStart() {

    }

    /**
     * Called only from addGoodsItemWithCallback's no-stock-check path, with the callback's return
     * value and the goods count.
     */
    protected void onGoodsAdded(Object result, int count) {

    }

    @Override
    public void onCartChanged() {
        // Each picked goods is logged and then added to the deal as temp goods through
        // addDealGoods; errors are only logged.
        addDisposable(ServiceLocator.getService(IPickGoodsService.class)
                .getPickedGoods()
                .subscribe(new Consumer<IGoods>() {
                    @Override
                    public void accept(IGoods iGoods) throws Exception {
                        MonitorHelper.report("添加临时菜:" + MonitorHelper.goodsInfo(iGoods));
                        addDealGoods(iGoods);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.exception(throwable);
                    }
                }));
    }

    private void addDealGoods(IGoods goods) {
        // Each campaign apply event after adding the temp goods triggers onGoodsCountChanged with
        // spu id -1 and no refresh.
        addDisposable(DealOperations.getGoodsOperation().addGoods(goods)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<CampaignApplyEvent>() {
                    @Override
                    public void accept(CampaignApplyEvent campaignApplyEvent) throws Exception {
                        onGoodsCountChanged(-1L, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.exception(throwable);
                    }
                }));
    }

    @Override
    public Observable<Boolean> observeDealStatus() {
        // The operation is applied with needCheck false.
        return ServiceLocator.getService(IOrderFlowService.class)
                .applyOperation(
                        OrderOperation.builder()
                                .withCheck(false)
                                .build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .toObservable();
    }

    @Override
    public void onError2(Throwable throwable) {
        // A null throwable is ignored. An ApiException with a non-empty message is toasted unless
        // it is marked handled; anything else is unwrapped to its deepest cause and that message
        // is toasted if non-empty. Example: a RuntimeException wrapping an IOException with
        // message "timeout" toasts "timeout".
        if (throwable == null) {
            return;
        }
        Logger2.error(LOG_TAG, "异常，error=", throwable);
        ApiException exception =
                throwable instanceof ApiException ? (ApiException) throwable : null;
        if (exception == null || CollectionUtils3.isEmpty(
                exception.getErrorMsg())) {
            // 获取到最终的异常
            while (throwable.getCause() != null) {
                throwable = throwable.getCause();
            }
            if (!CollectionUtils3.isEmpty(throwable.getMessage())) {
                ToastUtils.show(throwable.getMessage());
            }
        } else {
            if (!exception.isHandle()) {
                ToastUtils.show(exception.getErrorMsg());
            }
        }
    }

    /**
     * Empty here; subclasses override it to refresh counts for one spu.
     */
    @Override
    public void onGoodsCountChanged(long spuId, boolean isRefresh) {

    }

    /**
     * Empty here; called after a pick when a STOCK event can be handled.
     */
    @Override
    public void onOrderChanged() {

    }

    /**
     * The default only writes a monitor line; subclasses override it to act on the loaded groups.
     */
    @Override
    public void onMandatoryGroupsLoaded(List<MandatoryGroupVO> mandatoryGroups) {
        MonitorHelper.report("开台必点N选一浮层展示");
    }

    /**
     * Final so every subclass reports a finished refresh the same way; clearing bizId means only
     * the first report after restoreState carries it.
     */
    @Override
    public final void refreshGoodsList() {
        MonitorHelper.builder()
                .action("GOODS_MENU_REFRESH_FINISH")
                .desc("菜单刷新完成").extra("bizId", bizId).report();
        bizId = null;
    }

    /**
     * Failure counterpart of refreshGoodsList with the same report key, also clearing bizId.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        MonitorHelper.builder()
                .action("GOODS_MENU_REFRESH_FINISH")
                .desc("菜单刷新失败").extra("bizId", bizId)
                .error(throwable).report();
        bizId = null;
    }

    /**
     * Only delegates to the superclass handling.
     */
    @Override
    protected void handleOrderFlow(EventMsg event) {
        super.handleOrderFlow(event);
    }

    @Override
    public void unregisterEvents() {
        // The order is synced after events are unregistered, so no further order events arrive
        // during the sync.
        super.unregisterEvents();
        syncOrderInfo();
    }

    protected void syncOrderInfo() {
        // Nothing is synced while order sync is disabled; otherwise the current order is passed
        // on, even when it is null.
        if (!OrderSyncConfig.getInstance().isEnabled()) {
            return;
        }
        Order order = DealDataContext.getInstance().getOrder();
        OrderSyncUtils.sync(order);
    }

    @Override
    public OrderBusinessTypeEnum getOrderType() {
        return isDinner ? OrderBusinessTypeEnum.DINNER : OrderBusinessTypeEnum.FAST_FOOD;
    }

    /**
     * 获取轮询任务的标记
     *
     * @return
     */
    protected abstract String getPollingTag();

}
