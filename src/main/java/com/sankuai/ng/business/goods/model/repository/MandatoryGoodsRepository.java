/*
 * Serves the one-of-multiple mandatory dish groups that apply to the current order, plus helpers
 * that refresh the picking counts and stock of a group. A search reads the order from
 * DealDataContext, takes its base or, for a union order, each sub-order base, and checks every
 * configured rule against each base's table area and creation time. Each matching rule is
 * converted to a group, its goods are filtered by sale time, the id filter and status, empty
 * groups are dropped, and the survivors are priced before being emitted. The rule config is read
 * once, when the singleton is created, and shared by all later calls.
 */
package com.sankuai.ng.business.goods.model.repository;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.goods.common.MandatoryGroupService;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsStockVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.builder.GoodsSetFilter;
import com.sankuai.ng.business.goods.model.converter.MandatoryGroupConverter;
import com.sankuai.ng.business.goods.model.helper.DiscountHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsPriceHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsStockHelper;
import com.sankuai.ng.business.goods.model.utils.GoodsStatusUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishConfig2;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishCondition;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishRule;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishesConfig;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishRuleType;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSaleTime;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishShopScope;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishTimeRange;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryEffectiveType;
import com.sankuai.ng.deal.common.sdk.goods.pricing.GoodsMenuParamHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.GoodsSaleManager;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.SaleTime;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 必选菜品（多选一分组）数据仓库
 */
public final class MandatoryGoodsRepository implements MandatoryGroupService {

    private static final String TAG = "MandatoryGoodsRepository";

    /**
     * isOneOfMultipleEnabled accepts a configured, enabled shop scope only when its shopIds list
     * contains this value.
     */
    private static final int validType = 1; // 生效范围列表中须包含的取值

    private MandatoryDishConfig2 mandatoryConfig;

