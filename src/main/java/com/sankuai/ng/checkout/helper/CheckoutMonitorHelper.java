/*
 * Builds and sends checkout monitoring records. reportCheckout reads the current order from
 * DealOperations for its id, amount, business type, dish and discount counts, strike and
 * table-number flags. For ORDER_CHECKOUT it also adds the clear-table setting, and it folds any
 * throwable into an error message and result code. It then hands the record to MonitorManager,
 * either queued or immediately. The action constants name the steps callers report. buildParams
 * turns key/value varargs into the context map, and the create methods produce ApiException values
 * with fixed codes from NormalExceptionEnum for callers to pass as the throwable.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.OrderMainInfo;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 结账流程监控上报
 */
public final class CheckoutMonitorHelper {

    //============================== checkout模块常用Action Start ==============================
    public static final String CHECKOUT_CLICK = "CHECKOUT_CLICK";
    public static final String TABLE_NO_CLICK = "TABLE_NO_CLICK";
    public static final String BEGIN_CHECKOUT = "BEGIN_CHECKOUT";
    public static final String ORDER_CHECKOUT = "ORDER_CHECKOUT";
    public static final String ACTION_CLICK_QUICK_PAY = "ACTION_CLICK_QUICK_PAY";
    public static final String ACTION_CLICK_CART_BOTTOM_ITEM = "ACTION_CLICK_CART_BOTTOM_ITEM";
    public static final String ACTION_PLACE_ORDER_CHECK_CREATE_START = "ACTION_PLACE_ORDER_CHECK_CREATE_START";
    public static final String ACTION_PLACE_ORDER_CHECK_CREATE_END = "ACTION_PLACE_ORDER_CHECK_CREATE_END";
    public static final String ACTION_QUICK_PAY_CHECK_END = "ACTION_QUICK_PAY_CHECK_END";
    public static final String CHECKOUT_REFRESH_PAGE_START = "CHECKOUT_REFRESH_PAGE_START";
    public static final String CHECKOUT_REFRESH_PAGE_END = "CHECKOUT_REFRESH_PAGE_END";
    //============================== checkout模块常用Action End   ==============================

    private CheckoutMonitorHelper() {
        // 工具类 不需要 new
    }

    /**
     * 结账监控上报
     *
     * @param desc      描述
     * @param action    action
     * @param autoOrder 是否自动结账
     * @param checkType 结账类型
     * @param costTime  耗时，毫秒
     * @param context   相关参数
     */
    public static void reportCheckout(String desc, String action, boolean autoOrder, int checkType, long costTime, Map<String, Object> context, Throwable throwable) {
        // Delegates with immediate set to false, so the record goes through MonitorManager.report
        // rather than reportImmediately.
        reportCheckout(desc, action, autoOrder, checkType, costTime, context, throwable, false);
    }

    /**
     * 结账监控上报
     *
     * @param desc      描述
     * @param action    action
     * @param autoOrder 是否自动结账
     * @param checkType 结账类型
     * @param costTime  耗时，毫秒
     * @param context   相关参数
     * @param throwable 异常，可为 null
     * @param immediate 是否立即上报
     */
    public static void reportCheckout(String desc, String action, boolean autoOrder, int checkType, long costTime, Map<String, Object> context, Throwable throwable, boolean immediate) {
        // The order is dereferenced directly here, so a current order must exist; the private
        // getters below fetch it again through the same facade with null guards and fall back to
        // 0.
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        OrderMainInfo.OrderMainInfoBuilder builder = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                .withAction(action)
                .withOrderId(order.getOrderId())
                .withBusinessId(order.getOrderId())
                .withTotalPrice((int) getTotalPrice())
                .withOrderType(getOrderType())
                .withCheckOutType(checkType)
                .withCostTime(costTime)
                .withDishCount(CollectionUtils2.isEmpty(order.getGoodsMap()) ? 0 : order.getGoodsMap().size())
                .withDiscountCount(CollectionUtils2.isEmpty(order.getDiscounts()) ? 0 : order.getDiscounts().size())
                .setNeedInputTableNo(TableNoInputHelper.needInputTableNoCurrent())
                .setAutoCheckout(autoOrder)
                .setStrike(hasStrikeCount())
                .withDesc(desc);
        // 下单时上报清台配置
        if (StringUtils2.equals(action, ORDER_CHECKOUT)) {
            // Clear-table type is attached only for ORDER_CHECKOUT: 1 when the business config has
            // clear-table on, 2 when it is off, and left unset when the service or config is
            // missing.
            IConfigService mIConfigService = ServiceLocator.getService(IConfigService.class);
            if (mIConfigService != null) {
                BusinessConfig3 businessConfig = mIConfigService.getBusinessConfigProvider().getBusinessConfig();
                if (businessConfig != null) {
                    if (businessConfig.isClearTable()) {
                        builder.withClearTableType(1);
                    } else {
                        builder.withClearTableType(2);
                    }
                }
            }
        }
        // 相关参数放置到context中
        builder.withContext(context == null ? new HashMap<>() : context);
        if (throwable != null) {
            // 在 Exception 有错误码的情况下，以该错误码为准，且错误原因额外追加错误堆栈
            if (throwable instanceof ApiException) {
                ApiException apiException = (ApiException) throwable;
                builder.withErrMsg(apiException.getErrorMsg() + " , 错误堆栈 : " + StringUtils2.getStackTrace(throwable));
                builder.withResult(apiException.getErrorCode());
            } else {
                builder.withErrMsg(StringUtils2.getStackTrace(throwable));
                builder.withResult(-1);
            }
        }
        if (immediate) {
            MonitorManager.getInstance().reportImmediately(builder.build());
        } else {
            MonitorManager.getInstance().report(builder.build());
        }
    }


