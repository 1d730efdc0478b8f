/*
 * Static helpers that apply or cancel order discounts through the campaign discount service and
 * support the discount screens. Each cancel, pick or update method checks its arguments and builds
 * a request from the order and campaign. It sends the request with applyDiscount, maps an
 * ApiException to a failed result that still holds the current order, and passes the result to
 * saveDiscount, which gives the updated Order. The pick and update methods can also run a caller's
 * level converter between apply and save. The other helpers split goods into single units, group
 * campaign types, build confirmation text, report timing and compare applied campaign ids.
 */
package com.sankuai.ng.business.discount;

import com.google.common.collect.Sets;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.campaign.CampaignDiscountService;
import com.sankuai.ng.deal.campaign.bean.BaseDiscountReq;
import com.sankuai.ng.deal.campaign.bean.CampaignDiscountReq;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignMonitorContext;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomDiscount;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 支持优惠的方法工具类
 */
public final class DiscountOperateUtil {
    /**
     * 日志定位TAG
     */
    public static final String LOG_TAG = "DiscountOperateUtil";

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private DiscountOperateUtil() {

    }

    /**
     * 是否需要设置下单状态
     */
    public static boolean isNeedSetPlaceState(DiscountShowFrom showFrom, Order order) {
        // The order is read only when showFrom is not FROM_PICK_GOODS, so order may be null for
        // that source. For example, a snack order opened from any other source gives false, and a
        // non-snack order from another source gives true.
        return showFrom != DiscountShowFrom.FROM_PICK_GOODS && !order.isSnack();
    }

    /**
     * 取消自定义优惠
     *
     * @param order 订单
     * @return 数据流
     */
    public static io.reactivex.Observable<Order> cancelCustomDiscount(final Order order, CustomDiscount discount, DiscountShowFrom showFrom) {
        // 从折扣商品列表还原data中数组
        List<String> goodsNoList = discount.getCustomDetail().getDiscountGoodsNoList();
        // Maps goods UUID to count for the request; it stays empty when the discount lists no
        // goods numbers.
        Map<String, Integer> goodsCountMap = new HashMap<>();
        if (!CollectionUtils2.isEmpty(goodsNoList)) {
            List<IGoods> discountGoods = new ArrayList<>();
            Map<String, IGoods> goodsMap = order.getGoodsMap();
            // Goods numbers missing from the order map are skipped, so each number adds the unions
            // of the goods it finds. A goods whose unions have UUIDs u1 (count 2) and u2 (count 1)
            // gives {u1: 2, u2: 1}.
            for (String skuId : goodsNoList) {
                if (goodsMap.containsKey(skuId)) {
                    discountGoods.addAll(goodsMap.get(skuId).getUnions());
                }
            }

            // A repeated UUID overwrites the earlier entry, so its last count wins.
            for (IGoods goods : discountGoods) {
                goodsCountMap.put(goods.getUUID(), goods.getCount());
            }
        }
        // The request carries the cancel action, the custom type and the counts of the goods the
        // discount covered.
        final CustomDiscountReq req = new CustomDiscountReq.Builder()
                .setAction(DiscountReqAction.ACTION_CANCEL)
                .setOrderId(order.getOrderId())
                .setOrder(order)
                .setIsNeedSetPlaceState(isNeedSetPlaceState(showFrom, order))
                .addGoodsCount(goodsCountMap)
                .setType(discount.getCustomType())
                .build();
        // A failed apply that throws an ApiException still reaches saveDiscount through the
        // fallback, carrying the unchanged order and a failure flag.
        return DealOperations.getCampaignService().applyDiscount(req)
                .onErrorReturn(buildErrorFallback(req))
                .flatMap(new Function<DiscountApplyResult, io.reactivex.ObservableSource<Order>>() {
                    @Override
                    public io.reactivex.ObservableSource<Order> apply(@NonNull DiscountApplyResult discountApplyResult) throws Exception {
                        return DealOperations.getCampaignService().saveDiscount(discountApplyResult);
                    }
                });
    }

