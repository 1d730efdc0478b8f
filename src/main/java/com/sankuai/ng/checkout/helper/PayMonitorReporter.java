/*
 * Builds PayMainInfo records for pay and refund steps and sends them to MonitorManager. The
 * shorter reportPayEvent overloads fill in defaults (costTime 0, isReportNeedTableNo false, isQZH
 * false) and all end in the ten-argument version. That version reads the cached order for ids, the
 * pay type category and first-pay status. It also attaches the context map and turns any throwable
 * into an error message and a result code. buildParams builds such a context map from string
 * pairs.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.PayMainInfo;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付性能监控日志
 */
public final class PayMonitorReporter {

    public static final int TYPE_PAY = 1;
    public static final int TYPE_REFUND = 2;

    public static final String ACTION_ORDER_PAY = "ORDER_PAY";
    public static final String ACTION_BEGIN_OFFLINE_PAY = "BEGIN_OFFLINE_PAY";

    private PayMonitorReporter() {
    }

    /**
     * 快速构建map，偶数下标是key，奇数下标是value
     *
     * @param strings key value 对
     * @return map
     */
    public static Map<String, Object> buildParams(String... strings) {
        // A null array returns the shared empty map, which cannot be modified; otherwise a new
        // HashMap is returned. Keys and values alternate, a trailing unpaired key is dropped, and
        // a repeated key keeps its last value. Example: ("a","1","b","2","c") gives {a=1, b=2}.
        Map<String, Object> map = null;
        if (strings == null) {
            return Collections.emptyMap();
        }

        map = new HashMap<>();
        for (int i = 0; i < strings.length - 1; ) {
            String key = strings[i++];
            String value = strings[i++];

            map.put(key, value);
        }

        return map;
    }

    public static void reportPayEvent(String desc, String action, int payOperationType, int payTypeId, long totalFee, Map<String, Object> context, Throwable throwable) {
        reportPayEvent(desc, action, payOperationType, payTypeId, totalFee, 0, context, throwable);
    }

    public static void reportPayEvent(String desc, String action, int payOperationType, int payTypeId, long totalFee, long costTime,
                                      Map<String, Object> context, Throwable throwable) {
        reportPayEvent(desc, action, payOperationType, payTypeId, totalFee, costTime, false, context, throwable);
    }

    /**
     * 上报过程事件
     *
     * @param desc             事件描述
     * @param action           触发事件的 api
     * @param payOperationType 类型：扫码进行的支付,唱收进行的支付
     * @param context          内容，类似 ImmutbleMap ~{错误内容。。。～}
     * @param throwable        错误
     */
    public static void reportPayEvent(String desc, String action, int payOperationType, int payTypeId, long totalFee, long costTime,
                                      boolean isReportNeedTableNo,
                                      Map<String, Object> context, Throwable throwable) {
        reportPayEvent(desc, action, payOperationType, payTypeId, totalFee, costTime, isReportNeedTableNo, false, context, throwable);
    }

    public static void reportPayEvent(String desc, String action, int payOperationType, int payTypeId, long totalFee, long costTime,
                                      boolean isReportNeedTableNo, boolean isQZH,
                                      Map<String, Object> context, Throwable throwable) {

        // The cached order is read once here; when present, its order id is used as both the
        // business id and the order id.
        Order cachedOrder = DealOperations.getOrderFacade().getCachedOrder();
        PayMainInfo.PayMainInfoBuilder payMainInfoBuilder = PayMainInfo.PayMainInfoBuilder.aPayMainInfo()
                .withAction(action)
                .withTotalFee((int) totalFee)
                .withCostTime(costTime)
                .withPayTypeId(payTypeId)
                .withPayOperationType(payOperationType)
                .withNeedInputTableNo(TableNoInputHelper.needInputTableNoCurrent())
                .withPayType(isReportNeedTableNo ? 3 : (getBusinessType3() != 1 ? 2 : 1))
                .withIsFirstPay(isFirstPay())
                .withIsQianZhengHao(isQZH)
                .withDesc(desc);
        if (cachedOrder != null) {
            payMainInfoBuilder.withBusinessId(cachedOrder.getOrderId());
            payMainInfoBuilder.withOrderId(cachedOrder.getOrderId());
        }
        // A null context is replaced with a fresh empty map, so the record always carries a
        // context.
        if (context == null) {
            payMainInfoBuilder.withContext(new HashMap<>());
        } else {
            payMainInfoBuilder.withContext(context);
        }

        // With no throwable, neither an error message nor a result is set. An ApiException gives
        // its error code as the result and its message ahead of the stack trace. Any other
        // throwable gives result -1 and only the stack trace.
        if (throwable != null) {
            if (throwable instanceof ApiException) {
                ApiException apiException = (ApiException) throwable;
                payMainInfoBuilder.withErrMsg(apiException.getErrorMsg() + " , 错误堆栈 : " + StringUtils2.getStackTraceString(throwable));
                payMainInfoBuilder.withResult(apiException.getErrorCode());
            } else {
                payMainInfoBuilder.withErrMsg(StringUtils2.getStackTraceString(throwable));
                payMainInfoBuilder.withResult(-1);
            }
        }

        MonitorManager.getInstance().report(payMainInfoBuilder.build());
    }

    /**
     * Returns 0 when the order, its base or its business type is missing.
     */
    private static int getBusinessType3() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        if (order != null && order.getBase() != null && order.getBase().getBusinessType() != null) {
            return order.getBase().getBusinessType().getType();
        }
        return 0;
    }

    private static long getOrderAmount() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        if (order != null && order.getBase() != null) {
            return order.getBase().getAmount();
        }

        return 0;
    }

    /**
     * Counts as a first pay when there is no cached order or when its pay list is null or empty.
     */
    private static boolean isFirstPay() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        if (order == null || order.getPays() == null) {
            return true;
        }

        return order.getPays().isEmpty();
    }

}
