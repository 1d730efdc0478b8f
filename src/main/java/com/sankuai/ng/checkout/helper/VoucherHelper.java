/*
 * Turns a voucher payment configuration into an order pay rule and asks OrderPayUtil how many such
 * vouchers the order can use. The VOUCHER form type builds a cash rule from getPaymentType();
 * every other form type builds a dish rule from getScene(). Either rule switches to a feeding
 * variant with a child-goods rule when the item type is SIDE. Separately, getVoucherTip builds a
 * title and description explaining why a voucher cannot be used, choosing a dish or feeding tip
 * through isSideDish. It resolves SKU IDs to goods names through GoodsPriceUtils2, and the feeding
 * tip also reads the current order from DealOperations.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.config.sdk.business.OddmentConfig;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.pay.ItemScopeRule;
import com.sankuai.ng.config.sdk.pay.ItemScopeType;
import com.sankuai.ng.config.sdk.pay.ItemTypeEnum;
import com.sankuai.ng.config.sdk.pay.PayDiscountConfig;
import com.sankuai.ng.config.sdk.pay.PayItemDetail;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.ng.config.sdk.pay.DiscountRule;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId;
import com.sankuai.sjst.rms.ls.order.bo.TimeLimitRule;
import com.sankuai.sjst.rms.ls.order.bo.VoucherPayLimitRule;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumParm;
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 折扣券helper
 */
public final class VoucherHelper {

    private static final String TAG = "VoucherHelper";

    private VoucherHelper() {

    }

    /**
     * Passes version 0, which leaves the param's POS version unset.
     */
    public static VoucherPayAvailableNumResult computeAvailableNum(PaymentConfig paymentConfig, Order order) {
        return computeAvailableNum(paymentConfig, order, 0);
    }

    /**
     * Returns null when the config has no voucher info, or when the sub-config its rule builder
     * needs is missing; otherwise returns whatever OrderPayUtil computes.
     */
    public static VoucherPayAvailableNumResult computeAvailableNum(PaymentConfig paymentConfig, Order order, int version) {
        VoucherPayAvailableNumResult result = null;
        PayDiscountConfig payDiscountConfig = paymentConfig.getVoucherInfo();
        // 线下券
        if (payDiscountConfig != null) {
            // 线下券规则
            AbstractOrderPayRule rule;
            if (paymentConfig.getFormType() == PaymentFormType.VOUCHER) {
                if (payDiscountConfig.getPaymentType() == null
                        || payDiscountConfig.getPaymentType().getScopeType() == null) {
                    //非法券
                    Logger2.error(TAG, "[method = onRun] voucher is null");
                    // buildCashVoucherRule and getItemScopeType dereference both the payment type
                    // and its scope type, so a config missing either is rejected here.
                    return null;
                }
                rule = buildCashVoucherRule(paymentConfig, payDiscountConfig);
            } else {
                // The dish path reads everything from the scene, so a missing scene ends the
                // computation early.
                if (payDiscountConfig.getScene() == null) {
                    Logger2.error(TAG, "[method = onRun] goodsCoupon is null");
                    return null;
                }
                rule = buildDishVoucherRule(paymentConfig, payDiscountConfig);
            }
            VoucherPayAvailableNumParm parm = new VoucherPayAvailableNumParm();
            parm.setOrder(order);
            parm.setOrderPayRule(rule);
            // Only a positive version is set, so callers without a version leave the param's own
            // default in place.
            if (version > 0) {
                parm.setPosVersion(version);
            }
            // Auto-oddment settings are copied only when both the business config and its oddment
            // config exist; otherwise the param keeps its defaults.
            BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
            if (businessConfig != null) {
                OddmentConfig oddmentConfig = businessConfig.getOddmentConfig();
                if (oddmentConfig != null) {
                    parm.setAutoOddmentPayType(oddmentConfig.getPaymentType());
                    parm.setAutoOddmentType(oddmentConfig.getOddmentType());
                }
            }
            // The monitor report is made before the computation, with the fully built param.
            CalculateMonitorHelper.reportVoucherBegin(paymentConfig,order.orderId, parm);
            result = OrderPayUtil.computeVoucherPayAvailableNum(parm);
        }
        return result;
    }