    /**
     * The config service must be registered by the time the singleton is first requested; the
     * rules read here are kept for the instance's lifetime.
     */
    private MandatoryGoodsRepository() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        mandatoryConfig = configService.getMandatoryDishes();
    }

    public static MandatoryGroupService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final MandatoryGroupService INSTANCE = new MandatoryGoodsRepository();
    }

    /**
     * 获取当前订单生效的多选一分组
     */
    @Override
    public Observable<List<MandatoryGroupVO>> searchMandatoryGroups(SkuQueryParam queryParam) {
        // A null query skips both the campaign lookup and the order read and emits an empty list.
        if (queryParam == null) {
            return Observable.just(new ArrayList());
        }

        // 折扣活动
        final CampaignsForSkuCollection campaignsForSku = DiscountHelper.queryCampaigns(queryParam.clock, queryParam.count);

        return Observable.create(new ObservableOnSubscribe<List<MandatoryGroupVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MandatoryGroupVO>> e) throws Exception {
                try {
                    long startTime = System.currentTimeMillis();
                    // The order is read at subscription time; a missing base or an empty sub-order
                    // list is only logged, so the stream then emits an empty list rather than
                    // failing.
                    Order order = DealDataContext.getInstance().getOrder();
                    boolean isUnionOrder = order.isUnionOrder();
                    List<OrderBase> orderBases = new ArrayList<>();

                    if (!isUnionOrder) {
                        OrderBase orderBase = order.getBase();
                        if (orderBase != null) {
                            orderBases.add(orderBase);
                        } else {
                            Logger2.warn(TAG, "OrderBase is null");
                        }
                    } else {
                        if (!CollectionUtils3.isEmpty(order.getSubOrders())) {
                            for (SubOrder subOrder : order.getSubOrders()) {
                                OrderBase orderBase = subOrder.getBase();
                                if (orderBase != null) {
                                    orderBases.add(orderBase);
                                } else {
                                    Logger2.warn(TAG, "OrderBase is null");
                                }
                            }
                        } else {
                            Logger2.warn(TAG, "SubOrders is null");
                        }
                    }
                    Collection<MandatoryDishRule> mandatoryDishRules = mandatoryConfig.getRules();
                    List<MandatoryGroupVO> tempGroups = new ArrayList<>();
                    // Menu availability is judged at the query clock's time, or the current time
                    // when no clock is given.
                    GoodsMenuParam menuParam = GoodsMenuParamHelper.create(queryParam.clock == null ? TimeManager.getInstance().currentTimeMillis() : queryParam.clock.getCurrentTimeInMillis());
                    GoodsSetFilter filter = new GoodsSetFilter();
                    filter.setIncludeChildren(queryParam.includeChildren);
                    // Every rule is tested against every base, so a union order with 2 sub-orders
                    // and 3 matching rules can yield up to 6 groups, one per sub-order and rule.
                    for (OrderBase orderBase : orderBases) {
                        for (MandatoryDishRule rule : mandatoryDishRules) {
                            if (isGroupEffective(rule, orderBase.getTableAreaId(), orderBase.getCreatedTime())) {
                                MandatoryGroupVO groupVO = MandatoryGroupConverter.toMandatoryGroupVO(rule, isUnionOrder, orderBase, queryParam, menuParam, campaignsForSku);
                                if (groupVO != null && !CollectionUtils3.isEmpty(groupVO.getGoodsList())) {
                                    // 对每个分组的商品做过滤
                                    Iterator<GoodsVO> iterator = groupVO.getGoodsList().iterator();
                                    while (iterator.hasNext()) {
                                        GoodsVO item = iterator.next();
                                        // 去除非售卖时间及被过滤的商品
                                        if ((queryParam.hideNotSaleTime && !item.isSaleTimeValid()) || filter.matches(item.getId())
                                                || (item.getComboSpu() != null && filter.matches(item.getComboSpuId()))) {
                                            iterator.remove();
                                        } else {
                                            // Goods that pass the filters still have to pass the
                                            // SPU status check at the clock time.
                                            if (!GoodsStatusUtils.isSpuStatusAllowed(item, queryParam, queryParam.clock == null ? TimeManager.getInstance().currentTimeMillis() : queryParam.clock.getCurrentTimeInMillis())) {
                                                iterator.remove();
                                            }
                                        }
                                    }

                                    // 除去没有商品的分组
                                    if (!CollectionUtils3.isEmpty(groupVO.getGoodsList())) {
                                        tempGroups.add(groupVO);
                                    }
                                }
                            }
                        }
                    }
                    Logger2.info(TAG, "getOneOfMultipleMandatoryGroupList cost: ", System.currentTimeMillis() - startTime);
                    e.onNext(tempGroups);
                    e.onComplete();
                } catch (Exception ex) {
                    Logger2.error(TAG, ex);
                    e.onError(ex);
                }
            }
        }).doOnNext(new Consumer<List<MandatoryGroupVO>>() {
            @Override
            public void accept(List<MandatoryGroupVO> tempGroups) throws Exception {
                // Prices are set on the filtered groups in place, before downstream observers
                // receive them, using the same count and campaigns as the query.
                new GoodsPriceHelper().decideMandatoryGroupPrice(tempGroups, queryParam.clock == null ? TimeManager.getInstance().currentTimeMillis() : queryParam.clock.getCurrentTimeInMillis(), queryParam.count, campaignsForSku);
            }
        });
    }

    /**
     * 判断是否生效
     *
     * @param rule        单个多选一规则配置
     * @param tableAreaId 订单的桌台区域id
     * @param createdTime 订单创建时间
     */
    private boolean isGroupEffective(MandatoryDishRule rule, long tableAreaId, long createdTime) {
        // A rule counts only when it is ONE_OF_MULTIPLE and its shop scope allows it; an empty
        // shopIds list matches every order, otherwise it must contain the table area id cast to
        // int. The rule's sale time is checked at the order's creation time, not at the current
        // time.
        if ((rule != null)
                && (rule.getRuleType() == MandatoryDishRuleType.ONE_OF_MULTIPLE)
                && isOneOfMultipleEnabled(rule)) {

            List<Integer> shopIds = rule.getShopIds();
            if ((CollectionUtils3.isEmpty(shopIds) || shopIds.contains((int) tableAreaId))
                    && setMandatoryDishes(rule, createdTime)                     // 创建时间信息生效
                    ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<List<MandatoryGroupVO>> getMandatoryGroupsByBusinessType(int count, CurrentClock currentClock, BusinessType businessType) {
        // Identical to getMandatoryGroups except that the stop-sale statuses depend on whether the
        // menu module hides goods outside their effective time for this business type.
        boolean isHideNotInEffectiveTimeGoods = ServiceLocator.getService(IGoodsMenuModule.class).isHideNotInEffectiveTimeGoods(businessType);
        return searchMandatoryGroups(new SkuQueryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY, currentClock)
                .setCount(count)
                .setStopSaleStatuses(GoodsStatusUtils.getStopSaleStatuses(isHideNotInEffectiveTimeGoods))
                .setIncludeSpecialMarket(true)
                .setIncludeCombo(true)
                .setIncludeSubCategory(true)
                .setIncludeMandatory(true).build());
    }

    @Override
    public Observable<List<MandatoryGroupVO>> getMandatoryGroups(int count, CurrentClock currentClock) {
        return searchMandatoryGroups(new SkuQueryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY, currentClock)
                .setCount(count)
                .setStopSaleStatuses(GoodsStatusUtils.getDefaultStopSaleStatuses())
                .setIncludeSpecialMarket(true)
                .setIncludeCombo(true)
                .setIncludeSubCategory(true)
                .setIncludeMandatory(true).build());
    }

    /**
     * Returns true when there is no condition or no shop scope; otherwise the scope must be
     * enabled and its shopIds must contain validType, and a null or empty list disables the rule.
     */
    private boolean isOneOfMultipleEnabled(MandatoryDishRule rule) {
        MandatoryDishCondition mandatoryDishCondition = rule.getCondition();

        // 未配置生效范围时视为启用
        if (mandatoryDishCondition == null || mandatoryDishCondition.getShopScope() == null) {
            return true;
        }
        MandatoryDishShopScope shopScope = mandatoryDishCondition.getShopScope();
        if (shopScope.isEnabled()) {
            List<Integer> shopIds = shopScope.getShopIds();
            if (!CollectionUtils3.isEmpty(shopIds) && shopIds.contains(validType)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 刷新分组及其菜品的点选份数
     *
     * @param mandatoryGroup 分组
     * @return 份数是否有变化
     */
    @Override
    public boolean addMandatoryGroup(MandatoryGroupVO mandatoryGroup) {
        boolean changed = false;
        if (mandatoryGroup != null) {
            int oldPickingCount = mandatoryGroup.getPickingCount();
            // Recomputes the group's count and then every goods' count in turn; the result is true
            // if any of those values differs from its old value.
            mandatoryGroup.setPickingCount(GoodsQuantityHelper.getCount(mandatoryGroup));
            changed = (mandatoryGroup.getPickingCount() != oldPickingCount);
            List<GoodsVO> goodsVOS = mandatoryGroup.getGoodsList();
            if (!CollectionUtils3.isEmpty(goodsVOS)) {
                for (GoodsVO mandatoryGoods : goodsVOS) {
                    int oldQuantity = mandatoryGoods.getPickingCount();
                    mandatoryGoods.setPickingCount(GoodsQuantityHelper.getCount(mandatoryGoods));
                    changed = changed | (mandatoryGoods.getPickingCount() != oldQuantity);
                }
            }
        }
        return changed;
    }

    /**
     * 刷新分组内菜品的库存信息
     *
     * @param mandatoryGroup 分组
     * @return 库存是否有变化
     */
    @Override
    public boolean removeMandatoryGroup(MandatoryGroupVO mandatoryGroup) {
        boolean changed = false;
        if (mandatoryGroup != null) {
            List<GoodsVO> goodsVOS = mandatoryGroup.getGoodsList();
            if (!CollectionUtils3.isEmpty(goodsVOS)) {
                for (GoodsVO mandatoryGoods : goodsVOS) {
                    GoodsStockVO oldStock = mandatoryGoods.getStockInfo();
                    // Every goods gets fresh stock info; the result is true if any new stock
                    // differs from the old one by CollectionUtils3.isSame.
                    mandatoryGoods.setStockInfo(GoodsStockHelper.getGoodsStock(mandatoryGoods));
                    changed = changed | !CollectionUtils3.isSame(mandatoryGoods.getStockInfo(), oldStock);
                }
            }
        }
        return changed;
    }

    /**
     * 判断规则在指定时间是否处于售卖时段，无售卖时间配置时视为生效
     */
    @Override
    public boolean setMandatoryDishes(MandatoryDishesConfig rule, long checkTime) {
        // Starts as effective, so a null rule or a rule with no sale time config is always in
        // effect; otherwise the built sale times decide.
        boolean ret = true;
        if (rule != null) {
            MandatoryDishSaleTime saleTime = rule.getSaleTime();
            if (saleTime != null) {
                List<SaleTime> saleTimes = toSaleTimes(saleTime);
                if (!CollectionUtils3.isEmpty(saleTimes)) {
                    ret = GoodsSaleManager.isDuringGoodsSaleTime(saleTimes, checkTime);
                }
            }
        }
        return ret;
    }

    /**
     * With no time ranges this returns one SaleTime carrying only the dates and weekdays; with
     * ranges it returns one per range, each copying those settings and setting that range's begin
     * and end time.
     */
    private List<SaleTime> toSaleTimes(final MandatoryDishSaleTime saleTime) {
        List<SaleTime> saleTimes = new ArrayList<>();
        if (CollectionUtils3.isEmpty(saleTime.getTimeRanges())) {
            saleTimes.add(buildSaleTime(saleTime));
        } else {
            saleTimes = Stream.ofNullable(saleTime.getTimeRanges()).withoutNulls().map(
                    new Function<MandatoryDishTimeRange, SaleTime>() {
                        @Override
                        public SaleTime apply(MandatoryDishTimeRange timeRange) {
                            SaleTime tmp = buildSaleTime(saleTime);
                            tmp.setBeginTime(timeRange.getBeginTime());
                            tmp.setEndTime(timeRange.getEndTime());
                            return tmp;
                        }
                    }
            ).toList();
        }
        return saleTimes;
    }

    private SaleTime buildSaleTime(MandatoryDishSaleTime saleTime) {
        SaleTime ret = new SaleTime();
        // A permanent rule, or one whose start or end is not positive, gets the widest date span;
        // otherwise both timestamps are formatted as yyyyMMdd dates.
        if (saleTime.getEffectiveType() == MandatoryEffectiveType.PERMANENT_VALID) {
            ret.setBeginDate("19700101");
            ret.setEndDate("99991230");
        } else if (saleTime.getStartTime() <= 0 || saleTime.getEndTime() <= 0) {
            ret.setBeginDate("19700101");
            ret.setEndDate("99991230");
        } else {
            ret.setBeginDate(DateUtils.format(saleTime.getStartTime(), "yyyyMMdd"));
            ret.setEndDate(DateUtils.format(saleTime.getEndTime(), "yyyyMMdd"));
        }

        // The configured weekday integers are narrowed to Short values for SaleTime.
        ret.setWeekdays(Stream.ofNullable(saleTime.getWeekdays()).withoutNulls().map(
                new Function<Integer, Short>() {
                    @Override
                    public Short apply(Integer integer) {
                        return integer.shortValue();
                    }
                }
        ).toList());

        return ret;
    }
}
