/*
 * 点餐流程的监控入口：按动作（加载订单、改单、改菜、存单、正餐下单）记录操作的开始、结果和异常，
 * 参数成对给出（键, 值, 键, 值...）；记录经 MonitorBuilder 写入日志。
 */
package com.sankuai.ng.deal.common.sdk.monitor;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.deal.campaign.bean.CampaignDiscountReq;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignMonitorContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static entry points only. Each call builds a fresh MonitorBuilder, so no state is shared between
 * reports.
 */
public final class MonitorHelper {

    /** 监控动作 */
    public enum Actions {
        LOAD_ORDER,
        ORDER_CHANGE,
        GOODS_CHANGE,
        SAVE_ORDER,
        DINNER_PLACE_ORDER
    }

    private MonitorHelper() {
    }

    public static MonitorBuilder builder() {
        return new MonitorBuilder();
    }

    public static MonitorBuilder newBuilder() {
        return builder();
    }

    /** 键值成对的参数；落单的最后一个键值为空 */
    public static Map<String, Object> buildParams(Object... keyValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (keyValues != null) {
            // Walks the arguments two at a time. Keys pass through String.valueOf, so a null key
            // becomes "null". For example, ("a", 1, "b") gives {a=1, b=null}. A repeated key keeps
            // its first position and takes the later value.
            for (int i = 0; i < keyValues.length; i += 2) {
                params.put(String.valueOf(keyValues[i]), i + 1 < keyValues.length ? keyValues[i + 1] : null);
            }
        }
        return params;
    }

    public static Map<String, Object> buildExtra(Object... keyValues) {
        return buildParams(keyValues);
    }

    public static String goodsInfo(IGoods goods) {
        // A null goods yields an empty string rather than a string containing "null".
        if (goods == null) {
            return "";
        }
        return "uuid=" + goods.getUUID() + ",name=" + goods.getName() + ",count=" + goods.getCount()
                + ",status=" + goods.getStatus();
    }

    public static String toMonitorInfo(IGoods goods) {
        return goodsInfo(goods);
    }

    /** 开始一项操作 */
    public static void begin(String desc) {
        // The fixed action "BEGIN" marks the start, and desc names the operation.
        builder().action("BEGIN").desc(desc).report();
    }

    public static void report(String desc) {
        // Action is left at its empty default.
        builder().desc(desc).report();
    }

    public static void report(String desc, Map<String, Object> params) {
        builder().desc(desc).params(params).report();
    }

    public static void report(String action, String desc, Map<String, Object> params) {
        builder().action(action).desc(desc).params(params).report();
    }

    public static void report(String action, String desc, Map<String, Object> params, Throwable error) {
        builder().action(action).desc(desc).params(params).error(error).report();
    }

    public static void report(String action, String desc, Throwable error) {
        builder().action(action).desc(desc).error(error).report();
    }

    /** 某张订单上的一次错误，带错误码 */
    public static void report(Order order, String desc, int code, Throwable error) {
        Map<String, Object> params = new LinkedHashMap<>();
        // A missing order logs an empty orderId while still recording the code and error.
        params.put("orderId", order == null ? "" : order.getOrderId());
        params.put("code", code);
        builder().desc(desc).params(params).error(error).report();
    }

    public static void report(Actions action, String desc, Throwable error) {
        builder().action(action.name()).desc(desc).error(error).report();
    }

    public static void report(Actions action, String desc, String detail, Map<String, Object> params, Throwable error) {
        // desc and detail are joined with one space. A null detail appears as the text "null".
        builder().action(action.name()).desc(desc + " " + detail).params(params).error(error).report();
    }

    /** 记录一次优惠计算的总耗时与各段耗时（毫秒） */
    public static void reportDiscountCost(CampaignMonitorContext context, long cost, Map<String, Long> detailCost) {
        // Total cost goes in first, then the per-stage entries. A stage keyed "cost" would
        // overwrite the total. detailCost must not be null, because putAll throws on null.
        Map<String, Object> params = buildParams("cost", cost);
        params.putAll(detailCost);
        builder().action("DISCOUNT_COST").desc("优惠计算耗时").params(params).report();
    }

    public static void reportApiError(Actions action, String desc, ApiException exception) {
        // exception must be non-null, since its code and message are read before logging.
        builder().action(action.name()).desc(desc)
                .params(buildParams("errorCode", exception.getErrorCode(), "errorMsg", exception.getErrorMsg()))
                .error(exception).report();
    }

    /** 优惠计算出错：带上订单 id、活动 id 与错误码 */
    public static void reportCampaignException(CampaignDiscountReq req, int code, Throwable error) {
        // req must be non-null. A request without an order logs a null orderId.
        builder().action("CAMPAIGN_EXCEPTION").desc("优惠计算异常")
                .params(buildParams("orderId", req.getOrder() == null ? null : req.getOrder().getOrderId(),
                        "campaignId", req.getCampaignId(), "code", code))
                .error(error).report();
    }

    /** 记录一次异步操作的结果 */
    public static <T> MonitorTransformer<T> trace(Actions action, String desc) {
        // The builder serves as a template: the transformer reads only its action and desc, and
        // makes a new log entry for each result.
        return MonitorTransformer.of(builder().action(action.name()).desc(desc));
    }

    public static <T> MonitorTransformer<T> monitor(String desc, String[] keyValues) {
        // The cast spreads the String array as varargs instead of passing it as a single element.
        return MonitorTransformer.of(builder().desc(desc).params(buildParams((Object[]) keyValues)));
    }
}