    /**
     * 配置线下券
     */
    private static OfflineVoucherCashPayRule buildCashVoucherRule(PaymentConfig paymentConfig, PayDiscountConfig payDiscountConfig) {
        ItemTypeEnum itemTypeEnum = payDiscountConfig.getPaymentType().getItemType();
        ItemScopeRule itemScopeRule = payDiscountConfig.getPaymentType();
        OfflineVoucherCashPayRule voucherRule = new OfflineVoucherCashPayRule();
        voucherRule.setDealValue(itemScopeRule.getId());
        voucherRule.setVoucherIncome(payDiscountConfig.getFaceValue());
        voucherRule.setPayDetailType(PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType());
        voucherRule.setLimitRule(buildLimitRule(paymentConfig));
        return itemTypeEnum == ItemTypeEnum.SIDE ? fillFeedingCashVoucherRule(itemScopeRule, voucherRule, paymentConfig)
                : fillCashVoucherRule(itemScopeRule, voucherRule, paymentConfig);
    }

    private static OfflineVoucherCashPayRule fillCashVoucherRule(ItemScopeRule itemScopeRule, OfflineVoucherCashPayRule voucherRule,
            PaymentConfig paymentConfig) {
        ItemScopeType itemScopeType = getItemScopeType(paymentConfig);
        // The scope type's type code goes through mapBlackOrWhite; included IDs are tagged NORMAL
        // and excluded IDs COMBO by buildSkuIds.
        voucherRule.setBlackOrWhite(mapBlackOrWhite(itemScopeType.getType()));
        voucherRule.setDiscountGoodsType(GoodsTypeEnum.NORMAL.getType());
        voucherRule.setOrderGoodsSkuIds(buildSkuIds(itemScopeRule.getIncludedIds(),itemScopeRule.getExcludedIds()));
        return voucherRule;
    }

    private static OfflineVoucherCashPayRule fillFeedingCashVoucherRule(ItemScopeRule itemScopeRule, OfflineVoucherCashPayRule voucherRule,
            PaymentConfig paymentConfig) {
        // For feeding vouchers the outer rule uses the limit IDs and limit count, marking its
        // discount goods type FEEDING. The picked IDs and the scope type go into the child rule
        // below.
        voucherRule.setBlackOrWhite(mapBlackOrWhite(itemScopeRule.getLimitCount().intValue()));
        voucherRule.setDiscountGoodsType(GoodsTypeEnum.FEEDING.getType());
        voucherRule.setOrderGoodsSkuIds(buildSkuIds(itemScopeRule.getLimitIds(), Collections.emptyList()));
        /**
         * 构建子品规则
         */
        OfflineVoucherCashPayRule childGoodsRule = new OfflineVoucherCashPayRule();
        ItemScopeType itemScopeType = getItemScopeType(paymentConfig);
        childGoodsRule.setBlackOrWhite(mapBlackOrWhite(itemScopeType.getType()));
        List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(itemScopeRule.getPickedIds())) {
            for (Long id : itemScopeRule.getPickedIds()) {
                // Keeps zero and positive IDs and drops null and negative ones, matching
                // buildSkuIds.
                if (id != null && id >= 0) {
                    OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
                    orderGoodsSkuId.setGoodsType(GoodsTypeEnum.FEEDING.getType());
                    orderGoodsSkuId.setSkuId(id);
                    orderGoodsSkuIds.add(orderGoodsSkuId);
                }
            }
        }
        childGoodsRule.setOrderGoodsSkuIds(orderGoodsSkuIds);
        voucherRule.setChildGoodsRule(childGoodsRule);

