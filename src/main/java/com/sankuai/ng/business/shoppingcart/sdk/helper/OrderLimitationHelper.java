/*
 * Turns a server over-limit error into a dialog message for an order. buildOverLimitMessage parses
 * the error text as a LimitMatchResult. It then streams the LimitInfo entries twice: first through
 * SingleOrderLimitPredicate and OrderLimitInfoConsumer, then through LimitInfoPredicate and
 * CustomTypeLimitInfoConsumer. Both passes write into one shared StringBuilder. The append helpers
 * add a line for an entry only when its goods resolve to names and its current count exceeds the
 * limit, and they split on whether the activity type is the single-order SKU limit.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.limit.bo.LimitInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.limit.result.LimitMatchResult;
import com.sankuai.sjst.rms.promotioncenter.constant.limitactivity.LimitActivityTypeEnum;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OrderLimitationHelper {

    private static final String LOG_TAG = "OrderLimitationHelper";

    private static final String OVER_LIMIT_PREFIX = "本次下单菜品超出限购数，请检查：";

    private OrderLimitationHelper() {
    }

    /**
     * Returns an empty string when the error text does not parse, and only the prefix when there
     * are no limit entries. Otherwise both passes append their lines and a final newline ends the
     * text.
     */
    public static String buildOverLimitMessage(ApiException e, Order order) {
        LimitMatchResult limitMatchResult = JsonUtils.fromJson(e.getErrorMsg(), LimitMatchResult.class);
        if (limitMatchResult == null) {
            Logger2.error(LOG_TAG, "本次下单菜品超出限购接口返回参数异常，无法弹框");
            return "";
        }

        StringBuilder messageBuilder = new StringBuilder(OVER_LIMIT_PREFIX);
        if (CollectionUtils3.isEmpty(limitMatchResult.getLimitInfoList())) {
            return messageBuilder.toString();
        }

        // 先处理单次限购
        Stream.b(limitMatchResult.getLimitInfoList())
                .a(SingleOrderLimitPredicate.getInstance())
                .b(OrderLimitInfoConsumer.create(order, messageBuilder));

        // Second pass over the same list; its lines follow the first pass's lines because both
        // consumers append to the same messageBuilder.
        Stream.b(limitMatchResult.getLimitInfoList())
                .b(LimitInfoPredicate.getInstance())
                .b(CustomTypeLimitInfoConsumer.create(order, messageBuilder));

        messageBuilder.append("\n");

        return messageBuilder.toString();
    }

    /**
     * Writes a line only for an over-limit entry of the single-order type, otherwise returns the
     * builder unchanged. For example, limit 2 and current 5 give the names followed by
     * 每次限购2份，已超出3份.
     */
    private static StringBuilder appendSingleOrderLimit(LimitInfo limitInfo, Order order, StringBuilder messageBuilder) {
        String goodsNames = buildGoodsNames(limitInfo.getGoodsNoList(), order, true);
        if (isOverLimit(goodsNames, limitInfo) && isSingleOrderLimit(limitInfo)) {
            messageBuilder.append("\n");
            messageBuilder.append(goodsNames);
            messageBuilder.append("每次限购");
            messageBuilder.append(limitInfo.getLimitValue());
            messageBuilder.append("份，已超出");
            messageBuilder.append(limitInfo.getCurrentValue() - limitInfo.getLimitValue());
            messageBuilder.append("份");
        }
        return messageBuilder;
    }

    /**
     * Handles every type other than single-order. The total limit is divided by the customer count
     * to show a per-person figure, while the excess stays a total: limit 6, current 8 and 3
     * customers give 每人每次限购2份，共超出2份.
     */
    static StringBuilder appendPerCustomerLimit(LimitInfo limitInfo, Order order, StringBuilder messageBuilder) {
        String goodsNames = buildGoodsNames(limitInfo.getGoodsNoList(), order, true);
        if (isOverLimit(goodsNames, limitInfo) && !isSingleOrderLimit(limitInfo)) {
            messageBuilder.append("\n");
            messageBuilder.append(goodsNames);
            messageBuilder.append("，每人每次限购");
            messageBuilder.append(limitInfo.getLimitValue() / getCustomerCount2(order));
            messageBuilder.append("份，共超出");
            messageBuilder.append(limitInfo.getCurrentValue() - limitInfo.getLimitValue());
            messageBuilder.append("份");
        }
        return messageBuilder;
    }

    /**
     * Falls back to 1 when the order or its base is missing or the count is zero, so the division
     * in appendPerCustomerLimit never divides by zero.
     */
    private static int getCustomerCount2(Order order) {
        if (order == null || order.getBase() == null) {
            return 1;
        }

        return order.getBase().getCustomerCount() == 0 ? 1 : order.getBase().getCustomerCount();
    }

    /**
     * A null entry or null activity type counts as not single-order, so appendPerCustomerLimit
     * rather than appendSingleOrderLimit handles such entries.
     */
    static boolean isSingleOrderLimit(LimitInfo limitInfo) {
        return limitInfo != null
                && limitInfo.getLimitActivityType() != null
                && LimitActivityTypeEnum.SKU_LIMIT_SINGLE_ORDER.getCode() == limitInfo.getLimitActivityType();
    }

    /**
     * Needs at least one resolved name and both counts present; equal counts are not over the
     * limit.
     */
    private static boolean isOverLimit(String goodsNames, LimitInfo limitInfo) {
        return !CollectionUtils3.isEmpty(goodsNames)
                && limitInfo != null
                && limitInfo.getCurrentValue() != null
                && limitInfo.getLimitValue() != null
                && limitInfo.getCurrentValue() > limitInfo.getLimitValue();
    }

    /**
     * Looks each goods number up in the order, skips numbers the order lacks, and joins display
     * names with 、. With distinct set, later goods whose SKU id was already seen are dropped: A
     * and B on one SKU plus C give A、C.
     */
    private static String buildGoodsNames(List<String> goodsNoList, Order order, boolean distinct) {
        if (CollectionUtils3.isEmpty(goodsNoList)) {
            return "";
        }
        StringBuilder goodsNames = new StringBuilder();

        Set<Object> skuIdSet = new HashSet<>();
        IGoods iGoods = order.getGoods(goodsNoList.get(0));
        if (iGoods != null) {
            skuIdSet.add(iGoods.getSkuId());
            goodsNames.append(GoodsHelper.getDisplayName(iGoods));
        }

        // A single goods number needs no separator or duplicate check.
        if (goodsNoList.size() <= 1) {
            return goodsNames.toString();
        }

        for (int i = 1; i < goodsNoList.size(); i++) {
            IGoods addGoods = order.getGoods(goodsNoList.get(i));
            if (addGoods == null) {
                continue;
            }
            if (distinct && skuIdSet.contains(addGoods.getSkuId())) {
                continue;
            }
            skuIdSet.add(addGoods.getSkuId());
            if (goodsNames.length() > 0) {
                goodsNames.append("、");
            }
            goodsNames.append(GoodsHelper.getDisplayName(addGoods));
        }
        return goodsNames.toString();
    }

}
