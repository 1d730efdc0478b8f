/*
 * Shows the goods of the current order from DealDataContext and runs retreat and cancel-retreat
 * requests on them. Subclasses load data through onLoadData, which runs on every registerEvents.
 * On the display side, setupThrottlers sorts the order's goods and keeps the retreatable ones.
 * buildOrderItems then turns them into OrderItemVO rows, resolving each UnionGoods through
 * subOrderId and adding operator/time rows between groups. On the retreat side, showRetreatCounts
 * trims the counts and runs a discount check; submitReturnDish is reached only after that check
 * confirms, and all failures go through showError.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.google.gson.reflect.TypeToken;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.event.BaseEventPresenter;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsRemoveCheckParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.utils.ConfigUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.CartDiscountsAreaConfig;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 订单数据展示基础 presenter
 */
public abstract class OrderDetailPresenter<T extends GoodsOperationContract.GoodsOperationPresenter> extends BaseEventPresenter<T> implements GoodsOperationContract.GoodsOperationView<T> {
    protected final String logTag = "OrderDetailPresenter";
    /**
     * Never assigned in this class; it picks which child of a UnionGoods is shown in
     * buildOrderItems and counted in countOrderedGoods.
     */
    protected String subOrderId;
    /**
     * Container that clearDisposables and detachView act on.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Role id to name map, read once when the presenter is built; if it is empty,
     * createOperationItem returns null and no operator rows are added.
     */
    private Map<Long, String> operatorNames = CommentHelper.getRoleNameMap();