    /**
     * 取消活动
     *
     * @param order 当前订单
     * @param campaign         取消的活动 {@link ICampaign}
     * @param showFrom         展示来源
     * @return 数据流
     */
    public static io.reactivex.Observable<Order> cancelCampaignDiscount(final Order order, final ICampaign campaign, final DiscountShowFrom showFrom) {
        // Missing arguments end the stream with an ApiException instead of throwing right away.
        if (order == null || campaign == null || showFrom == null) {
            return io.reactivex.Observable.error(ApiException.builder().errorMsg("参数不能为空"));
        }
        boolean needSetPlaceState = isNeedSetPlaceState(showFrom, order);
        final CampaignDiscountReq.Builder builder = new CampaignDiscountReq.Builder()
                .setAction(DiscountReqAction.ACTION_CANCEL)
                .setCampaignType(campaign.getCampaignType())
                .setCampaignId(campaign.getCampaignId())
                .setCampaign(campaign)
                .setOrder(order)
                .setOrderId(order.getOrderId())
                .setTimeState(campaign.getCampaignTimeState())
                .setIsNeedSetPlaceState(needSetPlaceState);

        final CampaignDiscountReq req = builder.build();
        final CampaignDiscountService campaignDiscountService = DealOperations.getCampaignService();

        // The error fallback comes before flatMap, so saveDiscount also receives the fallback
        // result.
        return campaignDiscountService.applyDiscount(req)
                .onErrorReturn(buildErrorFallback(req))
                .flatMap(new Function<DiscountApplyResult, io.reactivex.ObservableSource<Order>>() {
                    @Override
                    public io.reactivex.ObservableSource<Order> apply(DiscountApplyResult discountApplyResult) throws Exception {
                        // Before saving, the computed order takes the not-auto-apply campaign ids
                        // from the order as it was when the call was made, so the saved order
                        // carries that list and not the one in the computed result.
                        discountApplyResult.getCalOrder().getOrder().getBase().setNotAutoApplyCampaignIds(order.getBase().getNotAutoApplyCampaignIds());
                        return campaignDiscountService.saveDiscount(discountApplyResult);
                    }
                });
    }

    /**
     * 选中活动
     *
     * @param order 当前订单
     * @param campaign         选中活动 {@link ICampaign}
     * @param showFrom         展示来源
     * @param selectedDiscount 选中的优惠
     * @param levelConverter   用于转换选中活动--档位结果
     * @return 数据流
     */
    public static io.reactivex.Observable<Order> pickCampaignDiscount(final Order order, ICampaign campaign, DiscountShowFrom showFrom,
                 List<CampaignUseLevel> selectedDiscount, io.reactivex.ObservableTransformer<DiscountApplyResult, DiscountApplyResult> levelConverter) {
        // Same as the auto-pick variant with autoPickGoods set to false.
        return pickCampaignDiscountWithAutoPick(order, campaign, showFrom, selectedDiscount, levelConverter, false);
    }

    /**
     * 选中活动，支持指定是否自动挑选
     *
     * @param order         当前订单
     * @param campaign      选中活动 {@link ICampaign}
     * @param showFrom      展示来源
     * @param selectedDiscount 选中的优惠
     * @param levelConverter   用于转换选中活动--档位结果
     * @param autoPickGoods 是否自动挑选
     * @return 数据流
     */
    public static io.reactivex.Observable<Order> pickCampaignDiscountWithAutoPick(final Order order, ICampaign campaign,
            DiscountShowFrom showFrom, List<CampaignUseLevel> selectedDiscount,
            io.reactivex.ObservableTransformer<DiscountApplyResult, DiscountApplyResult> levelConverter, boolean autoPickGoods) {
        // Missing arguments give an error stream, and nothing is sent to the service.
        if (order == null || campaign == null || showFrom == null) {
            return io.reactivex.Observable.error(ApiException.builder().errorMsg("参数不能为空"));
        }
        boolean needSetPlaceState = isNeedSetPlaceState(showFrom, order);
        String orderId = order.getOrderId();
        final CampaignDiscountService campaignDiscountService = DealOperations.getCampaignService();

        // The request holds the selected levels, the campaign rule and the auto-pick flag; a null
        // selectedDiscount is passed through as is.
        CampaignDiscountReq request = new CampaignDiscountReq.Builder()
                .appendLevels(selectedDiscount)
                .setAction(DiscountReqAction.ACTION_PICK)
                .setCampaignId(campaign.getCampaignId())
                .setCampaignType(campaign.getCampaignType())
                .setOrderId(orderId)
                .setOrder(order)
                .setCampaign(campaign)
                .setTimeState(campaign.getCampaignTimeState())
                .setCampaignRule(campaign.getCampaign())
                .setIsNeedSetPlaceState(needSetPlaceState)
                .setAutoPickGoods(autoPickGoods)
                .build();
        // The fallback is attached before the converter, so the converter also sees failed results
        // built by buildErrorFallback.
        io.reactivex.Observable<DiscountApplyResult> discountResult = campaignDiscountService.applyDiscount(request)
                .onErrorReturn(buildErrorFallback(request));

        // 增加对 DiscountApplyResult 的处理
        if (levelConverter != null) {
            // Without a converter, the service result goes straight to saveDiscount.
            discountResult = discountResult.compose(levelConverter);
        }

        return discountResult.flatMap(new Function<DiscountApplyResult, io.reactivex.ObservableSource<Order>>() {
                    @Override
                    public io.reactivex.ObservableSource<Order> apply(@NonNull DiscountApplyResult discountApplyResult) throws Exception {
                        return campaignDiscountService.saveDiscount(discountApplyResult);
                    }
                });
    }