    /**
     * 是否被抹零
     *
     * @return boolean
     */
    private static boolean hasStrikeCount() {
        // Reads the order from DealDataContext rather than the DealOperations facade used
        // elsewhere in this class; true only when the order base holds a strike count above zero.
        return (DealDataContext.getInstance().getCurrentOrder() != null
                && DealDataContext.getInstance().getCurrentOrder().getBase() != null
                && DealDataContext.getInstance().getCurrentOrder().getBase().getStrikeCount() > 0);
    }


    /**
     * Business type code of the current order, or 0 when the order, its base or its business type
     * is missing.
     */
    private static int getOrderType() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        return (order != null && order.getBase() != null && order.getBase().getBusinessType() != null) ?
                order.getBase().getBusinessType().getType() : 0;
    }

    private static long getTotalPrice() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        return (order != null && order.getBase() != null) ? order.getBase().getAmount() : 0L;
    }

    /**
     * 构造参数，按 key、value 依次排列
     *
     * @param values 参数
     * @return params
     */
    public static Map<String, Object> buildParams(String... values) {
        // Values are read two at a time as key then value; with an odd count the trailing key is
        // dropped, e.g. ("a","1","b") gives {a=1}. A null array yields Collections.emptyMap, which
        // rejects put, so callers must not add to it.
        Map<String, Object> params;
        if (values == null) {
            params = Collections.emptyMap();
        } else {
            params = new HashMap<>();
            for (int i = 0; i < values.length - 1; ) {
                String key = values[i++];
                String value = values[i++];
                // A repeated key keeps the last value given.
                params.put(key, value);
            }
        }
        return params;
    }


    /**
     * 构造网络异常
     *
     * @return 网络异常
     */
    public static ApiException createNetworkException() {
        // Carries code and message from EXCEPTION_NETWORK_ERROR, so passing it to reportCheckout
        // sets result to that code rather than -1.
        ApiException apiException = new ApiException().errorCode(NormalExceptionEnum.EXCEPTION_NETWORK_ERROR.errorCode)
                .errorMsg(NormalExceptionEnum.EXCEPTION_NETWORK_ERROR.errorMsg);
        return apiException;
    }

    /**
     * 构造存单异常
     *
     * @return 存单异常
     */
    public static ApiException createSaveOrderException() {
        ApiException apiException = new ApiException().errorCode(NormalExceptionEnum.EXCEPTION_SAVE_ORDER.errorCode)
                .errorMsg(NormalExceptionEnum.EXCEPTION_SAVE_ORDER.errorMsg);
        return apiException;
    }


    //异常类型
    public enum NormalExceptionEnum {
        /**
         * These codes are positive, which keeps them distinct from the -1 that reportCheckout uses
         * for a throwable that is not an ApiException.
         */
        EXCEPTION_NETWORK_ERROR(1, "网络异常"),
        EXCEPTION_SAVE_ORDER(2, "存单异常"),
        ;

        private int errorCode;
        private String errorMsg;

        NormalExceptionEnum(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }
}