    @Override
    public void showGoods(final IGoods goods) {
        getView().showLoading(ResourceUtils.getString(R.string.shopping_mobile_doing));
        Logger2.info(logTag, "取消退菜,uuid=" + goods.getUUID());
        DealOperations.getOrderFacade().cancelRetreatGoods(goods)
                .compose(MonitorHelper.monitor("取消退菜", new String[]{"参数", JsonUtils.toJson(MonitorHelper.buildParams("uuid", goods.getUUID()))}))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().dismissLoading();
                    }
                })
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable s) {
                        // Binding the subscription ties the request's lifetime to the presenter
                        // rather than letting it outlive the view.
                        addDisposable(s);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        getView().dismissLoading();
                        Logger2.info(logTag, "取消退菜,uuid=" + goods.getUUID() + ",result=" + result);
                        ToastUtils.show("取消退菜成功");
                    }

                    @Override
                    public void onApiError(ApiException throwable) {
                        Logger2.error(logTag, "取消退菜err", throwable);
                        getView().dismissLoading();
                        // For this code the server puts the stock shortage into errorMsg as JSON,
                        // so it gets a dedicated toast instead of the generic error path.
                        if(throwable.getErrorCode() == ExceptionCode.ORDER_SELLING_OFF_REDUCE_ERROR.getCode()){
                            String errorMsg = throwable.getErrorMsg();
                            Type type = new TypeToken<List<GoodsCountCheckResult>>() {
                            }.getType();
                            List<GoodsCountCheckResult> GoodsCountCheckResultBeans = (List<GoodsCountCheckResult>) JsonUtils.fromJson(errorMsg,type);
                            // Each bean is mapped by GoodsCountCheckMapper and the results are
                            // joined with commas, e.g. beans mapped to "A" and "B" give "A,B"; the
                            // "" fallback covers an empty list.
                            String result = (String) Stream.ofNullable(GoodsCountCheckResultBeans).map(GoodsCountCheckMapper.INSTANCE)
                                    .reduce((goodsCount1, goodsCount2) -> goodsCount1 + "," + goodsCount2)
                                    .orElse("");
                            // With nothing to name, only the stock-insufficient message is shown.
                            if(TextUtils.isEmpty(result)) {
                                ToastUtils.show(ResourceUtils.getString(R.string.shopping_mobile_stock_is_not_sufficient));
                            } else {
                                ToastUtils.show(result+ResourceUtils.getString(R.string.shopping_mobile_stock_is_not_sufficient));
                            }
                        }else {
                            showError(throwable);
                        }
                    }
                });
    }

    @Override
    public void showError(Throwable throwable) {
        Logger2.warn("遇到错误：", throwable);
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            //未被统一处理时才提示
            if (!exception.isHandle()) {
                getView().showToast(exception.getErrorMsg());
            }
        } else {
            getView().showToast("操作失败");
        }
    }

    @Override
    public boolean shouldHandleEvent(CampaignApplyEvent event) {
        if (event != null && event.getEventType() == EventTypeEnum.STOCK) {
            //库存事件不处理
            return false;
        }
        return super.shouldHandleEvent(event);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Each registration triggers a fresh load through the subclass hook, after the base
        // registration has finished.
        onLoadData();
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        clearDisposables();
    }

    @Override
    public void showRetreatCounts(final Map<String, GoodsRetreatCountBean> goodsCountMap, final ReturnDishContinueSellCanSaleType canSaleType, final boolean onlyRefundAddition, final String remark, final boolean reportLoss) {
        // Iterating over a copy of the keys lets entries be removed inside the loop; removing
        // while iterating the live key set could fail.
        for (String uuid : new HashSet<String>(goodsCountMap.keySet())) {
            GoodsRetreatCountBean bean = goodsCountMap.get(uuid);
            // For example {a: 2, b: 0} becomes {a: 2}.
            if (bean != null && bean.getCount() <= 0) {
                goodsCountMap.remove(uuid);
            }
        }
        Logger2.info(logTag, "退菜优惠检查");
        // The check receives the current order and the counts as BigDecimal; the text is the
        // prompt shown when the retreat would change an activity.
        GoodsRemoveCheckParam param = new GoodsRemoveCheckParam(DealDataContext.getInstance().getOrder(), buildBigDecimalCounts(goodsCountMap), "退菜后将导致活动变化，是否继续？");
        addDisposable(ServiceLocator.getService(IDiscountCheckService.class).checkGoodsRemoveWithSaleType(param, canSaleType).subscribe(new Consumer<CheckResult>() {
            @Override
            public void accept(CheckResult checkResult) throws Exception {
                // A null result or an unconfirmed check ends the flow silently, with no request
                // and no toast.
                if (checkResult != null && checkResult.isConfirm()) {
                    Logger2.info(logTag, "退菜优惠检查结果，checkResult=" + checkResult.isConfirm());
                    // A data value of TRUE sends 1 as the discount argument; FALSE or null sends
                    // 2.
                    boolean discount = Boolean.TRUE.equals(checkResult.getData());
                    submitReturnDish(goodsCountMap, remark, onlyRefundAddition, canSaleType, reportLoss, discount?1:2);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger2.error(logTag, "退菜错误", throwable);
                showError(throwable);
            }
        }));
    }

    /**
     * A null or empty input returns the immutable Collections.emptyMap, so callers must not add to
     * the result. Otherwise each count is converted, e.g. {a: count 3} becomes {a: 3}.
     */
    public static Map<String, BigDecimal> buildBigDecimalCounts(Map<String, GoodsRetreatCountBean> goodsCountMap) {
        Map<String, BigDecimal> bigDecimalCounts = Collections.emptyMap();
        if (!CollectionUtils2.isEmpty(goodsCountMap)) {
            bigDecimalCounts = new HashMap<>();
            for (Map.Entry<String, GoodsRetreatCountBean> entry : goodsCountMap.entrySet()) {
                bigDecimalCounts.put(entry.getKey(), BigDecimal.valueOf(entry.getValue().getCount()));
            }
        }
        return bigDecimalCounts;
    }

    /**
     * Sends the retreat request for every entry of goodsCountMap and shows a toast on success.
     * canSaleType.getType() is read for the monitor tags, so canSaleType must not be null here.
     */
    private void submitReturnDish(final Map<String, GoodsRetreatCountBean> goodsCountMap, final String remark, final boolean onlyRefundAddition, final ReturnDishContinueSellCanSaleType canSaleType, final boolean reportLoss, final int discount) {
        getView().showLoading(ResourceUtils.getString(R.string.shopping_mobile_doing));
        // The map is serialized once and reused for both the log line and the monitor parameters.
        final String uuidCountMap = JsonUtils.toJson(goodsCountMap);
        Logger2.info(logTag, "退菜," + "uuidCountMap=" + uuidCountMap);
        // The last argument is true only for more than one entry, e.g. two goods give true and one
        // gives false.
        DealOperations.getGoodsOperation().refundGoods(goodsCountMap, remark, onlyRefundAddition, canSaleType, reportLoss, discount, goodsCountMap != null && goodsCountMap.size() > 1)
                .compose(MonitorHelper.monitor("退菜", new String[]{"退菜列表", uuidCountMap, "仅退加料", onlyRefundAddition + "", "报损", canSaleType.getType() + ""}))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().dismissLoading();
                    }
                })
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable s) {
                        addDisposable(s);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        getView().dismissLoading();
                        ToastUtils.show(onlyRefundAddition ? "退加料成功" : "退菜成功");
                        Logger2.info(logTag, "退菜，checkResult=" + result);
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                        Logger2.error(logTag, " 退菜err", apiException);
                        showError(apiException);
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * 获取可以退菜的节点，按菜品顺序排序后过滤
     *
     * @return 返回需要展示的订单列表
     */
    protected List<IGoods> setupThrottlers() {
        // With no order or no goods, an immutable empty list is returned. Otherwise goods are
        // sorted with GoodsComparator and filtered by isRetreatable, which receives the whole map
        // so it can look up parents.
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null || CollectionUtils2.isEmpty(order.getAllGoodsMap())) {
            return Collections.emptyList();
        }
        final Map<String, IGoods> goodsMap = order.getAllGoodsMap();
        return Stream.ofNullable(goodsMap.values()).sorted(GoodsComparator.INSTANCE).filter(new Predicate<IGoods>() {
            @Override
            public boolean test(IGoods iGoods) {
                return isRetreatable(goodsMap, iGoods);
            }
        }).toList();
    }

    /**
     * Only ordered or cancelled goods can qualify. Among those, it accepts a normal non-inner
     * dish, a combo main, a non-inner box, or a cancelled inner feeding item whose parent is
     * present and not cancelled. In fast food mode a cancelled inner box is checked the same way
     * as the feeding item.
     */
    private static boolean isRetreatable(Map<String, IGoods> map, IGoods iGoods) {
        boolean order = GoodsHelper.isOrdered(iGoods) || GoodsHelper.isCancelled(iGoods);
        if (order) {
            if (iGoods.getType() == GoodsTypeEnum.NORMAL && !iGoods.isInnerDish()) {
                //主菜
                return true;
            } else if (GoodsUtils.isComboMain(iGoods)) {
                //套餐
                return true;
            } else if ((iGoods.getType() == GoodsTypeEnum.FEEDING || (iGoods.getType() == GoodsTypeEnum.BOX && DealOperations.getInstance().isSnack())) && iGoods.getStatus() == GoodsStatusEnum.CANCEL && iGoods.isInnerDish()) {
                //加料退菜已经退 且父菜（加料菜、菜的父菜）没有退 这时取消这个加料
                IGoods parent = map.get(iGoods.getParentUUID());
                // A parent missing from the map also excludes the item, e.g. a cancelled feeding
                // item whose parent UUID is not found gives false.
                return parent != null && parent.getStatus() != GoodsStatusEnum.CANCEL;
            } else {
                // Every remaining case is false unless the goods is a non-inner box.
                return iGoods.getType() == GoodsTypeEnum.BOX && !iGoods.isInnerDish();
            }
        } else {
            return false;
        }
    }

    /**
     * Output order: a type-1 row for groupName when it is non-empty, then a type-2 row per goods.
     * When continueSellFlag is on, a type-3 operation row follows each run of goods that share an
     * operator and order time. An empty throttlers list yields an empty result even when groupName
     * is set.
     */
    protected List<OrderItemVO> buildOrderItems(List<IGoods> throttlers, @Nullable Map<String, List<GoodsDiscountInfo>> goodsDiscountsInfos,@Nullable String groupName) {
        List<OrderItemVO> orderItemVOS = new ArrayList<>();
        // The flag is read through SafeUtils.getOrDefault with FALSE as the default.
        Boolean continueSellFlag = (Boolean) SafeUtils.getOrDefault(ContinueSellFlagSupplier.INSTANCE,
                        Boolean.FALSE);
        if (!CollectionUtils2.isEmpty(throttlers)) {
            //添加分组
            if(!TextUtils.isEmpty(groupName)){
                orderItemVOS.add(new OrderItemVO(1,groupName));
            }
            IGoods previous = null;
            for (final IGoods iGoods : throttlers) {
                OrderItemVO orderItemVO = new OrderItemVO(2, iGoods);
                orderItemVO.setWeightNeedConfirm(GoodsHelper.needsWeightConfirm(iGoods));
                orderItemVO.setParentGoodsName(getParentGoodsName(iGoods));

                if (goodsDiscountsInfos != null) {
                    // A UnionGoods keys its discount info by its deputy's UUID; every other goods
                    // uses its own UUID.
                    String discountKey = iGoods instanceof UnionGoods ?
                        ((UnionGoods) iGoods).getDeputy().getUUID() : iGoods.getUUID();
                    orderItemVO.setGoodsDiscountInfo(OrderGoodsDiscountHelper.filterPayDiscounts(goodsDiscountsInfos.get(discountKey),
                            DealDataContext.getInstance().getOrder()));
                }
                if (iGoods instanceof UnionGoods) {
                    // Lookup runs inside SafeUtils.getOrDefault (null on failure). A UnionGoods with no child for
                    // subOrderId is skipped before previous is updated, so it does not affect
                    // operation grouping.
                    IGoods subOrderGoods = (IGoods) SafeUtils.getOrDefault(new SafeUtils.ValueSupplier() {
                        @Override
                        public IGoods get() {
                            return getUnionSubOrder(iGoods);
                        }
                    }, null);
                    if (subOrderGoods != null) {
                        orderItemVO.setData(subOrderGoods);
                    } else {
                        //聚合节点，如果 UnionGoods 的子订单找不到。不展示
                        continue;
                    }
                }
                // For the first goods previous is null and isSameOperation returns true, so no row
                // comes before it. Example: A and B by operator 1, then C by operator 2, gives A,
                // B, op(1), C, op(2).
                if (continueSellFlag && !isSameOperation(previous, iGoods)) {
                    //前后两者不是在一个单子中，创建节点的时候，新增一项展示新的节点
                    OrderItemVO operation = createOperationItem(previous);
                    if (operation != null) {
                        orderItemVOS.add(operation);
                    }
                }
                orderItemVOS.add(orderItemVO);
                previous = iGoods;
            }
            // The closing row for the last group is added here, since the loop adds rows only when
            // a change is seen.
            if (continueSellFlag && previous != null) {
                //设置完所有的，最后一项展示Operation
                OrderItemVO operation = createOperationItem(previous);
                if (operation != null) {
                    orderItemVOS.add(operation);
                }
            }
        }
        return orderItemVOS;
    }

    static Boolean getContinueSellFlag() {
        // Called through ContinueSellFlagSupplier, so a failure while reading the config falls
        // back to the FALSE default in buildOrderItems.
        return DataServiceFacade.getInstance().getBusinessConfig().getContinueSellFlag();
    }

    private IGoods getUnionSubOrder(IGoods goods) {
        return ((UnionGoods) goods).getUnionBySubOrderId(subOrderId);
    }

    /**
     * Returns null when operatorNames is empty. The name is looked up by the goods' order operator
     * and is null for an operator missing from the map.
     */
    private OrderItemVO createOperationItem(IGoods goods) {
        OrderItemVO orderItemVO = null;

        if (!CollectionUtils2.isEmpty(operatorNames)) {
            orderItemVO = new OrderItemVO(3);
            orderItemVO.setOrderPeople(operatorNames.get(goods.getOrderOperator()));
            orderItemVO.setOrderTime(goods.getOrderTime());
        }
        return orderItemVO;
    }

    /**
     * A null on either side counts as the same operation, so no row is emitted before the first
     * goods. Operator and order time are compared with ==.
     */
    private boolean isSameOperation(IGoods previous, IGoods iGoods) {
        if (previous == null || iGoods == null) {
            return true;
        }
        return previous.getOrderOperator() == iGoods.getOrderOperator() &&
                previous.getOrderTime() == iGoods.getOrderTime();
    }

    @Nullable
    protected String getParentGoodsName(IGoods iGoods) {
        if (iGoods == null || iGoods.getStatus() != GoodsStatusEnum.CANCEL || !iGoods.isInnerDish()) {
            return null;
        }

        boolean isFeedingOrBox = iGoods.getType() == GoodsTypeEnum.FEEDING || iGoods.getType() == GoodsTypeEnum.BOX;
        if (isFeedingOrBox) {
            try {
                Map<String, IGoods> goodsMap = DealDataContext.getInstance().getAllGoods();
                IGoods parentGoods = goodsMap.get(iGoods.getParentUUID());
                // A missing goods map or parent surfaces as a NullPointerException, which the
                // catch below logs before returning null.
                return parentGoods.getName();
            } catch (NullPointerException e) {
                Logger2.warn(logTag, "获取退菜后 加料/餐盒的父菜名字 NPE error=", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 统计已下单菜品的数量，称重菜按 1 计
     */
    protected int countOrderedGoods() {
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null && !CollectionUtils2.isEmpty(order.getGoodsMap())) {
            return (int) Stream.of(order.getGoodsMap().values())
                    .filter(OperableGoodsPredicate.INSTANCE)
                    .map(new Function<IGoods, Integer>() {
                        @Override
                        public Integer apply(final IGoods iGoods) {
                            if (iGoods instanceof UnionGoods) {
                                IGoods subOrderGoods = (IGoods) SafeUtils.getOrDefault(new SafeUtils.ValueSupplier() {
                                    @Override public IGoods get() {
                                        return getUnionSubOrderGoods(iGoods);
                                    }
                                }, null);
                                return subOrderGoods == null ? 0 : subOrderGoods.isWeight() ? 1 : subOrderGoods.getCount();
                            } else {
                                return iGoods.isWeight() ? 1 : iGoods.getCount();
                            }
                        }
                    })
                    .reduce(IntegerAddFunction.INSTANCE)
                    .orElse(0);
        }
        return 0;
    }

    private IGoods getUnionSubOrderGoods(IGoods goods) {
        return ((UnionGoods) goods).getUnionBySubOrderId(subOrderId);
    }

    /**
     * Both arguments are unboxed, so a null value throws.
     */
    static Integer sumIntegers(Integer l1, Integer l2) {
        return l1 + l2;
    }

    protected boolean getLsOrder() {
        return ConfigUtil.isConfigFlagOn();
    }

    /**
     * 查询数据，由子类实现
     */
    protected void onLoadData() {
    }

    /**
     * 清空所有订阅
     */
    protected void clearDisposables() {
        compositeDisposable.clear();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeDisposable.clear();
    }

    protected boolean isConfirmRequired() {
        // Returns true whenever the role config or its cart-discounts-area config is missing;
        // otherwise it returns isShpCartShowDiscountsArea.
        BusinessConfig3 roleConfig = ServiceLocator.getService(IConfigService.class).getBusiness().getConfig();
        if (roleConfig == null) {
            return true;
        }

        CartDiscountsAreaConfig cartDiscountsAreaConfig = roleConfig.getCartDiscountsAreaConfig();
        if (cartDiscountsAreaConfig != null) {
            return cartDiscountsAreaConfig.isShpCartShowDiscountsArea();
        }
        return true;
    }
}