    /**
     * 更新已经选中的活动
     *
     * @param order              当前订单
     * @param campaign           更新的活动 {@link ICampaign}
     * @param showFrom           展示来源
     * @param currentSelectLevel 需要更新的选中档位
     * @param levelConverter     将 DiscountApplyResult 结果转换
     * @return 数据流
     */
    public static io.reactivex.Observable<Order> updateCampaignDiscount(final Order order, ICampaign campaign, DiscountShowFrom showFrom,
         List<CampaignUseLevel> currentSelectLevel,
         io.reactivex.ObservableTransformer<DiscountApplyResult, DiscountApplyResult> levelConverter) {
        if (order == null || campaign == null || showFrom == null) {
            return io.reactivex.Observable.error(ApiException.builder().errorMsg("参数不能为空"));
        }

        boolean needSetPlaceState = isNeedSetPlaceState(showFrom, order);
        String orderId = order.getOrderId();
        final CampaignDiscountService campaignDiscountService = DealOperations.getCampaignService();
        // Built like the pick request but with the update action and no auto-pick flag;
        // currentSelectLevel holds the levels after the change.
        CampaignDiscountReq request = new CampaignDiscountReq.Builder()
                .appendLevels(currentSelectLevel)
                .setAction(DiscountReqAction.ACTION_UPDATE)
                .setCampaignId(campaign.getCampaignId())
                .setCampaignType(campaign.getCampaignType())
                .setOrderId(orderId)
                .setOrder(order)
                .setCampaign(campaign)
                .setTimeState(campaign.getCampaignTimeState())
                .setCampaignRule(campaign.getCampaign())
                .setIsNeedSetPlaceState(needSetPlaceState)
                .build();
        // The fallback here also comes before the optional converter, so the converter sees the
        // same failed results.
        io.reactivex.Observable<DiscountApplyResult> discountResult = campaignDiscountService.applyDiscount(request)
                .onErrorReturn(buildErrorFallback(request));

        if (levelConverter != null) {
            discountResult = discountResult.compose(levelConverter);
        }

        return discountResult.flatMap(new Function<DiscountApplyResult, io.reactivex.ObservableSource<Order>>() {
                    @Override
                    public io.reactivex.ObservableSource<Order> apply(@NonNull DiscountApplyResult discountApplyResult) throws Exception {
                        return campaignDiscountService.saveDiscount(discountApplyResult);
                    }
                });
    }

    /**
     * Builds the onErrorReturn handler that the cancel, pick and update methods share. It reads
     * the request's order only when an error happens, so the fallback shows the order as the
     * request held it.
     */
    private static Function<Throwable, DiscountApplyResult> buildErrorFallback(BaseDiscountReq request) {
        return new Function<Throwable, DiscountApplyResult>() {
            @Override
            public DiscountApplyResult apply(@NonNull Throwable throwable) throws Exception {
                // Only an ApiException becomes a result; the fallback converts the request's order
                // to an OrderTO and keeps its current discounts as the after-change list.
                if (throwable instanceof ApiException) {
                    Order currentOrder = request.getOrder();
                    OrderTO orderTO = OrderConverter.getInstance().to(currentOrder);
                    DiscountChangeParam changeParam = new DiscountChangeParam();
                    changeParam.setCalOrder(orderTO);
                    changeParam.setSubType(request.getSubDiscountType());
                    changeParam.setAfterChangeDiscounts(currentOrder.getDiscounts());
                    // Marks the result as a failed use so later steps can tell it apart from a
                    // real apply.
                    changeParam.setDiscountUseSuccess(false);
                    return new DiscountApplyResult.Builder().setDiscountChangeData(changeParam).build();
                } else {
                    // Any other throwable is wrapped and rethrown, so the stream ends in error and
                    // saveDiscount is not called.
                    throw new Exception(throwable);
                }
            }
        };
    }

