/*
 * Drives the shopping cart page. It turns the order held by cartModel into summary figures, a
 * discount tip, the order comment and a sectioned list of goods rows, and it turns user edits into
 * goods deletions, count or weight updates and order reloads. Most successful changes end in
 * onClear, which only emits into throttler; the subscription made in onStart then calls onDestroy,
 * which re-renders the whole page from cartModel. Long-running commands go through executeTask,
 * which toggles the refreshing state and routes failures through onError3. Deletions and decreases
 * write a sensitive-operation log entry before they run, and subclasses supply isCodeEnabled and
 * may override the section builders, isSelectionMode and setupThrottlers.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import android.view.View;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.event.BaseEventPresenter;
import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.business.discount.common.bean.CampaignGoodsLimitCheckParam;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfoResult;
import com.sankuai.ng.business.discount.common.bean.OrderGoodsDiscountsQueryParams;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.ExitShoppingCartException;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.BaseCommand;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.business.shoppingcart.mobile.model.CartModel;
import com.sankuai.ng.business.shoppingcart.mobile.model.ShoppingCartModel;
import com.sankuai.ng.business.shoppingcart.mobile.utils.ThrottledIntSubject;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.utils.ConfigUtil;
import com.sankuai.ng.business.shoppingcart.utils.GoodsStockUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.CartDiscountsAreaConfig;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.OperationLogger;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationRequest;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.utils.ListFormatter;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.rmsoperation.log.thrift.template.rel.ActionDataRelsEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import rx.functions.Action1;

import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseCartPresenter<T extends CartContract.CartItemView & EventContract.EventView>
        extends BaseEventPresenter<T>
        implements CartContract.CartItemPresenter<T> {


    /**
     * Tag for every Logger2 call in this presenter; it is protected, so subclasses log under the
     * same tag.
     */
    protected static final String orderLogTag = "ShoppingCart/OrderConfirm";
    /**
     * Source of the order and cart goods for all rendering. Deletions and the operation log read
     * the order from DealDataContext instead, so both must describe the same order.
     */
    public CartModel cartModel = new ShoppingCartModel();

    /**
     * Refresh requests from onClear pass through this subject, which is created with 300; only
     * values that observeThrottled passes on reach refreshAfterResult.
     */
    private final ThrottledIntSubject throttler = ThrottledIntSubject.create(300);


    /**
     * Shows at most one toast per failure. An ApiException shows its own error message unless
     * isHandle reports that it is already handled, while any other throwable is first unwrapped to
     * its deepest cause.
     */
    @Override
    public void onError3(Throwable error) {

        if (error instanceof ApiException) {
            ApiException baseApiException = (ApiException) error;
            if (!baseApiException.isHandle()) {
                ToastUtils.show(baseApiException.getErrorMsg());
            }
        } else {

            Throwable throwable = error;
            // Walks the cause chain to its end, so RuntimeException(IOException) shows the
            // IOException message; nothing is shown when CollectionUtils3.isEmpty reports that
            // message empty.
            while (throwable.getCause() != null) {
                throwable = throwable.getCause();
            }
            if (!CollectionUtils3.isEmpty(throwable.getMessage())) {
                ToastUtils.show(throwable.getMessage());
            }
        }
    }


    /**
     * Runs a command and reports its Boolean result. Refreshing is set before subscribing and
     * cleared by onTaskSuccess, onTaskError and doFinally, so it ends cleared on every path,
     * disposal included. A non-empty hintText is shown first through showLoading, and the
     * callback gets the task result on success or false on an ordinary failure;
     * ExitShoppingCartException never reaches the callback.
     */
    protected void executeTask(@NonNull BaseCommand<Boolean> task,//执行的Task
                               Action1<Boolean> callback,//完成回调
                               String hintText//提示信息
    ) {

        if (!CollectionUtils3.isEmpty(hintText)) {
            getView().showLoading(hintText);
        }
        Logger2.info(orderLogTag, "执行task，task=", task.getClass().getName());
        setRefreshing(true);
        addDisposable(task.execute().compose(Schedulers.ioToMain())
                .toObservable().doFinally(this::hideLoading2)
                .subscribe(
                        r -> onTaskSuccess(task, callback, r),
                        e -> onTaskError(task, callback, e))
        );
    }

    /**
     * Cleanup used by doFinally; it clears refreshing even when the subscription is disposed
     * before a result arrives.
     */
    private void hideLoading2() throws Exception {
        setRefreshing(false);
    }

    /**
     * Clears refreshing, dismisses the loading view, then hands the result to the callback if one
     * was given. A false result is passed on unchanged and does not trigger a refresh by itself.
     */
    private void onTaskSuccess(BaseCommand<Boolean> task, Action1<Boolean> callback, Boolean r) throws Exception {
        setRefreshing(false);
        Logger2.info(orderLogTag, "执行task，task=", task.getClass().getName(), "完成");
        getView().dismissLoading();
        if (callback != null) {
            callback.call(r);
        }

    }

    /**
     * Hook run when a task fails with ExitShoppingCartException; it is empty here, so by default
     * that failure only logs and dismisses loading.
     */
    protected void setupThrottlers() {
    }

    /**
     * Logs the failure and reports it to MonitorHelper under the task's monitor action and name,
     * dismisses loading, then schedules a re-render through onClear only when dispatchError
     * returns true.
     */
    private void onTaskError(BaseCommand<Boolean> task, Action1<Boolean> callback, Throwable e) throws Exception {
        setRefreshing(false);
        Logger2.error(orderLogTag, "执行task，task=", task.getClass().getName(), "出错", "error=", e);
        MonitorHelper.report(task.getAction().name(), "执行task错误,task=" + task.getDescription(), e);
        getView().dismissLoading();

        if (dispatchError(e, callback)) {
            onClear();
        }
    }

    /**
     * ExitShoppingCartException calls setupThrottlers and returns false, so no toast, no callback
     * and no refresh follow. Every other error is shown by onError3, the callback receives false,
     * and true is returned so the caller refreshes.
     */
    private boolean dispatchError(Throwable e, Action1<Boolean> callback) {
        if (e instanceof ExitShoppingCartException) {
            setupThrottlers();
            return false;
        }

        onError3(e);
        if (callback != null) {
            callback.call(false);
        }

        return true;
    }

    /**
     * Subscribes refreshAfterResult to the throttled stream first, so a later onClear re-renders
     * the page, then calls onDestroy once directly to show the current state.
     */
    @Override
    public void onStart() {
        addDisposable(
                throttler.observeThrottled()
                        .subscribe(this::refreshAfterResult));

        onDestroy();
    }

    /**
     * The emitted int is ignored; every value that arrives triggers a full re-render through
     * onDestroy.
     */
    private void refreshAfterResult(Integer dunamic) throws Exception {
        onDestroy();
    }

    @Override
    public void onGoodsMoreClick(IGoods goods, View moreView) {

    }

    /**
     * Reloads the order by its id through OrderLoadTask. cartModel.getOrder() is dereferenced
     * without a check, so an order must already be present. The loading hint is shown via
     * executeTask, and the result arrives in onRefreshRequested.
     */
    @Override
    public void onRefresh() {
        setRefreshing(true);
        Order order = cartModel.getOrder();
        Logger2.info(orderLogTag, "刷新订单，从LS拉单");
        this.executeTask(new OrderLoadTask(order.getOrderId()), this::onRefreshRequested, "正在加载订单，请稍候");
    }

    /**
     * A true result schedules a re-render via onClear; a false one re-renders nothing from here.
     * Refreshing is cleared either way.
     */
    private void onRefreshRequested(Boolean aBoolean) {
        if (aBoolean) {
            onClear();
        }
        setRefreshing(false);
    }

    /**
     * Checking all never changes the cart; it only picks a toast. The mandatory warning is shown
     * when the TEMP, non-inner goods include mandatory ones according to
     * ShoppingCartHelper.hasMandatoryGoods, otherwise the clear warning. Unchecking all
     * deletes every TEMP goods that is not an inner dish.
     */
    @Override
    public void onCheckAllChanged(boolean toCheck) {
        if (toCheck) {
            String tips = ResourceUtils.getString(ShoppingCartHelper.hasMandatoryGoods(Stream.ofNullable(cartModel.getCartGoods())
                    .filter(item -> item.getStatus() == GoodsStatusEnum.TEMP)
                    .filter(BaseCartPresenter::isNotInnerDish)
                    .map(IGoods::getUUID)
                    .toList()) ? R.string.shopping_mobile_cart_mandatory_warning : R.string.shopping_mobile_cart_clear_dish_warning);
            getView().showToast(tips);
        } else  {

            // UUIDs of the goods to delete: status TEMP and not an inner dish. Goods already
            // ordered are kept.
            List<String> uuids = Stream.ofNullable(cartModel.getCartGoods())
                    .filter(item -> item.getStatus() == GoodsStatusEnum.TEMP)
                    .filter(BaseCartPresenter::isNotInnerGoods)
                    .map(IGoods::getUUID)
                    .toList();
            Logger2.info(orderLogTag, "清空购物车,uuids.size=", CollectionUtils2.size(uuids));
            MonitorHelper.report(MonitorHelper.Actions.ORDER_CHANGE.name(), "清空购物车,uuids.size=" + CollectionUtils2.size(uuids), (Throwable) null);
            // Refreshing is set on the base presenter directly; of the two outcomes below, only
            // onClearCartError clears it again.
            BaseCartPresenter.super.setRefreshing(true);

            // With nothing to delete, the cart content is hidden at once and no request is sent.
            if (CollectionUtils2.isEmpty(uuids)) {
                getView().hideContent();
            } else {
                // The deletion is written to the operation log before the request is made. When
                // DealDataContext has no order, the log entry is skipped but the deletion still
                // runs.
                Order order = DealDataContext.getInstance().getOrder();
                if (order != null) {
                    OperationRequest operationRequest = OperationRequest.create().order(order);
                    OperationLogger.log(operationRequest.goods(Stream.ofNullable(uuids)
                            .map(order::getGoods).toList())
                            .orderId(order.getOrderId())
                            .operationType(ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()));
                }
                // All collected goods are deleted in one call; success hides the cart content and
                // an error is shown through onClearCartError.
                addDisposable(DealOperations.getGoodsOperation().deleteGoods(uuids.toArray(new String[0]))
                        .subscribe(d -> shouldProcessExternal(d), r -> onClearCartError(r)));
            }
        }

    }

    /**
     * Used on the warning path; isNotInnerGoods applies the same test on the delete path.
     */
    private static boolean isNotInnerDish(IGoods i) {
        return !i.isInnerDish();
    }


    private static boolean isNotInnerGoods(IGoods i) {
        return !i.isInnerDish();
    }

    /**
     * The returned CampaignApplyEvent is not inspected; success alone hides the content.
     */
    private void shouldProcessExternal(CampaignApplyEvent campaignApplyEvent) throws Exception {
        Logger2.info(orderLogTag, "清空购物车完成");
        getView().hideContent();
    }

    /**
     * Shows the error and clears refreshing; the cart stays open with whatever goods remain.
     */
    private void onClearCartError(Throwable throwable) throws Exception {
        onError3(throwable);
        BaseCartPresenter.super.setRefreshing(false);
    }

    /**
     * Despite its name, this re-renders the whole page from cartModel in a fixed order: summary,
     * discount tip, comment, goods rows, then showOrder with the order read at the start. It runs
     * from onStart and on each throttled refresh, and every call rebuilds the rows from scratch.
     */
    @Override
    public void onDestroy() {
        Logger2.info(orderLogTag, "购物车/提单页面已经刷新");
        Order order = cartModel.getOrder();
        refreshGoodsDisplay();
        refreshDiscountTip();
        showComment();
        refreshCartItems();
        getView().showOrder(order);

    }

    /**
     * Never renders directly. It emits the default value into throttler, and rendering happens
     * only when observeThrottled passes that value to refreshAfterResult.
     */
    @Override
    public void onClear() {
        throttler.emitDefault();
        Logger2.info(orderLogTag, "购物车页面发射刷新事件，等待刷新");
    }


    /**
     * Price and amount come straight from the order base, while the piece count is computed here.
     * Each goods that passes isActiveGoods adds getGoodsQuantity through addCounts, starting from
     * 0. For example, counts 2 and 3 plus one weighed item give 6, and a cancelled item adds
     * nothing; an empty list leaves 0.
     */
    private void refreshGoodsDisplay() {
        Order order = cartModel.getOrder();
        List<IGoods> cartGoods = cartModel.getCartGoods();
        int totalCount = 0;
        if (!CollectionUtils2.isEmpty(cartGoods)) {
            totalCount = Stream.of(cartGoods)
                    .filter(BaseCartPresenter::isActiveGoods)
                    .map(BaseCartPresenter::getGoodsQuantity)
                    .reduce(BaseCartPresenter::addCounts)
                    .orElse(0);
        }

        Logger2.info(orderLogTag, "更新商品的显示信息", order.getBase().getGoodsActualTotalPrice(),
                order.getBase().getGoodsAmount(), totalCount);
        getView().showSummary(order.getBase().getGoodsActualTotalPrice(), order.getBase().getGoodsAmount(), totalCount);

    }

    /**
     * Counts toward the summary only when the goods is not an inner dish and its status is neither
     * CANCEL nor ORDERCANCEL. Every other status, TEMP included, passes.
     */
    static boolean isActiveGoods(IGoods g) {
        return !g.isInnerDish() && g.getStatus() != GoodsStatusEnum.CANCEL && g.getStatus() != GoodsStatusEnum.ORDERCANCEL;
    }


    /**
     * A weighed item counts as one piece whatever its weight; other goods contribute getCount.
     */
    private static Integer getGoodsQuantity(IGoods g) {
        return g.isWeight() ? 1 : g.getCount();
    }

    private static Integer addCounts(Integer m, Integer n) {
        return m + n;
    }

    /**
     * Subclasses decide whether goods codes may be shown; buildCartItems also requires
     * ConfigUtil.isShowGoodsCode.
     */
    protected abstract boolean isCodeEnabled();

    /**
     * When no IDiscountModuleService is registered, the tip is not updated.
     */
    protected void refreshDiscountTip() {
        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
        if (discountModuleService != null) {
            Order order = cartModel.getOrder();
            getView().showDiscountTip(discountModuleService.getDiscountTip(order));
        }
    }

    /**
     * Rebuilds the rows and pushes them to the view.
     */
    protected void refreshCartItems() {
        getView().showGoodsList(buildCartItems());
    }

    /**
     * Dereferences getBase like the summary does, so the order must have a base.
     */
    protected void showComment() {
        Order order = cartModel.getOrder();
        getView().showMessage(order.getBase().getComment());
    }

    /**
     * 获取是否展示优惠区
     */
    protected boolean isConfigEnabled() {
        BusinessConfig3 businessConfig = ServiceLocator.getService(IConfigService.class).getBusinessConfig().getBusinessConfig();

        // A missing business config or a missing discounts-area config both count as shown, so
        // only an explicit isShpCartShowDiscountsArea of false hides the area.
        if (businessConfig == null) {
            return true;
        }

        CartDiscountsAreaConfig cartDiscountsAreaConfig = businessConfig.getCartDiscountsAreaConfig();

        return cartDiscountsAreaConfig != null ? cartDiscountsAreaConfig.isShpCartShowDiscountsArea() : true;
    }

    /**
     * Assembles the rows in display order. When the discounts area is shown, rows for goods that
     * OrderHelper.filterGoodsByUnion returns for false come first, followed by a campaign title
     * and the goods it returns for true. Otherwise a flat list of TEMP goods comes first. The
     * ordered goods section always follows.
     */
    protected List<CartGoodsItemVO> buildCartItems() {
        List<CartGoodsItemVO> goodsDisplayItems = new ArrayList<>();


        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
        Order order = cartModel.getOrder();
        GoodsDiscountInfoResult discountResult = discountModuleService == null ? GoodsDiscountInfoResult.empty() : discountModuleService.queryOrderGoodsDiscounts(OrderGoodsDiscountsQueryParams.defaultParams(order));
        // The map is keyed by goods UUID, and every row creator looks its goods up there. A goods
        // missing from the map gets a null discount list, since Map.get returns null.
        Map<String, List<GoodsDiscountInfo>> discountGoodsMap = discountModuleService == null ? Collections.emptyMap() : ShoppingCartHelper.getGoodsDiscountMap(order, discountResult);
        if (isConfigEnabled()) {
            addUndiscountedGoods(goodsDisplayItems, isSelectionMode(), discountGoodsMap);
            addCampaignGoods(goodsDisplayItems, isSelectionMode(), discountGoodsMap);
        } else {
            addTempGoods(goodsDisplayItems, isSelectionMode(), discountGoodsMap);
        }
        addOrderedGoods(goodsDisplayItems, isSelectionMode(), discountGoodsMap);
        // Codes are added after all sections are built, so subclasses that override the add
        // methods still get them; rows whose getIGoods is null are skipped.
        if (isCodeEnabled() && ConfigUtil.isShowGoodsCode()) {
            for (CartGoodsItemVO goodsItem : goodsDisplayItems) {
                if (goodsItem.getIGoods() != null) {
                    goodsItem.setCode(GoodsHelper.getGoodsCode(goodsItem.getIGoods()));
                }
            }
        }
        return goodsDisplayItems;
    }

    /**
     * Passed to every section builder as the combo-expansion flag. It is false here, so combos
     * stay collapsed unless a subclass overrides it.
     */
    protected boolean isSelectionMode() {
        return false;
    }

    /**
     * Appends to the given list and returns that same list. When isExpandCombo is true, goods are
     * expanded by ShoppingCartHelper.expandComboGoods; the logged size is taken before expansion.
     * No title row is added for this section.
     */
    protected List<CartGoodsItemVO> addUndiscountedGoods(List<CartGoodsItemVO> goodsDisplayItems, boolean isExpandCombo, Map<String, List<GoodsDiscountInfo>> discountGoodsMap) {
        List<IGoods> browsedGoods = OrderHelper.filterGoodsByUnion(discountGoodsMap, false);
        Logger2.info(orderLogTag, "暂存没有优惠的商品", browsedGoods.size());
        if (isExpandCombo) {
            browsedGoods = ShoppingCartHelper.expandComboGoods(browsedGoods);
        }
        if (!CollectionUtils2.isEmpty(browsedGoods)) {
            goodsDisplayItems.addAll(Stream.of(browsedGoods)
                    .map(item -> createGoodsItem(discountGoodsMap, item))
                    .toList());
        }
        return goodsDisplayItems;
    }

    /**
     * Row type 1, with the last flag fixed to true, unlike campaign and temp rows, which take that
     * flag from a change check.
     */
    private static CartGoodsItemVO createGoodsItem(Map discountGoodsMap, IGoods item) {
        return new CartGoodsItemVO(CartGoodsItemVO.TYPE_GOODS_TEMP, item, (List) discountGoodsMap.get(item.getUUID()), true);
    }

    /**
     * Adds a title row of type 3 and then one row per discounted goods, but only when there is at
     * least one. The title's flag comes from findCampaign on the whole order, and each
     * goods row gets its own flag from findCampaign; with no IDiscountCheckService both are
     * false.
     */
    protected List<CartGoodsItemVO> addCampaignGoods(List<CartGoodsItemVO> goodsDisplayItems, boolean isExpandCombo, Map<String, List<GoodsDiscountInfo>> discountGoodsMap) {
        IDiscountCheckService discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);
        CheckResult<ICampaign> campaignGoodsCheckResult = discountCheckService == null ? null : discountCheckService.findCampaign(cartModel.getOrder(), "");
        List<IGoods> discountedGoods = OrderHelper.filterGoodsByUnion(discountGoodsMap, true);
        Logger2.info(orderLogTag, "暂存优惠的商品", discountedGoods.size());
        if (isExpandCombo) {
            discountedGoods = ShoppingCartHelper.expandComboGoods(discountedGoods);
        }
        if (!CollectionUtils2.isEmpty(discountedGoods)) {
            CartGoodsItemVO subtitle = new CartGoodsItemVO(CartGoodsItemVO.TYPE_GROUP_TITLE, ResourceUtils.getString(R.string.shopping_mobile_campaign_goods_title));
            subtitle.setChangeCampaignGoods(campaignGoodsCheckResult != null && campaignGoodsCheckResult.isConfirm());
            goodsDisplayItems.add(subtitle);
            goodsDisplayItems.addAll(Stream.of(discountedGoods)
                    .map(item -> createCampaignItem(discountCheckService, discountGoodsMap, item))
                    .toList());
        }
        return goodsDisplayItems;
    }

    /**
     * The flag is true only when findCampaign returns a result whose isConfirm is true.
     */
    private CartGoodsItemVO createCampaignItem(IDiscountCheckService discountCheckService, Map discountGoodsMap, IGoods item) {
        CheckResult campaignGoodsCheckResult = discountCheckService == null ? null : discountCheckService.findCampaign(cartModel.getOrder(), item.getUUID());
        return new CartGoodsItemVO(CartGoodsItemVO.TYPE_GOODS_TEMP, item, (List) discountGoodsMap.get(item.getUUID()), campaignGoodsCheckResult != null && campaignGoodsCheckResult.isConfirm());
    }

    /**
     * Appends a type 3 title with its change flag forced to false, then one type 2 row per goods
     * from getOrderedGoods, expanded first when expandCombos is true. Nothing is added for an empty list.
     */
    protected List<CartGoodsItemVO> addOrderedGoods(List<CartGoodsItemVO> goodsDisplayItems, boolean expandCombos, Map<String, List<GoodsDiscountInfo>> discountGoodsMap) {
        List<IGoods> orderedGoods = getOrderedGoods();
        Logger2.info(orderLogTag, "已点菜品", orderedGoods.size());
        if (expandCombos) {
            orderedGoods = ShoppingCartHelper.expandComboGoods(orderedGoods);
        }
        if (!CollectionUtils2.isEmpty(orderedGoods)) {
            CartGoodsItemVO title = new CartGoodsItemVO(CartGoodsItemVO.TYPE_GROUP_TITLE, ResourceUtils.getString(R.string.shopping_mobile_ordered_goods_title));
            title.setChangeCampaignGoods(false);
            goodsDisplayItems.add(title);
            goodsDisplayItems.addAll(Stream.of(orderedGoods)
                    .map(item -> createOrderedItem(discountGoodsMap, item))
                    .toList());
        }
        return goodsDisplayItems;
    }

    /**
     * Ordered rows always carry false as the change flag.
     */
    private static CartGoodsItemVO createOrderedItem(Map discountGoodsMap, IGoods item) {
        return new CartGoodsItemVO(CartGoodsItemVO.TYPE_GOODS_ORDERED, item, (List) discountGoodsMap.get(item.getUUID()), false);
    }

    /**
     * Used when the discounts area is hidden. Every TEMP goods becomes a type 1 row with no title,
     * taking its discounts from the map and its change flag from findCampaign.
     */
    protected List<CartGoodsItemVO> addTempGoods(List<CartGoodsItemVO> goodsDisplayItems, boolean expandCombos, Map<String, List<GoodsDiscountInfo>> discountGoodsMap) {
        List<IGoods> tempGoods = OrderHelper.getGoodsStream(item -> item.getStatus() == GoodsStatusEnum.TEMP).toList();
        Logger2.info(orderLogTag, "暂存菜品", tempGoods.size());
        if (expandCombos) {
            tempGoods = ShoppingCartHelper.expandComboGoods(tempGoods);
        }
        IDiscountCheckService discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);
        if (!CollectionUtils2.isEmpty(tempGoods)) {
            goodsDisplayItems.addAll(Stream.of(tempGoods)
                    .map(item -> createDiscountItem(discountCheckService, discountGoodsMap, item))
                    .toList());
        }
        return goodsDisplayItems;
    }


    /**
     * Same flag rule as createCampaignItem: false when the service is missing or the check does
     * not confirm.
     */
    private CartGoodsItemVO createDiscountItem(IDiscountCheckService discountCheckService, Map discountGoodsMap, IGoods item) {
        CheckResult discountGoodsCheckResult = discountCheckService == null ? null : discountCheckService.findCampaign(cartModel.getOrder(), item.getUUID());
        return new CartGoodsItemVO(CartGoodsItemVO.TYPE_GOODS_TEMP, item, (List) discountGoodsMap.get(item.getUUID()), discountGoodsCheckResult != null && discountGoodsCheckResult.isConfirm());
    }

    private static boolean isNotTempGoods(IGoods g) {
        return g.getStatus() != GoodsStatusEnum.TEMP;
    }

    /**
     * Only status TEMP is excluded, so cancelled goods are included too; subclasses may narrow the
     * list.
     */
    protected List<IGoods> getOrderedGoods() {
        return OrderHelper.getGoodsStream(BaseCartPresenter::isNotTempGoods)
                .toList();
    }

    /**
     * Logs the tap, then opens the discount picker for the current order, marked as coming from
     * goods picking. The service lookup is used unchecked, so IDiscountModuleService must be
     * registered.
     */
    @Override
    public void onStop() {
        MonitorHelper.report(MonitorHelper.Actions.GOODS_CHANGE.name(), "点击优惠活动条选择活动", (Throwable) null);
        DiscountChooseParam discountChooseParam = new DiscountChooseParam(cartModel.getOrder(), DiscountShowFrom.FROM_PICK_GOODS);
        ServiceLocator.getService(IDiscountModuleService.class).chooseDiscount(discountChooseParam);
    }

    /**
     * Deletes the given goods, first writing a retreat entry to the operation log when
     * DealDataContext has an order. The request subscribes on the computation scheduler,
     * is observed on the main thread, and is wrapped in a monitor transformer tagged with the
     * UUIDs as JSON. available is passed on to onGoodsDeleted.
     */
    @Override
    public void onTagsChanged(List<String> uuids, boolean available) {
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null) {
            OperationRequest operationRequest = OperationRequest.create().order(order);
            OperationLogger.log(operationRequest.goods(Stream.ofNullable(uuids)
                    .map(order::getGoods)
                    .toList()).orderId(order.getOrderId()).operationType(ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()));
        }

        addDisposable(DealOperations.getGoodsOperation()
                .deleteGoods(uuids.toArray(new String[0]))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MonitorHelper.monitor("删除菜品", new String[]{"goods", JsonUtils.toJson(uuids)}))
                .subscribe(r -> onGoodsDeleted(available, r), BaseCartPresenter::showDeleteError));
    }

    /**
     * A null event ends here. Otherwise it counts the TEMP goods left in GoodsManager. With none
     * left, the content is hidden only when available is true, so a deletion from onNumberInput,
     * which passes false, leaves the emptied cart open. When some remain, a refresh is scheduled
     * through onClear.
     */
    private void onGoodsDeleted(boolean available, CampaignApplyEvent campaignApplyEvent) throws Exception {
        if (campaignApplyEvent == null) {
            return;
        }
        long count = Stream.ofNullable(GoodsManager.getInstance().getAllGoods())
                .filter(item -> item.getStatus() == GoodsStatusEnum.TEMP)
                .count();
        if (count <= 0) {
            if (available) {
                Logger2.info(orderLogTag, "购物车暂存菜被删完，自动退出购物车");
                getView().hideContent();
            }
        } else {
            onClear();
        }

    }

    /**
     * Shows the raw message of a failed deletion; no refresh is scheduled.
     */
    private static void showDeleteError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }


    /**
     * Editable only when both the goods and the cart order are present and
     * OrderGoodsDiscountHelper.isGoodsDiscounted allows the goods (not locked by a goods coupon,
     * a campaign it may not change or a coupon pay).
     */
    @Override
    public boolean canEdit(IGoods goods) {
        if (goods != null) {
            Order order = cartModel.getOrder();
            return order != null && OrderGoodsDiscountHelper.isGoodsDiscounted(order, goods);
        }
        return false;
    }

    // 2: updated or deleted, 3: mandatory goods wait for confirmation, 4: stock is not enough
    @Override
    public int onNumberInput(@android.support.annotation.NonNull IGoods goods, double count) {
        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
        boolean canDiscount = discountModuleService.isGoodsDiscountable(goods, cartModel.getOrder());
        // Goods that can take a discount use Double.MIN_VALUE, the smallest positive double, as
        // their floor, so only a count of 0 or below deletes them. Other goods use their SKU's
        // minimum sale count; with a minimum of 2, an input of 1 deletes the goods.
        double minCount = canDiscount ? Double.MIN_VALUE : GoodsPriceUtils2.getMinCount(goods.getSkuId());

        Map<String, Object> data = MonitorHelper.buildParams("goods", MonitorHelper.goodsInfo(goods));
        data.put("count", count);
        data.put("minCount", minCount);
        MonitorHelper.report("修改菜品重量/数量", data);
        List<String> uuids = Collections.singletonList(goods.getUUID());
        if (count < minCount) {
            Logger2.info(orderLogTag, "更新菜品，小于起售份数，直接删除", goods.getName());
            // Mandatory goods are not deleted directly: the view is asked to confirm via showTags
            // with the single UUID.
            if (goods.isMandatory()) {
                getView().showTags(uuids, false);
                return 3;
            }
            // Deletes through onTagsChanged with available false, so an emptied cart stays open.
            onTagsChanged(uuids, false);
            return 2;
        }
        // Larger counts are clamped rather than rejected, and the update continues with 99999.
        if (count > 99999) {
            Logger2.info(orderLogTag, "更新菜品，不超过最大数量", goods.getName());
            count = 99999;
        }

        // Stock is checked only when the new value is at least the current weight (for weighed
        // goods) or count (otherwise). Going from 3 to 5 checks stock for 5, while going from 3 to
        // 2 skips the check. Without a StockHandler, the default result is used.
        if (Double.compare(count, goods.isWeight() ? goods.getWeight() : goods.getCount()) >= 0) {
            StockHandler stockHandler = DealOperations.getStockOperations().getStockHandler();
            StockResult stockResult = StockResult.Companion.defaultResult();
            if (stockHandler != null) {
                stockResult = stockHandler.checkStock(new StockCheckParam(KtStockType.SKU, goods.getSkuId(), BigDecimal.valueOf(count)));
            }

            if (!GoodsStockUtils.isSuccess(stockResult)) {
                ToastUtils.show(GoodsStockUtils.buildStockMessage(stockResult, goods.getName()));
                Logger2.info(orderLogTag, "更新菜品，库存不足", goods.getName());
                return 4;
            }
        }

        // The campaign purchase-limit check runs only for non-weighed goods whose count grows, and
        // it uses the increase as its amount; going from 3 to 5 checks 2.
        if (!goods.isWeight()) {
            final double changeCount = count - goods.getCount();
            Logger2.info(orderLogTag, "非称重菜 提示优惠限购，count=" + count + "igoods.count=" + goods.getCount() + ",diff=" + changeCount);
            if (Double.compare(changeCount, 0) > 0) {
                CampaignGoodsLimitCheckParam campaignGoodsLimitCheckParam = new CampaignGoodsLimitCheckParam(cartModel.getOrder(), goods, BigDecimal.valueOf(changeCount));
                Logger2.info(orderLogTag, "非称重菜 提示优惠限购");
                ServiceLocator.getService(IDiscountCheckService.class).checkCampaignGoodsLimit(campaignGoodsLimitCheckParam);
            }
        } else {
            Logger2.info(orderLogTag, "当前重量是：" + goods.getWeight() + ";需要修改为：" + count);
        }

        // Copy of the possibly clamped count, because the lambda below needs an effectively final
        // value.
        final double updatedCount = count;
        // Weighed goods send the count as a weight. Other goods cast it to int, which truncates,
        // so 2.7 becomes 2. The operation log is written when the request is subscribed, and the
        // result is handled on the main thread.
        addDisposable((goods.isWeight()
                ? DealOperations.getGoodsOperation().updateWeight(goods.getUUID(), count, canDiscount, null)
                : DealOperations.getGoodsOperation().updateCount(goods.getUUID(), (int) count, canDiscount, null))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .doOnSubscribe(disposable -> logWeightChange(goods, updatedCount, disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onGoodsUpdated(goods, r), BaseCartPresenter::showUpdateError));
        // 2 is returned as soon as the update has started, before its result is known; failures
        // appear later as a toast.
        return 2;
    }

    /**
     * Writes a retreat entry only when the new value is below the current weight or count, so a
     * change from weight 1.5 to 1.2 is logged and increases are not. The order comes from
     * DealDataContext; when it has none, the entry is skipped and the update still runs.
     */
    private static void logWeightChange(IGoods goods, double newCount, Disposable disposable) throws Exception {
        if ((goods.isWeight()
                && newCount < goods.getWeight())
                || (!goods.isWeight()
                && newCount < goods.getCount())) {
            Order order = DealDataContext.getInstance().getOrder();
            if (order != null) {
                OperationLogger.log(OperationRequest.create()
                        .order(order)
                        .goods(ListFormatter.toGoodsList(goods))
                        .orderId(order.getOrderId())
                        .operationType(ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()));
            }
        }
    }

    /**
     * Follows the same rule as onGoodsDeleted, except that an emptied cart is always closed; a
     * null event skips both the close and the refresh.
     */
    private void onGoodsUpdated(IGoods goods, CampaignApplyEvent campaignApplyEvent) throws Exception {
        Logger2.info(orderLogTag, "更新菜品完成 ，", goods.getName());
        if (campaignApplyEvent == null) {
            return;
        }

        long count = Stream.ofNullable(GoodsManager.getInstance().getAllGoods())
                .filter(item -> item.getStatus() == GoodsStatusEnum.TEMP)
                .count();

        if (count == 0) {
            Logger2.info(orderLogTag, "购物车暂存菜被删完，自动退出购物车");
            getView().hideContent();
        } else {
            onClear();
        }

    }

    /**
     * Shows the raw message of a failed update; no refresh is scheduled.
     */
    private static void showUpdateError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
