/*
 * Drives a waiter-side order detail page. It loads an order by id, then rebuilds the header, goods
 * list, totals, service fees, comment, table times and discount tip from the order held in
 * DealDataContext. It also runs the page's order, table and goods actions through services
 * obtained from ServiceLocator. Most actions follow one path: a DealOperations or service call, an
 * Rx chain observed on the main thread, then a handler that dismisses loading and either calls
 * refreshOrder or reloads the view. refreshOrder only fires the shared ThrottleTrigger. The
 * rebuild itself runs in getContinueSellFlag when that trigger reaches the subscription made in
 * showStatus, and it replaces the cached order field that almost every action reads.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.common.utils.ListUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.event.AccountEvent;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.business.discount.common.bean.CheckGoodsUpdateParam;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.bean.DiscountTipResult;
import com.sankuai.ng.business.discount.common.bean.GoodsCustomDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsRemoveCheckParam;
import com.sankuai.ng.business.discount.common.bean.OrderGoodsDiscountsQueryParams;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.logic.service_fee.ServiceFeeHelper;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ServiceFeeItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOperationCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OpsResult;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PageTypeEnum;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActionBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions;
import com.sankuai.ng.business.shoppingcart.mobile.option.OptionPermissionChecker;
import com.sankuai.ng.business.shoppingcart.mobile.option.State;
import com.sankuai.ng.business.shoppingcart.mobile.order.OrderDetailPresenter;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.reservations.ReservationOrderQuerier;
import com.sankuai.ng.business.shoppingcart.mobile.utils.DiscountUtils2;
import com.sankuai.ng.business.shoppingcart.mobile.utils.ErrorPromptUtils;
import com.sankuai.ng.business.shoppingcart.mobile.utils.TableSelectHelper;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.utils.TableUtil;
import com.sankuai.ng.business.table.common.ITableComponentWaiter;
import com.sankuai.ng.business.table.common.OpenTableCallback;
import com.sankuai.ng.business.table.common.TableOpenResult;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.ObjectUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.rx.ThrottleTrigger;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsTransferTableReq;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.TransferGoodsException;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.kds.resp.KdsKitchenOrderListResp;
import com.sankuai.sjst.rms.ls.kds.to.KdsKitchenOrderTO;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.reservation.bo.ReservationOrderBase;
import com.sankuai.sjst.rms.ls.reservation.constant.ReservationOrderBaseType;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationOrderQueryResp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Presenter for the order detail screen that also acts as the View2 callback target, so dialogs
 * and menus in the view call back into the public overrides below. All network results are handled
 * on the main thread because every handler touches getView().
 */
public class WaiterOrderDetailPresenter extends OrderDetailPresenter<WaiterContract.Presenter> implements WaiterContract.View2 {

    /**
     * Key of an account-level boolean preference that submitWeight reads as the print flag for a
     * weight change; it defaults to false when unset.
     */
    public static final String MODIFY_WEIGHT_PRINT = "modify_weight_print";
    /**
     * sourceType value that, like SOURCE_TYPE_ORDER, makes updateHeader allow member editing even
     * for orders that are not manual.
     */
    public static final int SOURCE_TYPE_TABLE = 3;
    public static final int SOURCE_TYPE_ORDER = 4;

    /**
     * Refresh trigger shared by refreshOrder, which fires it, and showStatus, which subscribes
     * onRefreshTrigger to it, so a burst of refreshOrder calls funnels into the page rebuild in
     * getContinueSellFlag.
     */
    private final ThrottleTrigger disposables = ThrottleTrigger.create(16);

    /**
     * Order the page actions work on. It is set by onOrderLoaded and overwritten with
     * DealDataContext's order on every rebuild, so after a rebuild it matches the context order
     * that updateGoodsList and updateGoodsCountAndPrice read directly.
     */
    private Order order;
    private int sourceType;

    /**
     * Last seen value of the KDS strike switch. handleConfigUpdate compares the new switch value
     * against it to detect an off-to-on change.
     */
    private boolean strikeEnabled;

    public WaiterOrderDetailPresenter() {
        // Captures the switch at construction so the first config update has a baseline; if it
        // starts true, no kitchen-order fetch happens until it goes false and back to true.
        strikeEnabled = GoodsSwitch.isKdsStrikeEnabled();
        // The hash code in the tag tells log lines from different presenter instances apart.
        setTag("WaiterOrderDetailPresenter<" + hashCode() + ">");
    }

    /**
     * Entry point of the page: it stores the order id in the inherited subOrderId that refreshCart
     * loads, then subscribes the rebuild to the trigger, then registers events through reloadData.
     * Only when refresh is true is the order fetched from the network; otherwise the page relies
     * on whatever DealDataContext already holds.
     */
    @Override
    public void showStatus(boolean refresh, String orderId, int sourceType) {
        Logger2.info("OrderDetailPresenter", "订单presenter初始化");
        this.subOrderId = orderId;
        this.sourceType = sourceType;
        // The subscription is added to the disposable set, so it ends with the presenter; each
        // further showStatus call adds another subscriber to the same trigger.
        addDisposable(disposables.observe().k(this::onRefreshTrigger));
        reloadData();
        if (refresh) {
            refreshCart();
        }
    }

    /**
     * Adds an AccountEvent subscription on top of the parent's reload work: any account event
     * reloads the order through refreshCart, while errors and completion of that stream are
     * ignored.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        subscribeEvent(AccountEvent.class, new io.reactivex.observers.i() {
            @Override
            public void onNext(Object o) {
                onAccountEvent((AccountEvent) o);
            }

            public void onAccountEvent(AccountEvent event) {
                WaiterOrderDetailPresenter.this.refreshCart();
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
     * Besides the parent's events, this rebuilds the page at once from the order already in
     * DealDataContext, before any network reload finishes.
     */
    @Override
    protected void registerEvents() {
        super.registerEvents();
        getContinueSellFlag();
    }

    @Override
    protected boolean shouldRecord() {
        return false;
    }

    /**
     * Loads the order by subOrderId through DealOperations under a LOAD_ORDER monitor and handles
     * the result on the main thread. onOrderLoaded or onLoadFailed runs first, then onLoadFinished
     * from doFinally, so loading is dismissed and refreshing cleared on either path.
     */
    @Override
    public void refreshCart() {
        setRefreshing(true);
        getView().showLoading("正在加载订单...");
        Logger2.info("OrderDetailPresenter", "加载订单，orderId=", subOrderId);
        // 加载订单数据
        addDisposable(DealOperations.getOrderFacade()
                .loadOrder(subOrderId)
                .compose(MonitorHelper.monitorAction(MonitorHelper.Actions.LOAD_ORDER, "加载订单", new String[0]))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(Schedulers.mainThread())
                .doFinally(this::onLoadFinished)
                .subscribe(this::onOrderLoaded, this::onLoadFailed));
    }