    /**
     * 拆分商品
     * 数量大于1时拆分为count个数量为1的独立对象，称重商品的重量置为1
     *
     * @param goods 商品
     * @return List<IGoods> 拆分后的结果
     */
    public static List<IGoods> splitDiscountGoods(IGoods goods) {
        List<IGoods> list;
        // A null goods gives an immutable empty list.
        if (goods == null) {
            list = Collections.emptyList();
        } else if (goods.getCount() == 1) {
            list = Collections.singletonList(goods);
        } else {
            list = new ArrayList<>();

            // Makes one clone per unit: a count of 3 gives three clones, each with count 1 and, if
            // weighed, weight 1.0. A count of 0 or less gives an empty list.
            for (int i = 0; i < goods.getCount(); i++) {
                try {
                    IGoods t = goods.clone();
                    t.setCount(1);
                    if (t.isWeight()) {
                        t.setWeight(1.0);
                    }
                    list.add(t);
                } catch (CloneNotSupportedException e) {
                    Logger2.e(LOG_TAG, "splitDiscountGoods error ", e);
                }

            }
        }

        return list;
    }

    /**
     * 活动类型是否属于下列商品相关活动类型
     *
     * @param campaign 活动
     * @return true 属于 false 不属于
     */
    public static boolean isGoodsCampaign(ICampaign campaign) {
        // A null campaign or a null type counts as not goods-related.
        if (campaign == null || campaign.getCampaignType() == null) {
            return false;
        }

        // The set also holds three order-level full-amount types besides the goods types; the list
        // is rebuilt on each call.
        return Arrays.asList(CampaignType.GOODS_BUY_FREE, CampaignType.GOODS_NTH_DISCOUNT,
                CampaignType.GOODS_NTH_REDUCE, CampaignType.GOODS_NTH_SPECIAL,
                CampaignType.GOODS_FULL_ADDITION, CampaignType.GOODS_PACKAGE_REDUCE,
                CampaignType.GOODS_PACKAGE_DISCOUNT, CampaignType.GOODS_PACKAGE_SPECIAL,
				CampaignType.ORDER_FULL_FREE, CampaignType.ORDER_FULL_GOODS_REDUCE,
				CampaignType.ORDER_FULL_ADDITION).contains(campaign.getCampaignType());
    }

    /**
     * Builds the confirmation prompt shown before a custom discount changes the applied campaigns.
     * The prompt starts with an action word for the discount type and asks whether to continue.
     */
    public static String buildCustomDiscountMessage(CustomDiscountReq req) {
        String actionMsg ;

        // Reduce types map to the reduce wording, custom types to the discount wording, present
        // and free to their own words, and any other type to a generic word. A null type throws
        // here, because switching on a null enum is not allowed.
        switch (req.getType()) {
            case GOODS_REDUCE:
            case ORDER_REDUCE:
                actionMsg = "减免";
                break;
            case GOODS_CUSTOM:
            case ORDER_CUSTOM:
                actionMsg = "打折";
                break;
            case GOODS_PRESENT:
                actionMsg = "赠菜";
                break;
            case ORDER_FREE:
                actionMsg = "免单";
                break;
            default:
                actionMsg = "操作";
                break;
        }

        return actionMsg + "后将导致以下活动变化，是否继续？";
    }

    /**
     * A null campaign gives false; the three Nth-item types ask the campaign itself, and every
     * other type gives true.
     */
    public static boolean isSecondLevelCampaign(ICampaign campaign) {
        if (campaign == null) {
            return false;
        }
        //第N件折扣、减价和特价活动，由活动自身决定是否二级选菜
        if (campaign.getCampaignType() == CampaignType.GOODS_NTH_DISCOUNT
                || campaign.getCampaignType() == CampaignType.GOODS_NTH_REDUCE
                || campaign.getCampaignType() == CampaignType.GOODS_NTH_SPECIAL) {
            return campaign.shouldSelectInSecondLevel();
        }
        //其他的都是一级选菜活动
        return true;
    }