        return voucherRule;
    }

    /**
     * 配置商品券
     */
    private static OfflineVoucherDishPayRule buildDishVoucherRule(PaymentConfig paymentConfig, PayDiscountConfig payDiscountConfig) {
        ItemTypeEnum itemTypeEnum = payDiscountConfig.getScene().getItemType();
        PayItemDetail payItemDetail = payDiscountConfig.getScene();
        OfflineVoucherDishPayRule voucherRule = new OfflineVoucherDishPayRule();
        voucherRule.setVoucherIncome(payDiscountConfig.getFaceValue());
        voucherRule.setPayDetailType(PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType());
        voucherRule.setLimitRule(buildLimitRule(paymentConfig));
        return itemTypeEnum == ItemTypeEnum.SIDE ? fillFeedingDishVoucherRule(payItemDetail, voucherRule)
                : fillDishVoucherRule(payItemDetail, voucherRule);
    }

    private static OfflineVoucherDishPayRule fillDishVoucherRule(PayItemDetail payItemDetail, OfflineVoucherDishPayRule voucherRule) {
        voucherRule.setDiscountGoodsType(GoodsTypeEnum.NORMAL.getType());
        // 2 is the value mapBlackOrWhite gives for type 2, written directly here.
        voucherRule.setBlackOrWhite(2);
        final long id = payItemDetail.getId();
        final long minQuantity = payItemDetail.getMinQuantity();
        List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
        if (id > 0) {
            OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
            orderGoodsSkuId.setGoodsType(GoodsTypeEnum.NORMAL.getType());
            orderGoodsSkuId.setSkuId(id);
            orderGoodsSkuIds.add(orderGoodsSkuId);
        }
        // The getMinQuantity value is stored as a COMBO SKU ID, just as buildDishTip adds it to
        // the names lookup. Both values must be positive to be included, so zero gives an empty
        // list.
        if (minQuantity > 0) {
            OrderGoodsSkuId comboSkuId = new OrderGoodsSkuId();
            comboSkuId.setGoodsType(GoodsTypeEnum.COMBO.getType());
            comboSkuId.setSkuId(minQuantity);
            orderGoodsSkuIds.add(comboSkuId);
        }
        voucherRule.setOrderGoodsSkuIds(orderGoodsSkuIds);
        return voucherRule;
    }

    private static OfflineVoucherDishPayRule fillFeedingDishVoucherRule(PayItemDetail payItemDetail, OfflineVoucherDishPayRule voucherRule) {
        voucherRule.setDiscountGoodsType(GoodsTypeEnum.FEEDING.getType());
        // The priority value is mapped like a scope type, and the target IDs become NORMAL
        // entries.
        voucherRule.setBlackOrWhite(mapBlackOrWhite(payItemDetail.getPriority().intValue()));
        voucherRule.setOrderGoodsSkuIds(buildSkuIds(payItemDetail.getTargetIds(),Collections.emptyList()));

        /**
         * 构建子品规则
         */
        OfflineVoucherDishPayRule childGoodsRule = new OfflineVoucherDishPayRule();
        List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
        Long parentId = payItemDetail.getParentId();
        // A null parent ID leaves the child rule with an empty SKU list, while its blackOrWhite is
        // still fixed at 2.
        if (parentId != null) {
            OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
            orderGoodsSkuId.setGoodsType(GoodsTypeEnum.FEEDING.getType());
            orderGoodsSkuId.setSkuId(parentId);
            orderGoodsSkuIds.add(orderGoodsSkuId);
        }
        childGoodsRule.setOrderGoodsSkuIds(orderGoodsSkuIds);
        childGoodsRule.setBlackOrWhite(2);
        voucherRule.setChildGoodsRule(childGoodsRule);

        return voucherRule;
    }

    /**
     * Never returns null. Null or empty inputs simply add nothing, and NORMAL entries always come
     * before COMBO entries. Example: ([5, null, -1], [0]) gives NORMAL 5 then COMBO 0.
     */
    private static List<OrderGoodsSkuId> buildSkuIds(List<Long> normalSkuIds, List<Long> combSkuIds) {
        List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(normalSkuIds)) {
            for (Long id : normalSkuIds) {
                if (id != null && id >= 0) {
                    OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
                    orderGoodsSkuId.setGoodsType(GoodsTypeEnum.NORMAL.getType());
                    orderGoodsSkuId.setSkuId(id);
                    orderGoodsSkuIds.add(orderGoodsSkuId);
                }
            }
        }
        if (!CollectionUtils2.isEmpty(combSkuIds)) {
            for (Long id : combSkuIds) {
                if (id != null && id >= 0) {
                    OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
                    orderGoodsSkuId.setGoodsType(GoodsTypeEnum.COMBO.getType());
                    orderGoodsSkuId.setSkuId(id);
                    orderGoodsSkuIds.add(orderGoodsSkuId);
                }
            }
        }
        return orderGoodsSkuIds;
    }

    /**
     * 将配置中的范围值转换成规则计算使用的值：1→0，2→2，3→1，其余→0
     */
    private static int mapBlackOrWhite(int type) {
        // Starting at 0 makes case 1 and the default return the same value, so any unlisted type,
        // such as 4, behaves like type 1.
        int value = 0;
        switch (type) {
            case 1:
                value = 0;
                break;
            case 2:
                value = 2;
                break;
            case 3:
                value = 1;
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * 构建使用限制规则
     */
    private static VoucherPayLimitRule buildLimitRule(PaymentConfig paymentConfig) {
        // With no voucher info the returned rule is empty, with no time limit, threshold or
        // payment number set.
        PayDiscountConfig payDiscountConfig = paymentConfig.getVoucherInfo();
        VoucherPayLimitRule voucherPayLimitRule = new VoucherPayLimitRule();

        if (payDiscountConfig != null) {
            DiscountRule useLimitRule = payDiscountConfig.getRule();
            TimeLimitRule timeLimitRule = new TimeLimitRule();
            timeLimitRule.setStartDate(payDiscountConfig.getValidStart());
            timeLimitRule.setEndDate(payDiscountConfig.getValidEnd());

            // The valid start and end dates are always set. Available time, weekdays and
            // unavailable dates are added only when a use rule exists.
            if (useLimitRule != null) {
                timeLimitRule.setAvailableTime(useLimitRule.getAvailableTime());
                timeLimitRule.setWeekdays(useLimitRule.getWeekdays());
                timeLimitRule.setUnavailableDate(useLimitRule.getUnavailableDate());
            }
            voucherPayLimitRule.setTimeLimitRule(timeLimitRule);
            // The threshold type is taken from getLimitAmount, narrowed to int, and the threshold
            // amount from getUsageLimit.
            voucherPayLimitRule.setThresholdType((int) payDiscountConfig.getLimitAmount());
            voucherPayLimitRule.setThresholdAmount(payDiscountConfig.getUsageLimit());
            voucherPayLimitRule.setMaxAvailableNum(payDiscountConfig.getQuantity());
            // The check time comes from TimeManager rather than the system clock, so rule time
            // checks follow that clock.
            voucherPayLimitRule.setCheckTime(new Date(TimeManager.getInstance().currentTimeMillis()));
            voucherPayLimitRule.setPaymentNo(paymentConfig.getSequence());
        }
        return voucherPayLimitRule;
    }

    /**
     * 获取券适用的菜品范围类型
     */
    private static ItemScopeType getItemScopeType(PaymentConfig paymentConfig) {
        // Dereferences every level without checks, so it is only called on the VOUCHER path, after
        // computeAvailableNum or the tip code has a payment type in hand.
        return paymentConfig.getVoucherInfo().getPaymentType().getScopeType();
    }

    /**
     * 获取券无法使用的原因，标题+描述
     */
    public static Pair<String, String> getVoucherTip(PaymentConfig paymentConfig) {

        // The pair holds the title first and the description second.
        return isSideDish(paymentConfig) ? buildFeedingTip(paymentConfig) : buildDishTip(paymentConfig);

    }

    /**
     * 适用于普通菜品
     */
    private static Pair<String, String> buildDishTip(PaymentConfig paymentConfig) {
        // The title is fixed, and only the description depends on the config.
        String title = "订单中没有可抵扣的菜品";
        List<Long> skuIds = new ArrayList<>();
        String descriptions = "";
        StringBuilder builder = new StringBuilder();
        if (paymentConfig.getFormType() == PaymentFormType.VOUCHER) {
            //dish descriptions
            collectSkuIds(paymentConfig, skuIds);
            // The included and excluded IDs are looked up together. An ID with no name found adds
            // nothing, so an empty description means no named goods.
            descriptions = joinDescriptions(GoodsPriceUtils2.getGoodsNames(skuIds, ""));
            ItemScopeType itemScope = getItemScopeType(paymentConfig);
            // The black-list and white-list checks are independent. A NO_LIMIT scope matches
            // neither and returns an empty description.
            if (itemScope == ItemScopeType.BLACK_LIST) {
                //黑名单适用
                if (StringUtils2.isEmpty(descriptions)) {
                    //没有关联任何有效商品，此券不可使用
                    builder.append("【").append(paymentConfig.getCode()).append("】").append("不可用\n");
                } else {
                    //描述
                    builder.append("【").append(paymentConfig.getCode()).append("】").append("不适用于以下菜品：\n");
                    builder.append(descriptions);
                }
            }
            //指定商品可用
            if (itemScope == ItemScopeType.WHITE_LIST) {
                if (StringUtils2.isEmpty(descriptions)) {
                    //没有关联菜品
                    builder.append("【").append(paymentConfig.getCode()).append("】").append("没关联菜品\n");
                } else {
                    //描述
                    builder.append("【").append(paymentConfig.getCode()).append("】").append("仅适用于以下菜品：\n");
                    builder.append(descriptions);
                }
            }
        } else {
            PayItemDetail voucher = paymentConfig.getVoucherInfo().getScene();
            // These are the same positive-only filters fillDishVoucherRule applies, so the tip
            // lists the goods the rule targets.
            if (voucher.getId() > 0) {
                skuIds.add(voucher.getId());
            }
            if (voucher.getMinQuantity() > 0) {
                skuIds.add(voucher.getMinQuantity());
            }
            //dish descriptions
            descriptions = joinDescriptions(GoodsPriceUtils2.getGoodsNames(skuIds, ""));
            if (StringUtils2.isEmpty(descriptions)) {
                //没有关联任何有效商品，此券不可使用
                builder.append("【").append(paymentConfig.getCode()).append("】").append("没关联菜品，请关联菜品\n");
            } else {
                //描述
                builder.append("【").append(paymentConfig.getCode()).append("】").append("仅适用于以下菜品：\n");
                builder.append(descriptions);
            }
        }
        return new Pair<>(title, builder.toString());
    }

    /**
     * 适用于加料底部加料提示
     */
    private static Pair<String, String> buildFeedingTip(PaymentConfig paymentConfig) {
        /* 菜品维度
        *  1.根据加料父品列表内的sku列表筛选出当前订单中所有加料
        *  2.不统计单价为0的加料
        * */
        // 1.查询出当前订单中所有加料商品
        List<IGoods> allGoods = GoodsUtils.flatFeedingGoodsMap(DealOperations.getInstance().getCurrentOrder().getAllGoodsMap());
        // Which SKU IDs these are depends on the form type: picked IDs for VOUCHER, the scene's
        // parent ID otherwise.
        List<Long> currentSkuIds = getApplicableSkuIds(paymentConfig);
        Pair<String, String> result;
        // When the order has no feedings at all, the tip simply lists the feedings the voucher is
        // configured for.
        if (CollectionUtils2.isEmpty(allGoods)) {
            // 2.1 订单中不存在加料，按照配置来提示
            result = buildFeedingTipBySkus(currentSkuIds, paymentConfig);

        } else if (isNoLimitVoucher(paymentConfig)) {
            // 2.2 不限菜品范围的券
            result = buildFeedingTipByFlag(paymentConfig, true);
        } else if (!CollectionUtils2.isEmpty(currentSkuIds)) {
            // 2.3 订单中存在加料+存在指定单品
            boolean flag = false;
            for (IGoods goodsDTO : allGoods) {
                // A feeding counts only if it has a non-zero actual price, is one of the voucher's
                // SKUs, and is not already joined to a coupon payment. The loop keeps running
                // after a match so every match is logged.
                if (goodsDTO != null && goodsDTO.getActualPrice() != 0
                        && currentSkuIds.contains(goodsDTO.getSkuId())
                        && CollectionUtils2.isEmpty(DealOperations.getInstance().getCurrentOrder()
                        .getGoodsJoinCouponPay(goodsDTO.getUUID()))) {
                    Logger2.info(TAG, "包含加料：skuid = " + goodsDTO.getSkuId() + " , name = " + goodsDTO.getName());
                    flag = true;
                }
            }
            // No usable feeding means the configured feedings are listed. Otherwise the feedings
            // exist, so the fallback explains the parent-dish scope instead.
            if (!flag) {
                result = buildFeedingTipBySkus(currentSkuIds, paymentConfig);
            } else {
                result = buildFeedingTipFallback(paymentConfig);
            }
        } else {
            // 2.4 订单中存在加料+未指定单品
            result = buildFeedingTipByFlag(paymentConfig, true);
        }
        return result;
    }

    private static boolean isNoLimitVoucher(PaymentConfig paymentConfig) {
        // True only for VOUCHER configs whose scope is NO_LIMIT, so dish vouchers never take this
        // branch.
        return paymentConfig.getFormType() == PaymentFormType.VOUCHER
                && paymentConfig.getVoucherInfo().getPaymentType().getScopeType() == ItemScopeType.NO_LIMIT;
    }

    private static List<Long> getApplicableSkuIds(PaymentConfig paymentConfig) {
        List<Long> currentSkuIds;
        if (paymentConfig.getFormType() == PaymentFormType.VOUCHER) {
            ItemScopeRule itemScopeRule = paymentConfig.getVoucherInfo().getPaymentType();
            // Returns the config's own picked-ID list, not a copy. The non-VOUCHER branch returns
            // a new one-element list holding the parent ID, even when that ID is null.
            currentSkuIds = itemScopeRule.getPickedIds();
        } else {
            PayItemDetail payItemDetail = paymentConfig.getVoucherInfo().getScene();
            currentSkuIds = new ArrayList<>();
            currentSkuIds.add(payItemDetail.getParentId());
        }
        return currentSkuIds;
    }

    private static Pair<String, String> buildFeedingTipBySkus(List<Long> currentSkuIds, PaymentConfig paymentConfig) {
        String descriptions;
        descriptions = joinDescriptions(GoodsPriceUtils2.getGoodsNames(currentSkuIds, ""));

        String des = "";
        // With no names found the description stays empty, while the title is still returned.
        if (!StringUtils2.isEmpty(descriptions)) {
            des = "【" + paymentConfig.getCode() + "】" + "仅适用于以下加料：\n" + descriptions;
        }
        String title = "订单中没有可抵扣的加料";
        return new Pair<>(title, des);
    }

    private static Pair<String, String> buildFeedingTipFallback(PaymentConfig paymentConfig) {
        // Passing false makes the description explain the parent-dish scope rather than giving
        // only the title.
        return buildFeedingTipByFlag(paymentConfig, false);
    }

    /**
     * 生成tip的共同方法
     *
     * @param paymentConfig
     * @param hasFlag       是否包含加料的标记
     */
    private static Pair<String, String> buildFeedingTipByFlag(PaymentConfig paymentConfig, boolean hasFlag) {
        Pair<String, String> result;
        // With the flag set, only the title is returned and the description is empty.
        if (hasFlag) {
            String title = "订单中没有可抵扣加料的菜品";
            result = new Pair<>(title, "");
        } else {
            List<Long> skuIds = new ArrayList<>();
            String descriptions;
            StringBuilder builder = new StringBuilder();
            long itemScopeType;
            if (paymentConfig.getFormType() == PaymentFormType.VOUCHER) {
                ItemScopeRule itemScopeRule = paymentConfig.getVoucherInfo().getPaymentType();
                skuIds.addAll(itemScopeRule.getLimitIds());
                // The limit count, or the priority on the dish path, is compared raw against the
                // list type codes below, not through mapBlackOrWhite.
                itemScopeType = itemScopeRule.getLimitCount().intValue();
            } else {
                PayItemDetail payItemDetail = paymentConfig.getVoucherInfo().getScene();
                skuIds.addAll(payItemDetail.getTargetIds());
                itemScopeType = payItemDetail.getPriority().intValue();
            }
            descriptions = joinDescriptions(GoodsPriceUtils2.getGoodsNames(skuIds, ""));
            // A value matching neither list type leaves the description empty.
            if (itemScopeType == ItemScopeType.BLACK_LIST.getType()) {
                if (StringUtils2.isEmpty(descriptions)) {
                    builder.append("【").append(paymentConfig.getCode()).append("】").append("不可用\n");
                } else {
                    builder.append("【").append(paymentConfig.getCode()).append("】").append("不适用于以下菜品：\n");
                    builder.append(descriptions);
                }
            } else if (itemScopeType == ItemScopeType.WHITE_LIST.getType()) {
                if (StringUtils2.isEmpty(descriptions)) {
                    builder.append("【").append(paymentConfig.getCode()).append("】").append("没关联菜品\n");
                } else {
                    builder.append("【").append(paymentConfig.getCode()).append("】").append("仅适用于以下菜品：\n");
                    builder.append(descriptions);
                }
            }
            String title = "订单中没有可抵扣加料的菜品";
            result = new Pair<>(title, builder.toString());
        }
        return result;
    }

    /**
     * 判断券是否适用于加料
     *
     * @param paymentConfig 折扣券支付方式
     */
    public static boolean isSideDish(PaymentConfig paymentConfig) {
        // Null-safe at every level: a null config, null voucher info or missing payment type or
        // scene all give false.
        boolean isSideDish = false;
        if (paymentConfig != null && paymentConfig.getVoucherInfo() != null) {
            PayDiscountConfig payDiscountConfig = paymentConfig.getVoucherInfo();
            if (paymentConfig.getFormType() == PaymentFormType.VOUCHER) {
                if (payDiscountConfig.getPaymentType() != null) {
                    isSideDish = payDiscountConfig.getPaymentType().getItemType() != null
                            && payDiscountConfig.getPaymentType().getItemType() == ItemTypeEnum.SIDE;
                }
            } else {
                if (payDiscountConfig.getScene() != null) {
                    isSideDish = payDiscountConfig.getScene() != null
                            && payDiscountConfig.getScene().getItemType() == ItemTypeEnum.SIDE;
                }
            }
        }
        return isSideDish;
    }


    /**
     * 获取所有关联的菜品
     *
     * @param paymentConfig
     * @param skuIds
     */
    private static void collectSkuIds(PaymentConfig paymentConfig, List<Long> skuIds) {
        //普通菜品的取法
        ItemScopeRule itemScopeRule = paymentConfig.getVoucherInfo().getPaymentType();
        // Appends to the caller's list. Unlike buildSkuIds, zero IDs are dropped here, and
        // excluded IDs go into the same list as included ones so both sets of names appear in the
        // tip.
        if (!CollectionUtils2.isEmpty(itemScopeRule.getIncludedIds())) {
            for (Long id : itemScopeRule.getIncludedIds()) {
                if (id != null && id > 0) {
                    skuIds.add(id);
                }
            }
        }
        //指定排除
        if (!CollectionUtils2.isEmpty(itemScopeRule.getExcludedIds())) {
            for (Long id : itemScopeRule.getExcludedIds()) {
                if (id != null && id > 0) {
                    skuIds.add(id);
                }
            }
        }
    }


    private static String joinDescriptions(Map<Long, String> descriptionMap) {
        final StringBuilder builder = new StringBuilder();
        // A null or empty map gives an empty string.
        if (CollectionUtils2.isEmpty(descriptionMap)) {
            return builder.toString();
        }
        boolean hasDesc = false;
        for (Map.Entry<Long, String> entry : descriptionMap.entrySet()) {
            //不正常
            if (entry == null) {
                continue;
            }
            if (StringUtils2.isEmpty(entry.getValue())) {
                continue;
            }

            // Each non-empty name is followed by a full-width semicolon, in the map's iteration
            // order.
            builder.append(entry.getValue()).append("；");
            hasDesc = true;

        }

        String desc = builder.toString();
        if (hasDesc) {
            // Drops the one-character trailing separator. Example: {1: "A", 2: "", 3: "B"} builds
            // "A；B；" and returns "A；B".
            desc = desc.substring(0, desc.length() - 1);
        }
        return desc;
    }
}