    /**
     * Listens to CampaignApplyEvent on the RxBus, but isKdsStrikeEvent lets only
     * KDS_STRIKE_INFO_CHANGE events through, and those rebuild the goods list alone, not the
     * header or totals.
     */
    @Override
    protected void onLoadData() {
        addEventDisposable(RxBus.getDefault().toObservable(CampaignApplyEvent.class)
                .filter(WaiterOrderDetailPresenter::isKdsStrikeEvent)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSpecialEvent((CampaignApplyEvent) o);
                    }

                    public void onSpecialEvent(CampaignApplyEvent e) throws Exception {
                        Logger2.info("OrderDetailPresenter", "accept special event: " + e);
                        updateGoodsList();
                    }
                }));
    }

    private static boolean isKdsStrikeEvent(CampaignApplyEvent event) throws Exception {
        return event.getType() == EventTypeEnum.KDS_STRIKE_INFO_CHANGE;
    }

    /**
     * Handles a config change after the parent does. Only an off-to-on change of the KDS strike
     * switch starts a kitchen-order query for the current order id. For example, false then true
     * queries; true then true, true then false and false then false do nothing.
     */
    @Override
    public void handleConfigUpdate(ConfigUpdateEvent event) {
        super.handleConfigUpdate(event);
        boolean strikeEnabled = this.strikeEnabled;
        boolean enabled = GoodsSwitch.isKdsStrikeEnabled();
        if (!strikeEnabled && enabled) {
            // Kitchen orders are fetched for this single order id and stored in DealDataContext by
            // onKdsOrdersLoaded before the list is redrawn.
            addDisposable(DataServiceFacade.getInstance().queryKitchenOrders(Collections.singletonList(order.getOrderId()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(Schedulers.mainThread())
                    .subscribe(this::onKdsOrdersLoaded, this::onKdsOrdersError));
        }
        // Stored in every case, so the next comparison is always against the most recent switch
        // value.
        this.strikeEnabled = enabled;
    }

    /**
     * The kitchen orders must be in DealDataContext before updateGoodsList runs, because the
     * rebuilt goods list is read through the context.
     */
    private void onKdsOrdersLoaded(KdsKitchenOrderListResp resp) throws Exception {
        List<KdsKitchenOrderTO> kdsKitchenOrderTOList = resp.getKdsKitchenOrderTOList();
        DealDataContext.getInstance().setKdsKitchenOrders(kdsKitchenOrderTOList);
        updateGoodsList();
    }

    /**
     * A failed kitchen-order query is only logged; the list keeps its previous content.
     */
    private void onKdsOrdersError(Throwable e) throws Exception {
        Logger2.error("OrderDetailPresenter", e.getMessage());
    }

    /**
     * Every emission of the refresh trigger runs a full page rebuild; the emitted integer is not
     * used.
     */
    private void onRefreshTrigger(Integer time) throws Exception {
        this.getContinueSellFlag();
    }

    private void onLoadFinished() throws Exception {
        Logger2.info("OrderDetailPresenter", "加载订单完成");
        getView().dismissLoading();
        setRefreshing(false);
    }

    /**
     * Keeps the loaded order and asks for a rebuild through the trigger instead of drawing at
     * once, so this load and any pending refreshOrder calls share one rebuild path.
     */
    private void onOrderLoaded(Order order) throws Exception {
        Logger2.info("OrderDetailPresenter", "加载订单成功");
        setRefreshing(false);
        getView().dismissLoading();
        this.order = order;

        refreshOrder();
    }

    /**
     * Clears the loading state before delegating to the inherited handleError, so an error dialog
     * is not covered by the spinner.
     */
    private void onLoadFailed(Throwable error) throws Exception {
        Logger2.warn("OrderDetailPresenter", "加载订单失败", error);
        setRefreshing(false);
        getView().dismissLoading();
        handleError(error);
    }

    /**
     * Only fires the trigger; the actual redraw happens later in getContinueSellFlag through the
     * subscription made in showStatus.
     */
    @Override
    public void refreshOrder() {
        disposables.trigger();
        Logger2.info("OrderDetailPresenter", "订单页面发射刷新事件，等待刷新");
    }

    /**
     * Rebuilds the whole page from DealDataContext's order. With no order it shows a toast, closes
     * the page and stops. Otherwise it updates, in order, the member card state, header, goods
     * list, counts and totals, service fees, comment and table times. Union orders get no discount
     * tip or discount bar. Last comes the final-state check, which can raise a dialog on top of
     * the freshly drawn page.
     */
    private void getContinueSellFlag() {
        Logger2.info("OrderDetailPresenter", "订单页面截流刷新");
        // Replaces the cached field, so the order passed to onOrderLoaded is only kept if
        // DealDataContext holds the same order.
        order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            getView().showToast("订单拉取失败，请稍候重试");
            Logger2.error("OrderDetailPresenter", "没有订单信息");
            getView().closePage();
            return;
        }

        dismissLoadingAfterReturn();

        updateHeader();
        updateGoodsList();
        updateGoodsCountAndPrice();
        updateServiceFees();

        updateComment();
        updateTableInfo();

        if (!order.isUnionOrder()) {
            updateDiscountTip();
            getView().showDiscountBar();
        }

        dismissLoadingAfterCancel();
    }

    /**
     * Enables editing only when the order carries a member card id above 0, and then also passes
     * that id to the view. An id of 0 or less, including the 0 default handed to getOrDefault,
     * leaves the page not editable.
     */
    private void dismissLoadingAfterReturn() {
        long cardId = ObjectUtils.getOrDefault(this::getVipCardId3, 0L);
        boolean isOpenCard = cardId > 0;
        getView().setEditable(isOpenCard);
        if (isOpenCard) {
            Logger2.info("OrderDetailPresenter", "刷新会员信息，cardId=", cardId);
            getView().selectTable(cardId);
        }
    }

    private Long getVipCardId3() {
        return order.getBase().getVipCardId();
    }

    /**
     * Orders in status CREATED or ORDERED pass silently. Any other status logs that the order is
     * final and shows a one-button notice whose result reloads the view, whatever that result is.
     */
    private void dismissLoadingAfterCancel() {
        if (order.getBase().getStatus() == OrderStatusEnum.CREATED || order.getBase().getStatus() == OrderStatusEnum.ORDERED) {
            return;
        }
        Logger2.info("OrderDetailPresenter", "订单已经是终结态，提示返回结账页面");
        addDisposable(getView()
                .checkPassword("", ResourceUtils.getString(R.string.shopping_mobile_change_jump), ResourceUtils.getString(R.string.shopping_mobile_i_known))
                .subscribe(this::onCloseResult));
    }

    private void onCloseResult(Boolean aBoolean) throws Exception {
        getView().reload();
    }

    /**
     * The header name is the table name unless TableUtil finds a table of type 3 with a positive
     * virtual count, in which case a formatted string combines that count with the found table's
     * name. Member editing is allowed for manual orders or when sourceType is 3 or 4. For example,
     * a non-manual order opened with sourceType 4 still allows editing.
     */
    private void updateHeader() {
        String tableName = order.getTable().getName();
        TableTO virtualOrderTableInfo = TableUtil.findTable(order.getTable().getTableId(), order.getOrderId());
        if (virtualOrderTableInfo != null && virtualOrderTableInfo.getType() == 3) {
            int tableCount = virtualOrderTableInfo.getVirtualNum();
            if (tableCount > 0) {
                tableName = ResourceUtils.getString(R.string.shopping_mobile_order_union_table_name, tableCount, virtualOrderTableInfo.getName());
            }
        }

        boolean isShowInstallMain = false;
        if (sourceType == SOURCE_TYPE_ORDER || sourceType == SOURCE_TYPE_TABLE) {
            isShowInstallMain = true;
        }

        boolean allowEditMember = order.isManualOrder() || isShowInstallMain;
        Logger2.info("OrderDetailPresenter", "更新头部的信息");

        getView().submitDiscount(tableName, order.getTable().getCustomerCount(), order.getBase().getTableComment(), allowEditMember);
    }

    /**
     * Without an IDiscountModuleService the tip is left unchanged; with one, the tip computed for
     * the cached order is logged as JSON and shown.
     */
    private void updateDiscountTip() {
        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
        if (service != null) {
            DiscountTipResult discountRemindTips = service.getDiscountTip(order);
            Logger2.info("OrderDetailPresenter", "更新优惠的小黄条，discountRemindTips=", JsonUtils.toJson(discountRemindTips));
            getView().showDiscountTip(discountRemindTips);
        }
    }

    /**
     * Shows the order name with two times: the base created time, which defaults to -1, and an
     * order time. For a union order the order time comes from the first sub-order whose base is
     * non-null, and it stays -1 if there is none. For example, sub-orders [null, a, b] take a's
     * order time.
     */
    private void updateTableInfo() {
        String name = order.getBase().getOrderName();
        long createdTime = ObjectUtils.getOrDefault(this::getCreatedTime2, -1L);
        long endTime = -1L;
        if (order.isUnionOrder()) {
            List<SubOrder> subOrders = order.getSubOrders();
            if (!ListUtils.isEmpty(subOrders)) {
                // 取第一个有效子单的下单时间
                for (SubOrder subOrder : subOrders) {
                    if (subOrder != null && subOrder.getBase() != null) {
                        endTime = subOrder.getBase().getOrderTime();
                        break;
                    }
                }
            }
        } else {
            endTime = order.getBase().getOrderTime();
        }
        Logger2.info("OrderDetailPresenter", "更新桌台信息，orderName=", name);
        getView().loadTimeRange(name, createdTime, endTime);
    }

    private Long getCreatedTime2() {
        return order.getBase().getCreatedTime();
    }

    private void updateComment() {
        String comment = order.getBase().getComment();
        getView().showMessage(comment);
    }

    /**
     * Union orders and orders without service fees both show an empty list. Otherwise each fee
     * becomes a ServiceFeeItemVO paired with the discount found under the fee's no in the
     * service-fee discount map; a missing service or map leaves that discount null.
     */
    private void updateServiceFees() {
        if (order.isUnionOrder()) {
            getView().showServiceFees(Collections.emptyList());
        } else if (CollectionUtils.isEmpty(order.getOrderServiceFees())) {
            getView().showServiceFees(Collections.emptyList());
        } else {
            IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
            List<OrderServiceFee> orderServiceFees = order.getOrderServiceFees();
            List<ServiceFeeItemVO> serviceFeeItems = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(orderServiceFees)) {
                for (OrderServiceFee fee : orderServiceFees) {
                    ServiceFeeItemVO itemVO = new ServiceFeeItemVO();
                    Map<String, GoodsDiscountInfo> discountMap;
                    if (service == null) {
                        discountMap = Collections.emptyMap();
                    } else {
                        // The discount map is requested once per fee and always for
                        // DealDataContext's order, which after a rebuild is the same order as the
                        // cached field.
                        discountMap = service.getServiceFeeDiscounts(DealDataContext.getInstance().getOrder());
                    }
                    itemVO.setGoodsDiscountInfo(discountMap == null ? null : discountMap.get(fee.no));
                    itemVO.setServiceFee(fee);
                    serviceFeeItems.add(itemVO);
                }
            }
            getView().showServiceFees(serviceFeeItems);
        }
    }

    /**
     * Builds the list rows from getLsOrder, with combo goods expanded when the combo-expand switch
     * is on. A goods-discount map from the discount module is attached to the rows. When
     * isConfirmRequired holds, rows are built in two groups and the second gets the
     * discounted-goods title. When the order is editable, each goods row also receives its goods
     * code.
     */
    private void updateGoodsList() {
        List<IGoods> goodsList;
        if (GoodsSwitch.isComboExpandEnabled()) {
            goodsList = ShoppingCartHelper.expandComboGoods(getLsOrder());
        } else {
            goodsList = getLsOrder();
        }

        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
        Order order = DealDataContext.getInstance().getOrder();
        //将优惠信息，转成map
        Map<String, List<GoodsDiscountInfo>> goodsDiscountMap = ShoppingCartHelper.getGoodsDiscountMap(order,
                service.queryOrderGoodsDiscounts(OrderGoodsDiscountsQueryParams.defaultParams(order)));

        List<OrderItemVO> items = new ArrayList<>();
        // Keys of discounted goods come from the discount map. The first buildOrderItems call is
        // paired with isNotInSet and no title and the second with isInSet and a title; since the
        // two tests are complementary, every goods UUID matches exactly one of them.
        if (isConfirmRequired()) {
            Set<String> discountedKeys = OrderGoodsDiscountHelper.getDiscountedKeys(goodsDiscountMap);
            items.addAll(buildOrderItems(
                    com.annimon.stream.p.a(goodsList).a((IGoods goods) -> isNotInSet(discountedKeys, goods)).i(),
                    goodsDiscountMap, null));

            items.addAll(buildOrderItems(
                    com.annimon.stream.p.a(goodsList).a((IGoods goods) -> isInSet(discountedKeys, goods)).i(),
                    goodsDiscountMap, ResourceUtils.getString(R.string.shopping_mobile_discount_goods)));
        } else {
            items.addAll(buildOrderItems(goodsList, goodsDiscountMap, null));
        }

        // Codes are set only on rows whose data is an IGoods, so title or other rows returned by
        // buildOrderItems are left as they are.
        if (isOrderEditable()) {
            for (OrderItemVO orderItemVO : items) {
                if (orderItemVO.getData() instanceof IGoods) {
                    IGoods goods = (IGoods) orderItemVO.getData();
                    orderItemVO.setCode(GoodsHelper.getGoodsCode(goods));
                }
            }
        }
        Logger2.info("OrderDetailPresenter", "更新列表，size=", ListUtils.size(items));
        getView().showOrderItems(items);
    }

    /**
     * Complement of isInSet: true when the goods UUID is not among the discounted keys.
     */
    private static boolean isNotInSet(Set<String> keys, IGoods goods) {
        return !keys.contains(goods.getUUID());
    }

    private static boolean isInSet(Set<String> keys, IGoods goods) {
        return keys.contains(goods.getUUID());
    }

    /**
     * Reads the goods count from the inherited getGoodsCount, the actual total, goods amount and
     * discount description from DealDataContext's order, and passes all four to the view's
     * transferGoods call, which here receives the count and price summary.
     */
    private void updateGoodsCountAndPrice() {
        int goodsCount = getGoodsCount();

        Order order = DealDataContext.getInstance().getOrder();
        long goodsActualTotalPrice = order.getBase().getGoodsActualTotalPrice();
        long goodsAmount = order.getBase().getGoodsAmount();
        String discountDesc = OrderHelper.getDiscountDesc(order);

        Logger2.info("OrderDetailPresenter", "更新菜品数量和价格信息，goodsCount=", goodsCount, "goodsActualTotalPrice=", goodsActualTotalPrice, "goodsAmount=", goodsAmount);
        getView().transferGoods(goodsCount, goodsActualTotalPrice, goodsAmount, discountDesc);
    }

    /**
     * Asks IOperationCommonService for the ORDER-page action items built from the cached order and
     * shows them; without that service it only logs an error.
     */
    @Override
    public void showEmpty() {
        IOperationCommonService operationCommonService = ServiceLocator.getService(IOperationCommonService.class);
        if (operationCommonService == null) {
            Logger2.error("OrderDetailPresenter", "IOperationCommonService获取失败");
            return;
        }
        List<MoreActionItem> moreActionItems = operationCommonService.buildMoreActions(order, PageTypeEnum.ORDER);
        getView().showActions(moreActionItems);
    }

    /**
     * Dispatches a chosen action by identity against the MoreActions constants, after
     * OptionPermissionChecker has approved it. The five batch goods actions share
     * filterAndShowBatchGoods. Both discount entries call showGoods with null. The two cancel
     * entries call showCustomGoods with ORDER_CUSTOM or ORDER_REDUCE. Anything unmatched shows a
     * toast and logs an error.
     */
    @Override
    public void onMoreAction(MoreActionItem item) {
        if (!OptionPermissionChecker.isActionPermitted(item)) {
            return;
        }
        if (item == MoreActions.OrderActions.printOrder) {
            getView().printOrder(order);
        } else if (item == MoreActions.GoodsActions.returnDish || item == MoreActions.GoodsActions.gift ||
                item == MoreActions.GoodsActions.urge || item == MoreActions.GoodsActions.strike ||
                item == MoreActions.GoodsActions.transferDish) {
            filterAndShowBatchGoods(item);
        } else if (item == MoreActions.TableActions.shareTable) {
            validateShareTable();
        } else if (item == MoreActions.TableActions.transferTable || item == MoreActions.TableActions.mergeTable) {
            changeTable(item);
        } else if (item == MoreActions.OrderActions.cancelOrder) {
            revokeOrder();
        } else if (item == MoreActions.TableActions.lockTable) {
            lockTable(true);
        } else if (item == MoreActions.TableActions.unlockTable) {
            lockTable(false);
        } else if (item == MoreActions.GoodsActions.discountOrReduce || item == MoreActions.OrderActions.discountOrExempt) {
            showGoods(null);
        } else if (item == MoreActions.GoodsActions.cancelDiscount) {
            showCustomGoods(CustomType.ORDER_CUSTOM, null);
        } else if (item == MoreActions.GoodsActions.cancelReduce) {
            showCustomGoods(CustomType.ORDER_REDUCE, null);
        } else {
            ToastUtils.showToast("不支持的操作");
            Logger2.error("OrderDetailPresenter", "orderOption-不支持的菜品批量操作");
        }
    }

    /**
     * Hands the custom discount flow to DiscountUtils2 with the cached order and the order-detail
     * origin; onMoreAction calls it with a null goods list.
     */
    @Override
    public void showCustomGoods(CustomType customType, List<IGoods> goodsList) {
        DiscountUtils2.applyCustomDiscount(order, customType, goodsList, DiscountShowFrom.FROM_ORDER_DETAIL);
    }

    @Override
    public void showGoods(List<IGoods> existGoodsList) {
        DiscountUtils2.checkGoodsCustomDiscount(order, existGoodsList, DiscountShowFrom.FROM_ORDER_DETAIL);
    }

    /**
     * Calls loadOrderDetail on IOrderCommonService under the revoke monitor. A successful
     * OpsResult reloads the view, a failed one is only logged, and an error shows a toast.
     */
    private void revokeOrder() {
        Logger2.info("OrderDetailPresenter", "撤单-orderId=", order.getOrderId());
        IOrderCommonService orderCommonService = ServiceLocator.getService(IOrderCommonService.class);
        addDisposable(orderCommonService.loadOrderDetail(order.getOrderId())
                .compose(MonitorHelper.monitor("撤单", new String[]{"orderId", order.getOrderId()}))
                .observeOn(Schedulers.mainThread())
                .subscribe(this::onRevokeResult, WaiterOrderDetailPresenter::onRevokeError));
    }

    private void onRevokeResult(OpsResult result) throws Exception {
        Logger2.info("OrderDetailPresenter", "撤单-result=", result.isSuccess());
        if (result.isSuccess()) {
            getView().reload();
        }
    }

    private static void onRevokeError(Throwable e) throws Exception {
        ErrorPromptUtils.showErrorToast(e, "撤单失败");
    }

    /**
     * Lock and unlock use different IOrderCommonService calls: true takes loadOrderSummary and
     * false takes loadOrderPayments. Either way loading is shown, dismissed in doFinally, and the
     * result reloads the order from the network through refreshCart.
     */
    private void lockTable(boolean isLock) {
        IOrderCommonService orderCommonService = ServiceLocator.getService(IOrderCommonService.class);
        if (orderCommonService != null) {
            Observable<OpsResult> querySummaryObservable = isLock ? orderCommonService.loadOrderSummary(order.getOrderId())
                    : orderCommonService.loadOrderPayments(order.getOrderId());
            getView().showLoading(ResourceUtils.getString(R.string.shopping_mobile_doing));
            Logger2.info("OrderDetailPresenter", "锁台-orderId=", order.getOrderId(), "isLock=", isLock);
            addDisposable(querySummaryObservable
                    .compose(MonitorHelper.monitor("锁台", new String[]{"isLock", "" + isLock, "orderId", order.getOrderId()}))
                    .observeOn(Schedulers.mainThread())
                    .doFinally(getView()::dismissLoading)
                    .subscribe(this::onLockResult, WaiterOrderDetailPresenter::onLockError));
        }
    }

    /**
     * Runs a network reload whatever the OpsResult says, because the result is only logged.
     */
    private void onLockResult(OpsResult result) throws Exception {
        Logger2.info("OrderDetailPresenter", "锁台-操作结果=", order.getOrderId(), "result=", result);
        refreshCart();
    }

    private static void onLockError(Throwable e) throws Exception {
        ErrorPromptUtils.showErrorDialog(e, "操作失败");
    }

    /**
     * Validates the table token with the table component before sharing. Only a true answer opens
     * the share dialog; false does nothing and an error shows a dialog. Without the table
     * component nothing happens.
     */
    private void validateShareTable() {
        ITableComponentWaiter tableComponent = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponent != null) {
            addDisposable(tableComponent.validateTableToken(order.getTable().getTableId(), order.getOrderId(),
                    MoreActions.TableActions.shareTable.title)
                    .subscribe(this::onCombineConfirmed, WaiterOrderDetailPresenter::onCombineError));
        }
    }

    private void onCombineConfirmed(Boolean confirmed) throws Exception {
        if (confirmed) {
            showCombineTableDialog();
        }
    }

    private static void onCombineError(Throwable e) throws Exception {
        ErrorPromptUtils.showErrorDialog(e, "操作失败");
    }

    /**
     * Opens the share flow for the current table and order and shows the returned dialog. Both
     * callbacks dismiss that dialog when they can reach it. Success also reports completion, shows
     * a toast and reloads the view; failure only logs and reports.
     */
    private void showCombineTableDialog() {
        ITableComponentWaiter tableComponent = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponent != null) {
            // ThreadLocal.get returns only the value set on the calling thread, so a callback
            // dismisses the dialog only when it runs on the thread that called set below, and only
            // after set has happened.
            final ThreadLocal<TableOpenResult> dialogRef = new ThreadLocal<>();
            TableOpenResult result = tableComponent.lockTable(order.getTable().getTableId(), order.getOrderId(),
                    new OpenTableCallback() {
                        @Override
                        public void onSuccess(TableTO tableTO) {
                            MonitorHelper.report("拼桌完成");
                            if (dialogRef.get() != null) {
                                dialogRef.get().dismiss();
                            }
                            Logger2.info("OrderDetailPresenter", "拼桌-table=", tableTO.getName());
                            ToastUtils.showToast("拼桌成功");
                            getView().reload();
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            if (dialogRef.get() != null) {
                                dialogRef.get().dismiss();
                            }
                            Logger2.info("OrderDetailPresenter", "拼桌-失败", order.getTable().getName());
                            MonitorHelper.reportFailure("拼桌失败", e);
                        }
                    });
            // A null result means no dialog; then the reference stays empty and the callbacks skip
            // dismissal.
            if (result != null) {
                dialogRef.set(result);
                result.show();
            }
        }
    }

    /**
     * Transfer and merge go through the table component with the select mode from
     * TableSelectHelper. An item with no mapped mode does nothing. Otherwise the chosen table is
     * queried under a monitor named after the item, and success shows "<title>成功" and reloads the
     * view.
     */
    private void changeTable(MoreActionItem item) {
        ITableComponentWaiter tableComponent = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponent == null) {
            Logger2.error("桌台组件不存在");
            return;
        }
        TableSelectEnum selectEnum = TableSelectHelper.toTableSelectEnum(item);
        if (selectEnum != null) {
            Logger2.info("OrderDetailPresenter", item.title + ",tableName=" + order.getTable().getName());
            addDisposable(tableComponent.queryTable(order.getTable().getTableId(), order.getOrderId(), selectEnum)
                    .compose(MonitorHelper.monitor(item.title, new String[]{"桌台", order.getTable().getName()}))
                    .observeOn(Schedulers.mainThread())
                    .subscribe(target -> onTableOperationSuccess(item, target), WaiterOrderDetailPresenter::onOperationError));
        }
    }

    private void onTableOperationSuccess(MoreActionItem item, TableTO target) throws Exception {
        ToastUtils.showToast(item.title + "成功");
        getView().reload();
        Logger2.info("OrderDetailPresenter", item.title + ",成功，", target);
    }

    private static void onOperationError(Throwable e) throws Exception {
        ErrorPromptUtils.showErrorDialog(e, "操作失败");
    }

    /**
     * Prepares the batch goods menu. All goods from DealDataContext pass the getUnionSubOrderGoods
     * test and go through deepCopy. Each is wrapped in BatchSelectGoodsItem and given its base
     * enable state by updateEnableState. Each action then applies its own per-item rule. An empty
     * result shows a toast; otherwise items are sorted by IGoods order and shown. Transfer goes
     * first through showGoodsMoreActionWithFlag, which validates the table token.
     */
    private void filterAndShowBatchGoods(MoreActionItem item) {
        List<BatchSelectGoodsItem> goodsList;
        com.annimon.stream.p<BatchSelectGoodsItem> goodsStream = com.annimon.stream.p.b(DealDataContext.getInstance().getAllGoods())
                .a(WaiterOrderDetailPresenter::getUnionSubOrderGoods)
                .b(IGoods::deepCopy)
                .b(BatchSelectGoodsItem::new)
                .a(WaiterOrderDetailPresenter::updateEnableState);
        if (item == MoreActions.GoodsActions.urge) {
            goodsList = goodsStream.a(WaiterOrderDetailPresenter::disableIfServed)
                    .i();
        } else if (item == MoreActions.GoodsActions.strike) {
            goodsList = goodsStream.a(WaiterOrderDetailPresenter::updateSelectionState)
                    .i();
        } else if (item == MoreActions.GoodsActions.transferDish) {
            // The check service is looked up once and reused for every item; if it is missing,
            // checkDiscountConfirm disables all items.
            IDiscountCheckService checkService = ServiceLocator.getService(IDiscountCheckService.class);
            goodsList = goodsStream.a((BatchSelectGoodsItem goodsItem) -> checkDiscountConfirm(checkService, goodsItem))
                    .i();
        } else if (item == MoreActions.GoodsActions.returnDish) {
            goodsList = goodsStream.a(WaiterOrderDetailPresenter::updateSelectAndEnable)
                    .i();
        } else if (item == MoreActions.GoodsActions.gift) {
            IDiscountCheckService checkService = ServiceLocator.getService(IDiscountCheckService.class);
            goodsList = goodsStream.a((BatchSelectGoodsItem goodsItem) -> checkCustomDiscount(checkService, goodsItem))
                    .i();
        } else {
            ToastUtils.showToast("不支持的菜品批量操作");
            Logger2.error("OrderDetailPresenter", "batchGoodsOptionFilterGoods-不支持的菜品批量操作");
            return;
        }
        if (CollectionUtils2.isEmpty(goodsList)) {
            ToastUtils.showToast("没有可操作的菜品");
        } else {
            // Sorting uses IGoods.compareTo through compareGoods, so the menu order matches the
            // goods' own ordering.
            Collections.sort(goodsList, WaiterOrderDetailPresenter::compareGoods);
            Logger2.info("OrderDetailPresenter", item.title + ",批量菜品，size=", ListUtils.size(goodsList));
            if (item == MoreActions.GoodsActions.transferDish) {
                // false selects showBatchGoodsMenu in onBatchMenuReady once the table token
                // passes.
                showGoodsMoreActionWithFlag(goodsList, item, false);
            } else {
                getView().showBatchGoodsMenu(goodsList, item);
            }
        }
    }

    /**
     * Goods test of the batch pipeline: true for goods that can be refunded or already are, so
     * other goods never reach the menu.
     */
    private static boolean getUnionSubOrderGoods(IGoods goods) {
        return GoodsHelper.canRefund(goods)
                || GoodsHelper.isRefunded(goods);
    }

    /**
     * Base rule applied before every action's rule: refunded goods start disabled. returnDish
     * overrides it later with canRefund.
     */
    private static void updateEnableState(BatchSelectGoodsItem goodsItem) {
        goodsItem.setEnable(!GoodsHelper.isRefunded(goodsItem.getGoods()));
    }

    /**
     * Urge rule: served goods are disabled; the rest keep the base state.
     */
    private static void disableIfServed(BatchSelectGoodsItem goodsItem) {
        if (goodsItem.getGoods().getPerformanceStatus() == GoodsPerformanceStatusEnum.SERVED) {
            goodsItem.setEnable(false);
        }
    }

    /**
     * Strike rule: goods not in serving state are disabled and cleared. Served goods are shown
     * selected but disabled, so they appear already done and can't be toggled. Other goods keep
     * the base state.
     */
    private static void updateSelectionState(BatchSelectGoodsItem goodsItem) {
        if (!goodsItem.getGoods().isServing()) {
            goodsItem.setEnable(false);
            goodsItem.setSelected(false);
        } else if (goodsItem.getGoods().getPerformanceStatus() == GoodsPerformanceStatusEnum.SERVED) {
            goodsItem.setSelected(true);
            goodsItem.setEnable(false);
        }
    }

    /**
     * Transfer rule: an item stays enabled only when the check service exists and
     * validateOrderGoods returns a confirming result; a null result or a missing service disables
     * it.
     */
    private void checkDiscountConfirm(IDiscountCheckService checkService, BatchSelectGoodsItem goodsItem) {
        if (checkService == null) {
            goodsItem.setEnable(false);
        } else {
            CheckResult result = checkService.validateOrderGoods(order, goodsItem.getGoods().getUUID());
            if (result == null || !result.isConfirm()) {
                goodsItem.setEnable(false);
            }
        }
    }

    /**
     * Return rule: refunded goods show as selected, and only refundable goods can be toggled,
     * replacing the base enable state.
     */
    private static void updateSelectAndEnable(BatchSelectGoodsItem goodsItem) {
        goodsItem.setSelected(GoodsHelper.isRefunded(goodsItem.getGoods()));
        goodsItem.setEnable(GoodsHelper.canRefund(goodsItem.getGoods()));
    }

    /**
     * Gift rule: goods whose check data say the present is already joined are shown selected and
     * locked. Otherwise enablement follows isPresentCanJoin. Any failure while reading the data,
     * such as data that is not GoodsCustomDiscountInfo, falls back to false through getOrDefault,
     * which leaves the item not selected or disabled.
     */
    private void checkCustomDiscount(IDiscountCheckService checkService, BatchSelectGoodsItem goodsItem) {
        if (checkService == null) {
            goodsItem.setEnable(false);
        } else {
            CheckResult result = checkService.getGoodsCustomDiscount(order, goodsItem.getGoods().getUUID());
            if (ObjectUtils.getOrDefault(() -> isPresentJoined(result), false)) {
                goodsItem.setSelected(true);
                goodsItem.setEnable(false);
            } else {
                boolean available = ObjectUtils.getOrDefault(() -> isPresentCanJoin(result), false);
                goodsItem.setEnable(available);
            }
        }
    }

    /**
     * Assumes the CheckResult data is a GoodsCustomDiscountInfo; checkCustomDiscount wraps the
     * call in getOrDefault with a false fallback.
     */
    private static Boolean isPresentJoined(CheckResult result) {
        return ((GoodsCustomDiscountInfo) result.getData()).isPresentJoined();
    }

    private static Boolean isPresentCanJoin(CheckResult result) {
        return ((GoodsCustomDiscountInfo) result.getData()).isPresentCanJoin();
    }

    private static int compareGoods(BatchSelectGoodsItem o1, BatchSelectGoodsItem o2) {
        return o1.getGoods().compareTo(o2.getGoods());
    }

    /**
     * Runs a batch goods action on the chosen goods' UUIDs. urge calls urgeGoods; strike calls
     * strikeGoods with false and cancelStrike calls it with true. An empty choice or any other
     * item shows a toast and stops before loading is shown. The goods names, serialized as JSON,
     * go into the log and the monitor tags.
     */
    @Override
    public void showGoodsMoreAction(List<IGoods> goodsList, MoreActionItem item) {
        if (CollectionUtils2.isEmpty(goodsList)) {
            ToastUtils.showToast("请选择菜品");
            return;
        }
        List<String> goodsUUIDList = com.annimon.stream.p.a(goodsList)
                .b(IGoods::getUUID)
                .i();
        Observable<Boolean> goodsOption;
        if (item == MoreActions.GoodsActions.urge) {
            goodsOption = DealOperations.getGoodsOperation().urgeGoods(goodsUUIDList);
        } else if (item == MoreActions.GoodsActions.strike) {
            goodsOption = DealOperations.getGoodsOperation().strikeGoods(false, goodsUUIDList);
        } else if (item == MoreActions.GoodsActions.cancelStrike) {
            goodsOption = DealOperations.getGoodsOperation().strikeGoods(true, goodsUUIDList);
        } else {
            ToastUtils.showToast("不支持的操作");
            Logger2.error("OrderDetailPresenter", "batchGoodsOption-不支持的操作");
            return;
        }
        getView().showLoading(ResourceUtils.getString(R.string.shopping_mobile_doing));
        String goodsJson = JsonUtils.toJson(com.annimon.stream.p.a(goodsList)
                .b(IGoods::getName)
                .i());
        Logger2.info("OrderDetailPresenter", item.title + ",菜品摘要：" + goodsJson);
        // observeOn comes before the monitor here, unlike the other chains, so the monitor and the
        // handlers below all run on the main thread.
        addDisposable(goodsOption
                .observeOn(Schedulers.mainThread())
                .compose(MonitorHelper.monitor(item.title, new String[]{"菜品摘要", goodsJson}))
                .doFinally(this::onBatchOptionDone)
                .subscribe(result -> onOptionSuccess(item, result), this::onGoodsOptionError));
    }

    private void onBatchOptionDone() throws Exception {
        getView().dismissLoading();
    }

    /**
     * On success the order is not reloaded from the network; refreshOrder redraws from
     * DealDataContext through the trigger.
     */
    private void onOptionSuccess(MoreActionItem item, Boolean result) throws Exception {
        Logger2.info("OrderDetailPresenter", item.title + ",result=", result);
        getView().dismissLoading();
        getView().showToast(item.title + "成功");
        refreshOrder();
    }

    private void onGoodsOptionError(Throwable e) throws Exception {
        getView().dismissLoading();
        handleError(e);
    }

    /**
     * Moves goods to another table through a chain that stops silently at any refusal. The table
     * token must validate, the discount module must confirm the removal, and a free reserved
     * target table must be confirmed in the reservation dialog. Then showTableTransferConfirm runs
     * with force false. A missing table component, a missing check service or an empty goods map
     * returns before anything starts.
     */
    @Override
    public void showTableTransfer(TableTO tableInfo, int customerCount, Map<String, Integer> goodsList) {
        ITableComponentWaiter tableComponent = ServiceLocator.getService(ITableComponentWaiter.class);
        IDiscountCheckService discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);
        if (tableComponent == null || discountCheckService == null || CollectionUtils2.isEmpty(goodsList)) {
            return;
        }
        addDisposable(tableComponent.validateTableToken(order.getTable().getTableId(), order.getOrderId(), "被转菜")
                .flatMap(WaiterOrderDetailPresenter::emitIfConfirmed)
                .flatMap(confirm -> checkRemoveTransfer(goodsList, discountCheckService, confirm))
                .flatMap(WaiterOrderDetailPresenter::confirmedOrEmpty)
                .flatMap(confirmed -> checkReservationOnConfirm(tableInfo, confirmed))
                .flatMap(WaiterOrderDetailPresenter::emitIfConfirmedAgain)
                .subscribe(confirmed -> transferWithConfirm(tableInfo, customerCount, goodsList, confirmed), this::handleError));
    }

    /**
     * Turns a false token answer into an empty stream, so later steps never run and no error is
     * raised.
     */
    private static ObservableSource<Boolean> emitIfConfirmed(Boolean confirm) throws Exception {
        return confirm ? Observable.just(Boolean.TRUE) : Observable.empty();
    }

    /**
     * Converts each UUID to count entry to BigDecimal for the discount check; for example {u1=2,
     * u2=1} becomes {u1=2, u2=1} as BigDecimal values. The confirm flag is not used because
     * refusals were already dropped upstream.
     */
    private static ObservableSource<CheckResult> checkRemoveTransfer(Map<String, Integer> goodsList, IDiscountCheckService discountCheckService, Boolean confirm) throws Exception {
        Map<String, BigDecimal> goodsNumMap = new HashMap<>();
        for (Map.Entry<String, Integer> entry : goodsList.entrySet()) {
            goodsNumMap.put(entry.getKey(), BigDecimal.valueOf(entry.getValue()));
        }
        return discountCheckService.checkGoodsRemove(new GoodsRemoveCheckParam(
                DealDataContext.getInstance().getOrder(), goodsNumMap, "转菜后将导致活动变化，是否继续？")).o();
    }

    private static ObservableSource<Boolean> confirmedOrEmpty(CheckResult checkResult) throws Exception {
        return checkResult.isConfirm() ? Observable.just(Boolean.TRUE) : Observable.empty();
    }

    /**
     * The confirmed flag only sequences the step; the answer comes from checkTableReservation for
     * the target table.
     */
    private ObservableSource<Boolean> checkReservationOnConfirm(TableTO table, Boolean confirmed) throws Exception {
        return checkTableReservation(table);
    }

    private static ObservableSource<Boolean> emitIfConfirmedAgain(Boolean confirm) throws Exception {
        return confirm ? Observable.just(Boolean.TRUE) : Observable.empty();
    }

    private void transferWithConfirm(TableTO tableInfo, int customerCount, Map<String, Integer> goodsList, Boolean confirmed) throws Exception {
        showTableTransferConfirm(tableInfo, customerCount, goodsList, false);
    }

    /**
     * Only a target that has booking ids and shows FREE needs the reservation dialog; any other
     * table passes with TRUE at once.
     */
    private Observable<Boolean> checkTableReservation(TableTO table) {
        if (ListUtils.isEmpty(table.getBookOrderIds()) || table.getStatus() != TableShowStatus.FREE) {
            return Observable.just(Boolean.TRUE);
        }
        return ReservationOrderQuerier.queryOrders(table.getBookOrderIds()).flatMap(this::buildReservationDialog);
    }

    /**
     * Builds the reservation warning. An empty or null response shows a toast and ends the chain
     * with no value. The title uses the first order's meal segment. Each non-null order adds one
     * line: the customer name with one honorific when gender is 1 and the other otherwise, the eat
     * time, and for banquets also the order name. For two orders the message is two lines, a blank
     * line, then the info tip.
     */
    private ObservableSource<Boolean> buildReservationDialog(RestThriftResponse<ReservationOrderQueryResp> resp) throws Exception {
        if (resp == null || resp.getData() == null || ListUtils.isEmpty(resp.getData().getOrderList())) {
            ToastUtils.showToast("获取桌台的预定信息为空");
            return Observable.empty();
        }
        List<ReservationOrderBase> orderList = resp.getData().getOrderList();
        String title = ResourceUtils.getString(R.string.shopping_mobile_order_book_tips, orderList.get(0).mealSegment);
        StringBuilder messageBuilder = new StringBuilder();
        for (ReservationOrderBase order : orderList) {
            if (order == null) {
                continue;
            }
            String eatTimeStr = DateUtils.formatTime(order.eatTime);
            String customerName = order.customerName + (order.gender == 1 ? "先生" : "女士");
            if (order.getType() == ReservationOrderBaseType.BANQUET.getStatus()) {
                messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_book_table_banquet_detail,
                        customerName, eatTimeStr, order.name));
            } else if (order.getType() == ReservationOrderBaseType.DINNER.getStatus()) {
                messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_book_table_dinner_detail, customerName, eatTimeStr));
            } else {
                // 通用
                messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_book_table_default_detail,
                        customerName, eatTimeStr));
            }
            messageBuilder.append("\n");
        }
        messageBuilder.append("\n").append(ResourceUtils.getString(R.string.shopping_mobile_order_book_info_tips));
        String message = messageBuilder.toString();
        return getView()
                .checkPasswordWithReason(title, message, ResourceUtils.getString(R.string.shopping_mobile_cancel),
                        ResourceUtils.getString(R.string.shopping_mobile_order_book_open_confirm)).o();
    }

    /**
     * Sends the transfer request. When the target table has no order id, the request also carries
     * area, table id, customer count and includeMandatoryDishes so a new order can be created
     * there; otherwise those fields stay unset. A TransferGoodsException is passed to the view
     * together with the original arguments, and other errors go to handleError.
     */
    @Override
    public void showTableTransferConfirm(TableTO tableInfo, int customerCount, Map<String, Integer> goodsList, boolean force) {
        GoodsTransferTableReq goodsTransferTableReq = new GoodsTransferTableReq();
        if (TextUtils.isEmpty(tableInfo.getOrderId())) {
            goodsTransferTableReq.areaId = tableInfo.getAreaId();
            goodsTransferTableReq.tableId = tableInfo.getTableBaseId();
            goodsTransferTableReq.customerCount = customerCount;
            goodsTransferTableReq.includeMandatoryDishes = true;
        }
        Logger2.info("OrderDetailPresenter", "转菜,菜品数量=", goodsList.size(), "orderId=", "" + tableInfo.getOrderId(), "force=", force);
        getView().showLoading(ResourceUtils.getString(R.string.shopping_mobile_doing));
        // The target table base id is cast from long to int for the transferGoods call.
        addDisposable(DealOperations.getGoodsOperation().transferGoods("",
                (int) tableInfo.getTableBaseId(),
                tableInfo.getOrderId(), false, goodsList, goodsTransferTableReq, force)
                .compose(MonitorHelper.monitor(MoreActions.GoodsActions.transferDish.title,
                        new String[]{"目标桌台", tableInfo.getName(), "转菜数量", JsonUtils.toJson(goodsList)}))
                .observeOn(Schedulers.mainThread())
                .doFinally(this::onTransferDone)
                .subscribe(this::onTransferSuccess, e -> onTransferError(goodsList, tableInfo, customerCount, e)));
    }

    private void onTransferDone() throws Exception {
        getView().dismissLoading();
    }

    /**
     * A successful transfer redraws the page through the trigger without a network reload.
     */
    private void onTransferSuccess(CampaignApplyEvent event) throws Exception {
        getView().dismissLoading();
        getView().showToast("转菜成功");
        refreshOrder();
    }

    private void onTransferError(Map<String, Integer> goodsList, TableTO tableInfo, int customerCount, Throwable e) throws Exception {
        getView().dismissLoading();
        if (e instanceof TransferGoodsException) {
            Logger2.info("OrderDetailPresenter", "转菜,需要确认转菜");
            getView().handleTransferError(goodsList, tableInfo, customerCount, (TransferGoodsException) e);
        } else {
            handleError(e);
        }
    }

    /**
     * Returns false and shows a one-button notice for an inner feeding goods in CANCEL status,
     * which stops showGoodsOptions from opening the menu; every other goods returns true.
     */
    private boolean canCancelFeeding(IGoods goods) {
        if (goods.getType() == GoodsTypeEnum.FEEDING
                && goods.getStatus() == GoodsStatusEnum.CANCEL
                && goods.isInnerDish()) {
            Logger2.info("OrderDetailPresenter", "不可以取消加料退菜:" + goods.getName());
            addDisposable(getView()
                    .checkPassword("", ResourceUtils.getString(R.string.shopping_mobile_order_cancel_feed_refund_tips),
                            ResourceUtils.getString(R.string.shopping_mobile_i_known))
                    .i());
            return false;
        }
        return true;
    }

    /**
     * Undoes packing. Without inner dishes it proceeds at once. With inner dishes, their UUID to
     * count map goes to the discount module's removal check first, and the whole call is dropped
     * if that service is missing. A confirmed check cancels the pack; a declined one completes
     * with no value, and doFinally still clears loading.
     */
    @Override
    public void cancelPackGoods(IGoods goods, List<IGoods> innerDishes) {
        Observable<Boolean> removeConfirmObservable = null;
        if (CollectionUtils2.isEmpty(innerDishes)) {
            removeConfirmObservable = Observable.just(Boolean.TRUE);
        } else {
            IDiscountCheckService checkService = ServiceLocator.getService(IDiscountCheckService.class);
            if (checkService == null) {
                Logger2.error("取消打包-IDiscountCheckService模块不存在");
                return;
            }
            Map<String, BigDecimal> goodsNumMap = new HashMap<>();
            // Each inner dish contributes its own count; for example two inner dishes with counts
            // 1 and 2 give {uuidA=1, uuidB=2}.
            for (IGoods innerDish : innerDishes) {
                goodsNumMap.put(innerDish.getUUID(), BigDecimal.valueOf(innerDish.getCount()));
            }
            GoodsRemoveCheckParam checkParam = new GoodsRemoveCheckParam(DealDataContext.getInstance().getOrder(), goodsNumMap, "撤销打包后将导致活动变化，是否继续？");
            Logger2.info("OrderDetailPresenter", "撤销打包检查:" + goods.getName() + "，uuid=" + goods.getUUID());
            removeConfirmObservable = Observable.create(emitter -> subscribeRemoveCheck(checkService, checkParam, goods, emitter));
        }
        if (removeConfirmObservable != null) {
            addDisposable(removeConfirmObservable
                    .flatMap(confirmed -> confirmCancelPack(goods, confirmed))
                    .compose(MonitorHelper.monitor("撤掉打包", new String[]{"goodsUUid", goods.getUUID()}))
                    .observeOn(Schedulers.mainThread())
                    .doFinally(this::onCancelPackDone)
                    .subscribe(this::onCancelPackResult, this::onCancelPackError));
        }
    }

    /**
     * Adapts the removal check into the Observable created in cancelPackGoods. The check result is
     * emitted once and then completed, and the check's disposable is tracked with the presenter's
     * other disposables.
     */
    private void subscribeRemoveCheck(IDiscountCheckService checkService, GoodsRemoveCheckParam checkParam, IGoods goods, ObservableEmitter<Boolean> emitter) throws Exception {
        addDisposable(checkService.checkGoodsRemove(checkParam)
                .a(checkResult -> onRemoveCheckResult(goods, emitter, checkResult),
                        e -> onRemoveCheckError(emitter, e)));
    }

    private void onRemoveCheckResult(IGoods goods, ObservableEmitter<Boolean> emitter, CheckResult checkResult) throws Exception {
        Logger2.info("OrderDetailPresenter", "撤销打包检查结果，uuid=" + goods.getUUID() + "result=" + checkResult.isConfirm());
        emitter.onNext(checkResult.isConfirm());
        emitter.onComplete();
    }

    private static void onRemoveCheckError(ObservableEmitter<Boolean> emitter, Throwable e) throws Exception {
        emitter.onError(e);
        emitter.onComplete();
    }

    /**
     * Loading is shown only when the user confirmed, right before cancelPack starts; a refusal
     * yields an empty stream, so onCancelPackResult is not called.
     */
    private ObservableSource<GoodsSelection> confirmCancelPack(IGoods goods, Boolean confirmed) throws Exception {
        Observable<GoodsSelection> removeObservable;
        if (confirmed) {
            getView().showLoading(ResourceUtils.getString(R.string.shopping_mobile_doing));
            removeObservable = DealOperations.getGoodsOperation().cancelPack(goods.getUUID());
        } else {
            removeObservable = Observable.empty();
        }
        return removeObservable;
    }

    private void onCancelPackDone() throws Exception {
        getView().dismissLoading();
    }

    /**
     * The outcome depends on the returned GoodsSelection's getLocked flag: true shows the success
     * toast and redraws, while false shows the failure toast and leaves the page unchanged.
     */
    private void onCancelPackResult(GoodsSelection result) throws Exception {
        getView().dismissLoading();
        Logger2.info("OrderDetailPresenter", "取消打包完成，result=" + result);
        if (result.getLocked()) {
            getView().showToast(ResourceUtils.getString(R.string.shopping_mobile_order_cancel_pack_success));
            refreshOrder();
        } else {
            getView().showToast(ResourceUtils.getString(R.string.shopping_mobile_order_cancel_pack_fail));
        }
    }

    private void onCancelPackError(Throwable e) throws Exception {
        getView().dismissLoading();
        handleError(e);
    }

    /**
     * Submits a goods present request built for the cached order. revoke selects ACTION_CANCEL,
     * otherwise ACTION_PICK. The UUID to count map and the memo go into the request, with
     * isNeedSetPlaceState set. Success toasts and redraws; a missing discount module only logs.
     */
    @Override
    public void submitGift(boolean revoke, Map<String, Integer> goodUUIDList, String memo) {
        IDiscountModuleService discountService = ServiceLocator.getService(IDiscountModuleService.class);
        if (discountService == null) {
            Logger2.error("优惠模块不存在");
            return;
        }
        CustomDiscountReq.Builder builder = new CustomDiscountReq.Builder();
        builder.setType(CustomType.GOODS_PRESENT);
        builder.setAction(revoke ? DiscountReqAction.ACTION_CANCEL : DiscountReqAction.ACTION_PICK);
        builder.addGoodsCount(goodUUIDList);
        builder.setReason(memo);
        builder.setOrderId(order.getOrderId());
        builder.setOrder(order);
        builder.setIsNeedSetPlaceState(true);
        Logger2.info("OrderDetailPresenter", "赠菜，" + "goodsMap=" + JsonUtils.toJson(goodUUIDList));
        getView().showLoading(ResourceUtils.getString(R.string.shopping_mobile_doing));
        addDisposable(discountService.submitCustomDiscount(builder.build())
                .compose(MonitorHelper.monitor(revoke ? "取消赠菜" : "赠菜", new String[]{"菜品列表", JsonUtils.toJson(goodUUIDList)}))
                .observeOn(Schedulers.mainThread())
                .doFinally(this::onGiftDone)
                .subscribe(result -> onGiftResult(revoke, result), this::onGiftError));
    }

    private void onGiftDone() throws Exception {
        getView().dismissLoading();
    }

    private void onGiftResult(boolean revoke, CampaignApplyEvent result) throws Exception {
        getView().dismissLoading();
        ToastUtils.showToast((revoke ? "取消赠菜" : "赠菜") + "成功");
        Logger2.info("OrderDetailPresenter", "赠菜完成,result=" + JsonUtils.toJson(result));
        refreshOrder();
    }

    private void onGiftError(Throwable e) throws Exception {
        getView().dismissLoading();
        handleError(e);
    }

    /**
     * Opens the per-goods option menu. It requires DealDataContext's order to be present, skips
     * refunded inner BOX goods, and lets canCancelFeeding veto the goods. It then builds the
     * actions for the ORDER_DETAIL context from that order and the goods.
     */
    @Override
    public void showGoodsOptions(View target, IGoods goods) {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            Logger2.error("OrderDetailPresenter", "showGoodsOptionView-订单数据错误：order==null");
            ToastUtils.showToast("订单数据错误，请刷新后重试");
            return;
        }

        if (goods.isInnerDish() && goods.getType() == GoodsTypeEnum.BOX && GoodsHelper.isRefunded(goods)) {
            return;
        }

        if (!canCancelFeeding(goods)) {
            return;
        }

        MoreActionBuilder actionBuilder = new MoreActionBuilder();
        List<MoreActionItem> moreActions = actionBuilder.buildActions(order, goods, new State(State.Context.ORDER_DETAIL));

        getView().showGoodsOptionMenu(target, goods, moreActions);
    }

    /**
     * Reports the click to the monitor, then opens the discount chooser for DealDataContext's
     * order with the order-detail origin; a null order only logs.
     */
    @Override
    public void chooseDiscountActivity() {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            Logger2.error("OrderDetailPresenter", "订单数据错误：order==null");
            return;
        }

        MonitorHelper.reportAction(MonitorHelper.Actions.GOODS_CHANGE, "订单-点击优惠活动条选择活动", (Throwable) null);
        DiscountChooseParam chooseParam = new DiscountChooseParam(order, DiscountShowFrom.FROM_ORDER_DETAIL);
        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);

        service.chooseDiscount(chooseParam);
    }

    /**
     * Builds the action menu with this presenter as the callback target and the current view,
     * using the cached order.
     */
    @Override
    public void showActionMenu() {
        new OrderActionMenu.Builder()
                .setOrder(order)
                .setPresenter(this)
                .setView(getView())
                .build().show();
    }

    /**
     * Guards an operation that needs time-based service fees stopped. When the cached order has a
     * running time fee, a dialog with the given title asks the user, and only a confirmation leads
     * to stopping the fee. Without a running fee the result is made from Boolean.TRUE without any
     * dialog. printPrepaidBill proceeds only on a TRUE value.
     */
    @Override
    public io.reactivex.Single<Boolean> confirmDialog(@StringRes int titleRes) {
        io.reactivex.Single<Boolean> resultObservable;

        // 判断是有正在计时的服务费
        if (ServiceFeeHelper.hasRunningTimeServiceFee(this.order)) {
            Logger2.info("OrderDetailPresenter", "有没有停止的计时服务费");

            resultObservable = getView()
                    .checkPasswordWithReason("", ResourceUtils.getString(titleRes),
                            ResourceUtils.getString(R.string.shopping_mobile_cancel),
                            ResourceUtils.getString(R.string.shopping_mobile_order_stop_time_service_fee))
                    .b(this::stopServiceFeeIfConfirmed);
        } else {
            Logger2.info("OrderDetailPresenter", "无没有停止的计时服务费");
            resultObservable = io.reactivex.ai.a(Boolean.TRUE);
        }

        return resultObservable;
    }

    /**
     * stopServiceFee runs only for a confirmed dialog; a declined one never starts the stop
     * request.
     */
    private io.reactivex.SingleSource<Boolean> stopServiceFeeIfConfirmed(Boolean confirmed) throws Exception {
        return confirmed ? stopServiceFee(order) : io.reactivex.ai.cn_();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    /**
     * Wraps the stop request so its outcome reaches the confirmDialog caller: TRUE after a
     * successful stop, the error after a failed one.
     */
    private io.reactivex.Single<Boolean> stopServiceFee(Order order) {
        return io.reactivex.Single.create((io.reactivex.SingleEmitter<Boolean> emitter) -> doStopServiceFee(order, emitter));
    }

    /**
     * Stops time service fees using the order's version and the current time from TimeManager.
     * Loading is shown on subscribe and cleared in doFinally. The returned count is ignored and
     * success always emits TRUE.
     */
    private void doStopServiceFee(Order order, io.reactivex.SingleEmitter<Boolean> emitter) throws Exception {
        Logger2.info("OrderDetailPresenter", "停止计时服务费");
        addDisposable(DealOperations.getOrderFacade()
                .stopTimeServiceFee(order.getOrderVersion(), TimeManager.getInstance().currentTimeMillis())
                .compose(MonitorHelper.monitor("停止计时服务费", new String[0]))
                .doOnSubscribe(this::showStopServiceFeeLoading)
                .doFinally(this::onStopServiceFeeDone)
                .subscribe(count -> onStopServiceFeeSuccess(emitter, count), e -> onStopServiceFeeFailure(emitter, e)));
    }

    private void showStopServiceFeeLoading(Disposable disposable) throws Exception {
        getView().showLoading(ResourceUtils.getString(R.string.shopping_mobile_doing));
    }

    private void onStopServiceFeeDone() throws Exception {
        getView().dismissLoading();
    }

    private void onStopServiceFeeSuccess(io.reactivex.SingleEmitter<Boolean> emitter, Integer count) throws Exception {
        Logger2.info("OrderDetailPresenter", "停止计时服务费成功");
        getView().dismissLoading();
        emitter.onSuccess(Boolean.TRUE);
    }

    private void onStopServiceFeeFailure(io.reactivex.SingleEmitter<Boolean> emitter, Throwable e) throws Exception {
        Logger2.warn("OrderDetailPresenter", "停止计时服务费，遇到错误:", e);
        getView().dismissLoading();
        emitter.onError(e);
    }

    /**
     * Changes a weighed goods' weight. A copy with the new weight is checked against discounts
     * first, and submitWeight runs only when the check confirms. A null or non-confirming result
     * changes nothing. Without the check service the call does nothing.
     */
    @Override
    public void updateGoodsPrice(IGoods goods, double weight) {
        IDiscountCheckService checkService = ServiceLocator.getService(IDiscountCheckService.class);
        if (checkService != null) {
            IGoods changed = goods.deepCopy();
            changed.setWeight(weight);
            // Only the modified copy is sent to the check, so the shown goods keep their old
            // weight until the order is redrawn.
            CheckGoodsUpdateParam param = new CheckGoodsUpdateParam(order, Collections.singletonList(changed), "修改称重菜重量");
            Logger2.info("OrderDetailPresenter", "修改称重菜重量，uuid=" + goods.getUUID() + ",weight=" + weight);
            addDisposable(checkService.checkGoodsUpdate(param)
                    .b(WaiterOrderDetailPresenter::checkWeightConfirm)
                    .a(confirmed -> confirmWeightChange(goods, weight, confirmed),
                            this::onWeightModifyError));
        }
    }

    private static io.reactivex.SingleSource<Boolean> checkWeightConfirm(CheckResult checkResult) throws Exception {
        return (checkResult != null && checkResult.isConfirm()) ? io.reactivex.ai.a(Boolean.TRUE) : io.reactivex.ai.cn_();
    }

    private void confirmWeightChange(IGoods goods, double weight, Boolean confirmed) throws Exception {
        Logger2.info("OrderDetailPresenter", "检查优惠变化，uuid=" + goods.getUUID() + ",yes=" + confirmed);
        if (confirmed) {
            submitWeight(goods, weight);
        }
    }

    private void onWeightModifyError(Throwable e) throws Exception {
        getView().dismissLoading();
        handleError(e);
    }

    /**
     * The print flag comes from the MODIFY_WEIGHT_PRINT account preference, defaulting to false.
     * Success redraws the page through the trigger.
     */
    private void submitWeight(IGoods goods, double weight) {
        getView().showLoading("修改中...");
        boolean isPrint = PoiPreferenceUtil.getAccountPreference().getBoolean(MODIFY_WEIGHT_PRINT, false);
        addDisposable(DealOperations.getGoodsOperation().modifyWeight(goods.getUUID(), weight, isPrint, null)
                .compose(MonitorHelper.monitor("修改重量", new String[]{"goods", goods.getName(), "uuid", goods.getUUID(), "weight", weight + ""}))
                .observeOn(Schedulers.mainThread())
                .doFinally(this::onWeightModifyDone)
                .subscribe(result -> onWeightModified(goods, result), this::onPriceModifyError));
    }

    private void onWeightModifyDone() throws Exception {
        getView().dismissLoading();
    }

    private void onWeightModified(IGoods goods, CampaignApplyEvent result) throws Exception {
        Logger2.info("OrderDetailPresenter", "修改重量完成，uuid=" + goods.getUUID() + ",result=" + result);
        getView().dismissLoading();
        refreshOrder();
    }

    private void onPriceModifyError(Throwable e) throws Exception {
        getView().dismissLoading();
        handleError(e);
    }

    /**
     * Changes a goods' unit price. The double price is converted to cents with MoneyUtils.toCent,
     * set on a copy and checked against discounts. Only a confirming result leads to
     * submitPriceChange; without the check service the call does nothing.
     */
    @Override
    public void updateGoodsWeight(IGoods goods, double price) {
        IDiscountCheckService checkService = ServiceLocator.getService(IDiscountCheckService.class);
        if (checkService != null) {
            long priceCent = MoneyUtils.toCent(price);
            IGoods changed = goods.deepCopy();
            changed.setPrice(priceCent);
            CheckGoodsUpdateParam param = new CheckGoodsUpdateParam(order, Collections.singletonList(changed), "修改单价后将");
            Logger2.info("OrderDetailPresenter", "修改单价，uuid=" + goods.getUUID());
            addDisposable(checkService.checkGoodsUpdate(param)
                    .b(WaiterOrderDetailPresenter::checkPriceConfirm)
                    .a(confirmed -> confirmPriceChange(goods, priceCent, confirmed),
                            this::onStopServiceFeeError));
        }
    }

    private static io.reactivex.SingleSource<Boolean> checkPriceConfirm(CheckResult checkResult) throws Exception {
        return (checkResult != null && checkResult.isConfirm()) ? io.reactivex.ai.a(Boolean.TRUE) : io.reactivex.ai.cn_();
    }

    private void confirmPriceChange(IGoods goods, long priceCent, Boolean confirmed) throws Exception {
        Logger2.info("OrderDetailPresenter", "修改单价-优惠检查，uuid=" + goods.getUUID() + ",yes=" + confirmed);
        if (confirmed) {
            submitPriceChange(goods, priceCent);
        }
    }

    /**
     * Error handler of the unit-price discount check in updateGoodsWeight: clears loading, then
     * reports through handleError.
     */
    private void onStopServiceFeeError(Throwable e) throws Exception {
        getView().dismissLoading();
        handleError(e);
    }

    /**
     * Sends a one-entry map of UUID to price in cents. The flag passed to modifyPrice is true for
     * every goods whose status is not TEMP.
     */
    private void submitPriceChange(IGoods goods, long priceCent) {
        getView().showLoading("修改中...");
        Map<String, Long> changeMap = new HashMap<>();
        changeMap.put(goods.getUUID(), priceCent);
        addDisposable(DealOperations.getGoodsOperation().modifyPrice(changeMap, goods.getStatus() != GoodsStatusEnum.TEMP)
                .compose(MonitorHelper.monitor(MoreActions.GoodsActions.modifyPrice.title,
                        new String[]{"goods", goods.getName(), "price", priceCent + ""}))
                .observeOn(Schedulers.mainThread())
                .doFinally(this::onPriceModifyDone)
                .subscribe(result -> onPriceModified(goods, result), this::onPrintError));
    }

    private void onPriceModifyDone() throws Exception {
        getView().dismissLoading();
    }

    /**
     * A false result shows a failure toast, yet the page is still redrawn so it reflects the
     * actual stored price.
     */
    private void onPriceModified(IGoods goods, Boolean result) throws Exception {
        Logger2.info("OrderDetailPresenter", "修改单价-完成，uuid=" + goods.getUUID() + ",result=" + result);
        if (!result) {
            getView().showToast("更新菜品价格失败，请重试");
        }
        getView().dismissLoading();
        refreshOrder();
    }

    private void onPrintError(Throwable e) throws Exception {
        getView().dismissLoading();
        handleError(e);
    }

    /**
     * Prints the prepaid bill. The action must be permitted and IOrderCommonService present.
     * confirmDialog may first stop running time fees, and only a confirmed TRUE goes on to the
     * print request.
     */
    @Override
    public void printPrepaidBill() {
        if (!OptionPermissionChecker.isActionPermitted(MoreActions.OrderActions.printPrepaidBill)) {
            return;
        }
        IOrderCommonService orderCommonService = ServiceLocator.getService(IOrderCommonService.class);
        if (orderCommonService == null) {
            Logger2.error("OrderDetailPresenter", "打印预接单，orderCommonService==null");
            return;
        }
        Logger2.info("OrderDetailPresenter", "打印预接单");
        addDisposable(confirmDialog(R.string.shopping_mobile_order_print_prepay_stop_time_service_fee_warning)
                .subscribe(confirmed -> printPrepaidOrder(orderCommonService, confirmed)));
    }

    /**
     * The request goes through loadOrderRefunds under the prepaid print monitor; an OpsResult
     * success picks the success toast and any other result the failure toast.
     */
    private void printPrepaidOrder(IOrderCommonService orderCommonService, Boolean confirmed) throws Exception {
        if (confirmed) {
            Logger2.info("OrderDetailPresenter", "打印预接单-调用orderCommonService提交打印申请");
            // 调用打印预接单-提交打印申请
            addDisposable(orderCommonService.loadOrderRefunds(order.getOrderId())
                    .compose(MonitorHelper.monitor("打印预接单", new String[]{"orderId", order.getOrderId()}))
                    .observeOn(Schedulers.mainThread())
                    .subscribe(this::onPrintResult, this::handleError));
        }
    }

    private void onPrintResult(OpsResult opsResult) throws Exception {
        Logger2.info("OrderDetailPresenter", "打印预接单-返回结果，opsResult=", opsResult);
        getView().showToast(ResourceUtils.getString(opsResult.isSuccess() ? R.string.shopping_mobile_print_success_msg :
                R.string.shopping_mobile_print_fail_msg));
    }

    /**
     * Validates the table token for the transfer before showing goods; confirm chooses between the
     * view's goods actions (true) and the batch goods menu (false). A false token answer shows
     * nothing.
     */
    @Override
    public void showGoodsMoreActionWithFlag(List goodsList, MoreActionItem moreActionItem, boolean confirm) {
        ITableComponentWaiter tableComponent = ServiceLocator.getService(ITableComponentWaiter.class);
        addDisposable(tableComponent.validateTableToken(order.getTable().getTableId(), order.getOrderId(), "转菜")
                .observeOn(Schedulers.mainThread())
                .subscribe(pass -> onBatchMenuReady(confirm, goodsList, moreActionItem, pass)));
    }

    private void onBatchMenuReady(boolean confirm, List goodsList, MoreActionItem moreActionItem, Boolean pass)
            throws Exception {
        if (pass) {
            if (confirm) {
                getView().showGoodsActions(goodsList, moreActionItem);
            } else {
                getView().showBatchGoodsMenu(goodsList, moreActionItem);
            }
        }
    }
}