    /**
     * 上报优惠计算的过程耗时
     *
     * @param monitorContext 指标信息
     * @param times    埋点耗时信息
     */
    public static void reportDiscountCost(CampaignMonitorContext monitorContext,
                                          Map<String, Long> times) {
        // Adds up the predict and save phases plus the time since the save ended, then reports the
        // total.
        long predictCost = 0;
        long saveDiscountCost = 0;
        Map<String, Long> detailCost = new HashMap<>();
        long startCost = 0;
        // A missing or zero start time skips everything, logging too; times must be non-null, and
        // the stamps must be currentTimeMillis values.
        if (times.containsKey(START_DISCOUNT_KEY)) {
            startCost = times.get(START_DISCOUNT_KEY);
        }
        if (startCost != 0) {
            long finalCost = 0;
            if (times.containsKey(PREDICT_END_KEY)) {
                predictCost = times.get(PREDICT_END_KEY) - startCost;
                finalCost += predictCost;
                detailCost.put("predictCost", predictCost);
            }
            // The save phase starts at the confirm end if one is recorded, and at the predict end
            // if not. For start 1000, predict end 1300, confirm end 1500 and save end 1700,
            // predict is 300 and save is 200; the 200 between predict and confirm is not counted.
            if (times.containsKey(CONFIRM_END_KEY) && times.containsKey(SAVE_END_KEY)) {
                saveDiscountCost = times.get(SAVE_END_KEY) - times.get(CONFIRM_END_KEY);
                finalCost += saveDiscountCost;
                detailCost.put("saveDiscountCost", saveDiscountCost);
            } else if (times.containsKey(PREDICT_END_KEY) && times.containsKey(SAVE_END_KEY)) {
                saveDiscountCost = times.get(SAVE_END_KEY) - times.get(PREDICT_END_KEY);
                finalCost += saveDiscountCost;
                detailCost.put("saveDiscountCost", saveDiscountCost);
            }
            // The report is sent only when a save end exists. It adds the time since then, so with
            // now at 1750 the example above reports 300+200+50=550.
            if (times.containsKey(SAVE_END_KEY)) {
                finalCost += (System.currentTimeMillis() - times.get(SAVE_END_KEY));
                MonitorHelper.reportDiscountCost(monitorContext, finalCost, detailCost);
            }

            // Logged whenever a start time exists, even with no report; costs that were not
            // measured appear as 0.
            Logger2.info("DiscountOperate",
                    String.format("cost predictCost %d saveDiscountCost %d total %d",
                            predictCost, saveDiscountCost, finalCost));
        }
    }

    /**
     * Keys the caller uses in the times map for reportDiscountCost; each value is a millisecond
     * timestamp.
     */
    public static final String START_DISCOUNT_KEY = "start_discount";
    public static final String PREDICT_END_KEY = "predict_end";
    public static final String CONFIRM_END_KEY = "confirm_end";
    public static final String SAVE_END_KEY = "save_end";

    /**
     * 用于判断优惠是否已经变化，仅比较活动ID
     *
     * @param prevCampaignIds    旧优惠id
     * @param changedDiscountList 新优惠
     * @return true 使用了不同优惠 false使用了相同的优惠
     */
    public static boolean isDiscountIdsChanged(final List<Long> prevCampaignIds, List<IDiscount> changedDiscountList) {
        // An empty previous list always counts as a change, even when the new list is empty too.
        if (CollectionUtils2.isEmpty(prevCampaignIds)) {
            return true;
        }
        // Every discount must be an ICampaign, because DiscountToCampaignIdMapper casts it; the
        // result is collected into a Set of campaign ids.
        Set<Long> newAppliedCampaignIdSet = com.annimon.stream.Stream.ofNullable(changedDiscountList)
                .map(DiscountToCampaignIdMapper.getInstance())
                .collect(com.annimon.stream.Collectors.toSet());
        Set<Long> oldAppliedCampaignIdSet = Sets.newHashSet(prevCampaignIds);
        // Compares with Set.equals, so only the ids count, not their order or the discounts' other
        // fields.
        return !newAppliedCampaignIdSet.equals(oldAppliedCampaignIdSet);
    }
}
