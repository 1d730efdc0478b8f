/*
 * Builds the short promotion texts for the current order: an order-wide campaign summary,
 * purchase-limit warnings for single goods, buy-and-get-free counts, and the discount button
 * label. The order summary starts in getCampaignsForNotice, which falls back to the order's
 * timed-out campaigns when no current campaign is usable. It then groups the campaigns by use
 * state and hands them to buildOrderNotice or buildStateNotice, and both call
 * formatCampaignCountNotice when several campaigns are involved. Goods warnings go through
 * isCampaignApplicable, which filters out excluded campaigns and goods that do not match. It then
 * adds the new quantity to what the order already counts under the campaign and compares the sum
 * with the same-goods and per-order limits. The class holds no state and reads the current order
 * through DealOperations.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.business.discount.notice.CampaignNoticeFactory;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignParseFactory;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CampaignNoticeHelper {
    private static final String LOG_TAG = "CampaignNoticeHelper";

    private CampaignNoticeHelper() {
    }

    /**
     * 判断是否需要展示过期活动
     */

    public static boolean hasTimeOutCampaigns() {
        boolean result;
        // The order's timed-out campaigns are tested with UsedCampaignPredicate. When that test is
        // false, the answer falls back to the store-level timeout-notice switch.
        result = Stream.ofNullable(DealOperations.getOrderFacade().getCachedOrder().getTimeOutCampaigns()).anyMatch(UsedCampaignPredicate.getInstance());
        if (result) { // 过期活动中有已使用的，一定要提示
            return true;
        }
        return isDiscountNoticeEnabled();
    }

    public static boolean isDiscountNoticeEnabled() {
        // A missing config, or a missing timeout-campaign config, counts as disabled.
        return BusinessConfigProvider.getInstance().getConfig() != null
                && BusinessConfigProvider.getInstance().getConfig().getTimeoutCampaignConfig() != null
                && BusinessConfigProvider.getInstance().getConfig().getTimeoutCampaignConfig().isEnabled();
    }


    private static List<ICampaign> getCampaignsForNotice() {

        Order order = DealOperations.getOrderFacade().getCachedOrder();
        if (order == null) {
            return new ArrayList<ICampaign>();
        }
        List<ICampaign> campaignList = order.getCampaignList();
        // 没有可用活动时，改为展示过期活动
        if (Stream.ofNullable(campaignList).filter(AvailableCampaignPredicate.getInstance()).toList().isEmpty() && hasTimeOutCampaigns()) {
            // The switch to timed-out campaigns happens only when filtering the current campaigns
            // with AvailableCampaignPredicate leaves nothing and hasTimeOutCampaigns returns true.
            campaignList = order.getTimeOutCampaigns();
            if (!isDiscountNoticeEnabled()) { // 未开启过期提示时只保留已使用的活动
                // With the timeout notice switched off, only timed-out campaigns in USED state are
                // kept for the summary.
                campaignList = Stream.ofNullable(campaignList).filter(UsedStatePredicate.getInstance()).toList();
            }
        }
        return campaignList;
    }

    /**
     * 此方法为所有订单优惠的提示语
     */
    public static String getOrderDiscountNotice() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        boolean isModifyOrder = (order != null && order.isModifyScanQrCodeOrder()); // 是否修改订单
        String notice;
        List<ICampaign> campaignList = getCampaignsForNotice();
        if (CollectionUtils2.isEmpty((Collection<?>) campaignList)) { //活动为空
            return "";
        }
        // The first campaign alone decides which builder runs. After the fallback in
        // getCampaignsForNotice, this list is the order's timed-out list.
        boolean isTimeout = campaignList.get(0).getCampaignTimeState() == CampaignTimeState.TIMEOUT;
        // 活动根据状态分组
        Map<DiscountUseStateEnum, List<ICampaign>> stateCampaignMap = (Map<DiscountUseStateEnum, List<ICampaign>>) (Map) Stream.ofNullable(campaignList)
                .groupBy(new Function<ICampaign, DiscountUseStateEnum>() {
                    @Override
                    public DiscountUseStateEnum apply(ICampaign iCampaign) {
                        return iCampaign.getState();
                    }
                }).collect(Collectors.toMap(GroupCodeInputEventConsumer.getInstance(), GroupCodeScanEventConsumer.getInstance()));
        if (!isTimeout) {//非过期活动 构建活动提示语
            notice = buildOrderNotice(stateCampaignMap);
        } else {//过期活动构建提示语
            notice = buildStateNotice(stateCampaignMap);
        }
        // For a modified scan-code order, any non-empty notice is replaced with the not-supported
        // text. An empty notice stays empty.
        if (!StringUtils2.isEmpty((CharSequence) notice) && isModifyOrder) { // 修改订单处理
            notice = "暂不支持修改优惠";
        }
        Logger2.infoWithParams(LOG_TAG, "getOrderDiscountNotice ", notice);
        return notice;
    }

    private static String buildOrderNotice(Map<DiscountUseStateEnum, List<ICampaign>> stateCampaignMap) {
        // A state with no group is treated as an empty list, so the size arithmetic below never
        // meets null.
        List<ICampaign> usedlist = stateCampaignMap.containsKey(DiscountUseStateEnum.USED) ? stateCampaignMap.get(DiscountUseStateEnum.USED) : new ArrayList<ICampaign>();
        List<ICampaign> unusedlist = stateCampaignMap.containsKey(DiscountUseStateEnum.UNUSED) ? stateCampaignMap.get(DiscountUseStateEnum.UNUSED) : new ArrayList<ICampaign>();
        List<ICampaign> unavailableList = stateCampaignMap.containsKey(DiscountUseStateEnum.UNAVAILABLE) ? stateCampaignMap.get(DiscountUseStateEnum.UNAVAILABLE) : new ArrayList<ICampaign>();
        int usedSize = usedlist.size(); // 已使用数目
        int unusedSize = unusedlist.size(); // 未使用数目
        int unavailableSize = unavailableList.size();// 不可使用数目
        String notice = "";
        // Unavailable campaigns never decide which branch runs; they are only added to the shown
        // total. Example: 1 used, 2 unused and 1 unavailable give size 3, so the text reads 4
        // available and 1 in effect. With size 0 the result is "" even when unavailable campaigns
        // exist.
        int size = usedSize + unusedSize; //已使用的活动数+可能使用的数量  == 该值为1 说明只有一个活动限制了优惠
        if (size > 1) {
            notice = formatCampaignCountNotice(usedSize, size + unavailableSize); // 兜底文案
        } else if (size == 1) {
            // When exactly one campaign counts, a used one wins over an unused one. Its wording
            // comes from the type-specific text in CampaignNoticeFactory.
            ICampaign campaign = usedSize == 1 ? usedlist.get(0) : unusedlist.get(0);
            notice = CampaignNoticeFactory.getNoticeText(campaign);
        }
        return notice;
    }

    /**
     * 过期活动构建提示语
     *
     * @param stateCampaignMap 按状态分组的活动
     * @return 提示语
     */
    public static String buildStateNotice(Map<DiscountUseStateEnum, List<ICampaign>> stateCampaignMap) {
        // Unavailable campaigns are ignored for timed-out lists. No used campaign gives the
        // generic hint. A single campaign that is used gives "已参与" followed by its title. Two or
        // more campaigns with at least one used give the count text, for example used 2 of 3 gives
        // 3 available and 2 in effect. No used or unused campaigns give "".
        List<ICampaign> usedlist = stateCampaignMap.containsKey(DiscountUseStateEnum.USED) ? stateCampaignMap.get(DiscountUseStateEnum.USED) : new ArrayList<ICampaign>();
        List<ICampaign> unusedlist = stateCampaignMap.containsKey(DiscountUseStateEnum.UNUSED) ? stateCampaignMap.get(DiscountUseStateEnum.UNUSED) : new ArrayList<ICampaign>();
        int usedSize = usedlist.size();
        int unusedSize = unusedlist.size();
        int size = usedSize + unusedSize;
        String notice;
        if (usedSize == 0 && size > 0) {//没有已使用的活动，提示可参与已过期活动
            notice = "可参与“今日已过期”的促销";
        } else if (usedSize == size && usedSize == 1) {//有1个活动
            notice = "已参与" + usedlist.get(0).getDiscountTitle();
        } else if (usedSize >= 1 && size > 1) {
            notice = formatCampaignCountNotice(usedSize, size);
        } else {
            notice = "";
        }
        return notice;
    }

    /**
     * 格式化已参与与可参与的活动数目
     *
     * @param usedSize   已参与的数目
     * @param activeSize 全部活动数目
     * @return 活动数目提示语
     */
    public static String formatCampaignCountNotice(int usedSize, int activeSize) {
        // The in-effect part is added only when usedSize is positive. The numbers are formatted
        // with the device's default locale.
        if (usedSize > 0) {
            return String.format(Locale.getDefault(), "可参与活动%d项，已生效%d项", activeSize, usedSize);
        } else {
            return String.format(Locale.getDefault(), "可参与活动%d项", activeSize);
        }
    }

    private static AbstractCampaign findLimitedCampaign(Order order, String itemId) {

        AbstractCampaign campaign = null;
        // The function returns null when the order has no discounts, the item id is empty, the
        // goods are not in the order, or the goods already carry a discount.
        if (CollectionUtils2.isEmpty((Collection<?>) order.getDiscounts()) || StringUtils2.isEmpty((CharSequence) itemId)) {
            return campaign;
        }

        IGoods goods = order.getGoods(itemId);
        if (goods == null || goods.isDiscount()) {
            return campaign;
        }

        // It walks the discounts in order and returns the rule of the first campaign detail that
        // has a purchase limit and would be exceeded by the goods' whole quantity.
        for (OrderDiscount discount : order.getDiscounts()) {
            if (discount.getCampaignDetail() instanceof AbstractCampaignDetail) {
                AbstractCampaignDetail detail = (AbstractCampaignDetail) discount.getCampaignDetail();
                if (detail != null && detail.getCampaignRule() != null
                        && detail.getCampaignRule().hasPurchaseLimit()) {
                    campaign = detail.getCampaignRule();
                    // The goods' own count is added on top of the quantity the order already
                    // counts under this campaign.
                    if (isCampaignApplicable(campaign, order, goods, goods.getCount())) {
                        return campaign;
                    }
                }
            }
        }
        return null;
    }

    private static boolean isCampaignAvailableAtCheckTime(AbstractCampaign campaign) {
        // Only ORDER_TIME campaigns are checked against the current time from TimeManager. Every
        // other execution type counts as available.
        if (campaign.getExecutionType() != null && campaign.getExecutionType() == ExecutionType.ORDER_TIME.getValue()) {
            return campaign.isAvailableWhenCheckTime(new Date(TimeManager.getInstance().currentTimeMillis()));
        }
        return true;
    }

    /**
     * 获取限制提示语
     */

    public static String buildPurchaseLimitNotice(AbstractCampaign campaign, String goodsName) {
        // A campaign without a purchase limit gives "". Otherwise the type-specific notice words
        // the per-order and same-goods limits together with the goods name.
        String notice = "";
        if (campaign.getPurchaseLimit() != null) {
            PurchaseLimit limit = campaign.getPurchaseLimit();
            notice = CampaignNoticeFactory.getNotice(CampaignType.valueOf(campaign.getCampaignType())).formatLimit(limit.getGoodsCountForOrder(), limit.getGoodsCountForSame(), goodsName);
        }
        return notice;
    }

    public static String buildCampaignNotice(ICampaign campaign, long skuID, String goodsName) {
        return CampaignNoticeFactory.getNotice(campaign.getCampaignType()).describeLimit(campaign, skuID, goodsName);
    }

    /**
     * 单个菜品添加提示语
     *
     * @param order      订单
     * @param goodsModel 菜品详情
     * @return 提示语
     */
    public static String getGoodsDiscountNotice(Order order, IGoods goodsModel) {
        // No limiting campaign gives "" here, while getUsedDiscountNotice returns null in the same
        // case.
        AbstractCampaign campaign = findLimitedCampaign(order, goodsModel.getUUID());
        return campaign != null ? buildPurchaseLimitNotice(campaign, goodsModel.getName()) : "";
    }


    private static boolean isCampaignApplicable(AbstractCampaign campaign, Order order, IGoods goods, int count) {
        // A true result means adding count would go beyond a purchase limit; false covers excluded
        // campaigns, goods that do not match, and campaigns with no limit.
        if (isCampaignExcluded(campaign)) {
            return false;
        }

        if (!isGoodsMatchingCampaign(campaign, goods)) {
            return false;
        }

        PurchaseLimit purchaseLimit = campaign.getPurchaseLimit();

        // A missing or unparseable limit becomes Integer.MAX_VALUE, and the next lines also treat
        // 0 as unlimited, so MAX_VALUE means no limit below.
        int orderLimit = NumberUtils.toInt(purchaseLimit.getGoodsCountForOrder(), Integer.MAX_VALUE); //订单限定数量
        int skuLimit = NumberUtils.toInt(purchaseLimit.getGoodsCountForSame(), Integer.MAX_VALUE); // 同款限量

        // 0 视为不限量
        orderLimit = orderLimit == 0 ? Integer.MAX_VALUE : orderLimit; //订单限定数量
        skuLimit = skuLimit == 0 ? Integer.MAX_VALUE : skuLimit; // 同款限量

        // When both limits are set, the same-goods check runs first and the per-order check runs
        // only if that one passes. Example: same-goods limit 2, one unit of this sku already
        // counted, count 2; 2 < 3, so the result is true.
        if (skuLimit != Integer.MAX_VALUE && orderLimit != Integer.MAX_VALUE) {
            boolean isSkuEnough = isWithinSameGoodsLimit(order, skuLimit, campaign, goods, count);
            if (isSkuEnough) {//同款数量超出上限
                return true;
            }
            return isWithinOrderLimit(order, orderLimit, campaign, count);
        } else if (skuLimit != Integer.MAX_VALUE) {
            return isWithinSameGoodsLimit(order, skuLimit, campaign, goods, count);
        } else if (orderLimit != Integer.MAX_VALUE) {
            return isWithinOrderLimit(order, orderLimit, campaign, count);
        }
        return false;
    }

    /**
     * 获取订单菜品使用活动优惠提示语
     *
     * @param order   订单
     * @param goods   菜品详情
     * @param changed 已选中的数量
     * @return 提示语
     */
    public static String getUsedDiscountNotice(Order order, IGoods goods, int changed) {
        // A negative change returns null. Only zero or positive changes are checked.
        if (changed >= 0) {
            // Union orders look up the discount by the first uuid in the goods' union list, not by
            // the goods' own uuid.
            OrderDiscount discount = order.getGoodsUsedDiscount(order.isUnionOrder() ? goods.getUnionsUUidList().get(0) : goods.getUUID());
            if (discount != null && discount.getCampaignDetail() instanceof AbstractCampaignDetail) {
                AbstractCampaign campaign = CampaignParseFactory.getCampaign((AbstractCampaignDetail) discount.getCampaignDetail());

                //处理非限量套餐
                if (isCampaignExcluded(campaign)) {
                    return null;
                }

                // The checked quantity is the changed amount, not the goods' whole count as in
                // findLimitedCampaign.
                if (isCampaignApplicable(campaign, order, goods, changed)) {
                    return buildPurchaseLimitNotice(campaign, goods.getName()); // 构建限制提示语
                }
                return null;
            }
        } else {
            return null;
        }
        return null;
    }

    private static boolean isCampaignExcluded(AbstractCampaign campaign) { // 是否排除
        // A campaign is excluded when it has no purchase limit, when its type is excluded for
        // campaigns by DealConfigProvider, or when it is not available at the current time.
        return (!campaign.hasPurchaseLimit() ||
                DealConfigProvider.isExcludedType(DiscountMode.CAMPAIGN, campaign.getCampaignType()) ||
                !isCampaignAvailableAtCheckTime(campaign));
    }

    private static boolean isWithinSameGoodsLimit(Order order, int limit, AbstractCampaign campaign, IGoods goods, int count) { // 同款限量
        // The comparison is strict, so reaching the limit exactly does not count as over it.
        // Example: limit 3, 1 already counted, count 2; 3 < 3 is false.
        return limit < (countSkuInCampaign(order, campaign.getCampaignId(), goods.getSkuId()) + count);
    }

    private static boolean isWithinOrderLimit(Order order, int limit, AbstractCampaign campaign, int count) { // 订单限量
        // All goods counted under this campaign id across every order discount are summed,
        // whatever their sku.
        return (countCampaignGoods(order.getDiscounts(), campaign.getCampaignId()) + count) > limit;
    }


    /**
     * 判断菜品是否与限购活动配置匹配
     *
     * @param campaign 活动
     * @param goods    菜品
     * @return 是否匹配
     */
    private static boolean isGoodsMatchingCampaign(AbstractCampaign campaign, IGoods goods) {
        // Weighed goods and goods priced at the time of sale never match, so they never receive a
        // limit warning.
        if (goods.isWeight() || goods.isTimePriceGoods()) { // 称重、时价商品不匹配
            return false;
        }

        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setSkuId(goods.getSkuId());
        goodsInfo.setCateId(goods.getCateId());
        goodsInfo.setSpuId(goods.getSpuId());

        if (campaign instanceof GoodsSpecialCampaign) { // 特价活动
            GoodsSpecialCampaign specialCampaign = (GoodsSpecialCampaign) campaign;
            Map<Long, Long> specialGoods = specialCampaign.mapSpecialSkuIdPrice();
            // A sku with no special price defaults to 0 and passes this check. Example: special
            // 1800 against price 2000 continues; special 2000 against price 2000 is rejected.
            Long activityPrice = NumberUtils.toLong(specialGoods.get(goods.getSkuId()), 0L);
            if (activityPrice >= goods.getPrice()) { // 特价不低于原价时不匹配
                return false;
            }
        }

        return campaign.hasPurchaseLimit() && campaign.isGoodsMatchCampaign(goodsInfo);
    }

    public static Integer getRemainingPurchaseCount(ICampaign campaign, long goodsCount) {
        AbstractCampaign abstractCampaign = campaign.getCampaign();

        if (abstractCampaign == null) {
            return null;
        }

        PurchaseLimit purchaseLimit = abstractCampaign.getPurchaseLimit();
        // A null purchase limit, or a limit of 0, counts as unlimited, as in isCampaignApplicable.
        int orderLimit = purchaseLimit != null ? NumberUtils.toInt(purchaseLimit.getGoodsCountForOrder(), Integer.MAX_VALUE) : Integer.MAX_VALUE; //订单限定数量
        // The same-goods limit comes from the type-specific notice for this campaign type, based
        // on goodsCount.
        int skuLimit = getCampaignCountLimit(campaign, goodsCount, Integer.MAX_VALUE); // 同款限量

        orderLimit = orderLimit == 0 ? Integer.MAX_VALUE : orderLimit; //订单限定数量
        skuLimit = skuLimit == 0 ? Integer.MAX_VALUE : skuLimit; // 同款限量

        // The result is the tighter of the two limits; nothing already used is subtracted.
        // Example: order limit 5 and same-goods limit 3 give 3. Neither limit set gives null.
        int applds = Math.min(orderLimit, skuLimit);

        return applds != Integer.MAX_VALUE ? applds : null;
    }

    public static boolean isGoodsEligible(ICampaign campaign, GoodsSpecs goods) {
        if (campaign == null || campaign.getCampaign() == null || goods == null) {
            return false;
        }

        // Addition campaigns only need the goods to match. Other campaigns must also be
        // goods-limited, which is checked before matching.
        if (campaign.getCampaign() instanceof GoodsAdditionCampaign) {
            return campaign.isGoodsMatchCampaign(goods); // 加购
        } else if (campaign.isCampaignLimitGoods() && campaign.isGoodsMatchCampaign(goods)) {
            return true; // 限定折扣
        }

        return false;
    }

    public static int getCampaignCountLimit(ICampaign iCampaign, long count, int defaultValue) {
        // This delegates to the notice handler for the campaign's type; getCampaignValue below
        // works the same way.
        return CampaignNoticeFactory.getNotice(iCampaign.getCampaignType()).getMaxSkuCount(iCampaign, count, defaultValue);
    }


    public static Long getCampaignValue(ICampaign iCampaign, long skuId) {
        return CampaignNoticeFactory.getNotice(iCampaign.getCampaignType()).getRuleValue(iCampaign, skuId);
    }

    public static int countCampaignGoods(List<OrderDiscount> discounts, long campaignId) {
        int count = 0;
        // Each detail bean adds its discountCount, and weighed goods add 0, so the result is a
        // number of discounted units, not a number of lines.
        if (!CollectionUtils2.isEmpty((Collection<?>) discounts)) {
            List<GoodsDetailBean> list = new ArrayList<>();
            for (OrderDiscount discount : discounts) {
                if (discount.getCampaignDetail() instanceof AbstractCampaignDetail) { // 判断是否是活动
                    if (discount.getCampaignId() == campaignId) { // 菜品是否在活动中
                        List<GoodsDetailBean> goodsDetailBeans = CampaignParseFactory.getCampaignAdditionGoodsBean(
                                (AbstractCampaignDetail) discount.getCampaignDetail());  //拿到满足活动的菜品列表
                        if (!CollectionUtils2.isEmpty((Collection<?>) goodsDetailBeans)) {
                            list.addAll(goodsDetailBeans);// 放入满足折扣的菜品列表
                        }
                    }
                }
            }
            if (!CollectionUtils2.isEmpty((Collection<?>) list)) { // 满足折扣的列表不为空，进行统计数量
                for (GoodsDetailBean goodsDetailBean : list) {
                    count += goodsDetailBean.getIsWeight() ? 0 : goodsDetailBean.getDiscountCount();
                }
            }
        }
        return count;
    }

    public static int countSkuInCampaign(Order order, long campaignId, long skuId) {
        int count = 0;
        List<OrderDiscount> discounts = order.getDiscounts();
        if (!CollectionUtils2.isEmpty((Collection<?>) discounts)) {

            List<GoodsDetailBean> goodsDetailBeanList = new ArrayList<>();
            for (OrderDiscount discount : discounts) {
                if (discount.getCampaignDetail() instanceof AbstractCampaignDetail) {
                    if (discount.getCampaignId() == campaignId) {
                        List<GoodsDetailBean> goodsDetailBeans = CampaignParseFactory.getCampaignAdditionGoodsBean(
                                (AbstractCampaignDetail) discount.getCampaignDetail());
                        if (!CollectionUtils2.isEmpty((Collection<?>) goodsDetailBeans)) {
                            goodsDetailBeanList.addAll(goodsDetailBeans);
                        }
                    }
                }
            }
            // Unlike countCampaignGoods, this sums each matched goods line's whole order count,
            // not the discounted count. Union orders are flattened first so that goods in
            // sub-orders are found by their goods number.
            if (!CollectionUtils2.isEmpty((Collection<?>) goodsDetailBeanList)) {
                Map<String, IGoods> goodsMap = order.getGoodsMap();
                if (order.isUnionOrder()) {
                    goodsMap = GoodsUtils.flatUnionGoodsMap(goodsMap);
                }
                for (GoodsDetailBean goodsDetailBean : goodsDetailBeanList) {
                    IGoods goodsModel = goodsMap.get(goodsDetailBean.getGoodsNo());
                    if (goodsModel != null) {
                        // Only lines of the requested sku that are not weighed count. Beans whose
                        // goods number is not in the map are skipped.
                        count += goodsModel.getSkuId() == skuId && !goodsModel.isWeight() ?
                                goodsModel.getCount() : 0;
                    }
                }
            }
        }
        return count;
    }

    public static String getDiscountButtonText(boolean isDiscountViewMode) {
        // View mode always shows the view label. Otherwise the label depends on whether any
        // discount is already used.
        return isDiscountViewMode ? "查看优惠" : (countUsedDiscounts() > 0 ? "修改优惠" : "选择优惠");
    }

    /**
     * 已使用优惠计数
     */
    public static int countUsedDiscounts() {
        int used = 0;
        // The count comes from the discount manager's list, not from the order's discounts, and
        // includes only entries in USED state.
        List<IDiscount> discountList = DealOperations.getDiscountManager().getDiscounts();

        if (!CollectionUtils2.isEmpty((Collection<?>) discountList)) {
            for (IDiscount discount : discountList) {
                used += discount.getState() == DiscountUseStateEnum.USED ? 1 : 0;
            }
        }
        return used;
    }

    public static String buildGiftNotice(AbstractCampaign campaign, String skuGoodsName, int current, int limit) {
        String notice = "";
        // Only buy-and-get-free campaigns with a present limit get a notice; every other case
        // returns "".
        if (campaign == null || !(campaign instanceof GoodsBuyFreeCampaign) || !((GoodsBuyFreeCampaign) campaign).isLimitPresent()) {
            return notice;
        }

        GoodsBuyFreeCampaign buyFreeCampaign = (GoodsBuyFreeCampaign) campaign;
        // The units bought are the ceiling of threshold times current divided by presentCount, and
        // never less than the threshold. Example: threshold 3, present 2, current 3 gives 9/2 = 4
        // with remainder 1, so 5. Threshold 3, present 1, current 0 gives 0, raised to 3.
        int buyCount = buyFreeCampaign.getCountThreshold() * current / buyFreeCampaign.getPresentCount();
        if (buyFreeCampaign.getCountThreshold() * current % buyFreeCampaign.getPresentCount() != 0) {
            buyCount += 1;
        }
        buyCount = Math.max(buyCount, buyFreeCampaign.getCountThreshold());
        if (skuGoodsName == null) {
            notice = String.format("已买%d份，最多可赠送%d份", buyCount, limit);
        } else {
            notice = String.format("已买%d份%s，最多可赠送%d份%s", buyCount, skuGoodsName, limit, skuGoodsName);
        }
        return notice;
    }

}
