/*
 * Packs business monitoring events into one shape and sends each through the shared
 * RmsMonitorManager instance. Each public static helper fills in defaults for the fields it lacks
 * (empty strings, null context, result 0) and ends in the private send method. send builds a
 * CommonBusinessInfo with report type 1. The error helpers store the throwable's throwableToString
 * form in the context map under the key "error", and use the error code as the result. The nested
 * Reporter interface declares a matching set of overloads as an instance-based contract.
 */
package com.sankuai.ng.business.mobile.member.base.utils;

import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class MonitorReporter {


    public interface Reporter {
        void report(String businessId, String action);

        void report(String businessId, String action, ApiException e);

        void report(String businessId, String action, String desc);

        void report(String businessId, String action, String desc, int result, String errMsg);

        void report(String businessId, String action, String desc, ApiException e);

        void report(@NonNull String businessId, @NonNull String action, @Nullable String desc,
                    @Nullable Map<String, Object> context, @Nullable String errMsg,
                    @Nullable String orderId, int result);

        void report(String businessId, String action, String desc, Pair<String, Object>... params);

    }

    public static void reportAction(String businessId, String action) {
        // Plain action report: no description, context, error message or order id, and result 0.
        send(businessId, action, "", null, "", "", 0);
    }

    public static void reportWithDesc(String businessId, String action, String desc) {
        send(businessId, action, desc, null, "", "", 0);
    }

    public static void reportWithParams(String businessId, String action, String desc, Pair<String, Object>... params) {
        // A null varargs array leaves the context null, while an empty array gives an empty map;
        // null pairs are skipped, and a later pair with the same key overwrites an earlier one.
        Map<String, Object> param = null;
        if (params != null) {
            param = new HashMap<>();
            for (Pair<String, Object> pair : params) {
                if (pair != null) {
                    param.put(pair.first, pair.second);
                }
            }
        }
        send(businessId, action, desc, param, "", "", 0);
    }

    /**
     * @param businessId
     * @param action     行为
     * @param desc
     * @param context    上下文，可以为null
     * @param errmsg     错误信息 可以为null
     * @param orderId    可以为null
     * @param result     操作结果
     */
    public static void report(@NonNull String businessId,
                              @NonNull String action,
                              @Nullable String desc,
                              @Nullable Map<String, Object> context,
                              @Nullable String errmsg,
                              @Nullable String orderId,
                              int result) {
        send(businessId, action, desc, context, errmsg, orderId, result);
    }

    public static void reportApiError(String businessId, String action, ApiException e) {
        // Sends an empty description and uses the API error code as the result; e is dereferenced
        // directly, so it must not be null.
        reportError(businessId, "", action, e, e.getErrorCode());
    }

    /**
     * 注意参数顺序：desc 在 action 之前
     */
    public static void reportError(String businessId, String desc, String action, Throwable e, int errorCode) {
        // Example: reportError(id, "d", "pay", ex, 500) sends action "pay", desc "d", errMsg
        // ex.toString(), result 500 and a context whose "error" entry holds the throwableToString
        // form of ex.
        Map<String, Object> context = new HashMap<>();
        context.put("error", StringUtils2.throwableToString(e));
        send(businessId, action, desc, context, e.toString(), "", errorCode);
    }

    public static void reportApiErrorWithDesc(String businessId, String action, String desc, ApiException e) {
        Map<String, Object> context = new HashMap<>();
        context.put("error", StringUtils2.throwableToString(e));
        // Same payload as reportError, but with the arguments in action-then-desc order and the
        // result taken from the ApiException's code.
        send(businessId, action, desc, context, e.toString(), "", e.getErrorCode());
    }

    public static void reportResult(String businessId, String action, String desc, int result, String errMsg) {
        // Context and order id stay empty; the caller chooses the result code and the message.
        send(businessId, action, desc, null, errMsg, "", result);
    }


    /**
     * @param businessId
     * @param action     行为
     * @param desc
     * @param context    上下文，可以为null
     * @param errmsg     错误信息 可以为null
     * @param orderId    可以为null
     * @param result     操作结果
     */
    private static void send(@NonNull String businessId,
                             @NonNull String action,
                             @Nullable String desc,
                             @Nullable Map<String, Object> context,
                             @Nullable String errmsg,
                             @Nullable String orderId,
                             int result) {
        // Every report leaves through this builder, with the report type fixed at 1 regardless of
        // which helper was called.
        CommonBusinessInfo commonBusinessInfo = CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
                .withAction(action)
                .withDesc(desc)
                .withErrMsg(errmsg)
                .withResult(result)
                .withBusinessId(businessId)
                .withOrderId(orderId)
                .withContext(context)
                .withReportType(1)
                .build();
        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }



}
