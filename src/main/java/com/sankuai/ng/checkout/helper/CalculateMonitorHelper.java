/*
 * Reports monitoring events for the voucher available-count calculation to MonitorManager: begin,
 * end and two failure variants. Each event uses the order id as both its order id and its business
 * id. Context maps carry the payment form type, the discount goods type and JSON of the request
 * rule or the calculation result, under the keys defined here. Failures carry FAILED_RESULT_CODE.
 * The begin report is built on its own thread and the others on the caller's, and all of them are
 * queued through sendMonitor.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.OrderCalculateBuilder;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.PayMainInfo;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumParm;
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumResult;

import java.util.HashMap;
import java.util.Map;

public final class CalculateMonitorHelper {

    public static final String LOG_TAG = "CalculateMonitorHelper";

    //==================== action 定义 start ====================
    /**
     * 抵扣张数计算失败
     */
    public static final String VOUCHER_FAILED_ACTION = "COMPUTE_VOUCHER_AVAILABLE_NUM_FAILED";
    /**
     * 抵扣张数计算开始
     */
    public static final String VOUCHER_BEGIN_ACTION = "COMPUTE_VOUCHER_AVAILABLE_NUM_BEGIN";
    /**
     * 抵扣张数计算结束
     */
    public static final String VOUCHER_END_ACTION = "COMPUTE_VOUCHER_AVAILABLE_NUM_END";
    //==================== action 定义 end   ====================
    public static final int FAILED_RESULT_CODE = -998;
    //==================== context key 定义 start ====================

    public static final String PAYMENT_FORM_TYPE_KEY = "PaymentFormType";
    public static final String DISCOUNT_GOODS_TYPE_KEY = "discountGoodsType";
    //==================== context key 定义 end   ====================


    public static void reportVoucherFailed(String desc, String orderId, PaymentConfig paymentConfig) {
        Map<String, Object> context = new HashMap<>();
        // A null payment config is recorded as -1, so the form-type key is always present.
        context.put(PAYMENT_FORM_TYPE_KEY, paymentConfig == null ? -1 : paymentConfig.getFormType());
        // This failure record is built with OrderCalculateBuilder, while the other reports use
        // PayMainInfo; both go through sendMonitor.
        sendMonitor(OrderCalculateBuilder.aOrderBookingBuilder()
                .withAction(VOUCHER_FAILED_ACTION)
                .withOrderId(orderId)
                .withBusinessId(orderId)
                .withDesc(desc)
                .withResult(FAILED_RESULT_CODE)
                .withContext(context)
                .build());
    }

    public static void reportVoucherFailedWithResult(String desc, String orderId, PaymentConfig paymentConfig, VoucherPayAvailableNumResult result) {
        Map<String, Object> context = new HashMap<>();
        context.put(PAYMENT_FORM_TYPE_KEY, paymentConfig == null ? -1 : paymentConfig.getFormType());
        // The whole result is serialized to JSON so the failing response travels inside the
        // record.
        context.put("VoucherPayAvailableNumResult", JsonUtils.toJson(result));
        sendMonitor(PayMainInfo.PayMainInfoBuilder.aPayMainInfo()
                .withAction(VOUCHER_FAILED_ACTION)
                .withOrderId(orderId)
                .withBusinessId(orderId)
                .withDesc(desc)
                .withContext(context)
                .withResult(FAILED_RESULT_CODE)
                .build());
    }

    public static void reportVoucherBegin(final PaymentConfig paymentConfig, final String orderId, final VoucherPayAvailableNumParm parm) {
        // Each call starts a new thread, so JSON serialization and the report run off the caller's
        // thread, and their order relative to other reports is not fixed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Returns early when parm or its pay rule is null; the lines below read parm's pay
                // rule and paymentConfig's form type directly, so both must be present past this
                // point.
                if (parm == null || parm.getOrderPayRule() == null) {
                    Logger2.e(LOG_TAG, "calVoucherBegin() called with: req or req.getOrderPayRule() is null ");
                    return;
                }
                Map<String, Object> context = new HashMap<>();
                context.put("orderPayRule", JsonUtils.toJson(parm.getOrderPayRule()));
                context.put("autoOddmentType", parm.getAutoOddmentType());
                context.put("autoOddmentPayType", parm.getOrderPayRule());
                context.put(PAYMENT_FORM_TYPE_KEY, paymentConfig.getFormType().getType());
                context.put(DISCOUNT_GOODS_TYPE_KEY, parm.getOrderPayRule().getDiscountGoodsType());
                sendMonitor(PayMainInfo.PayMainInfoBuilder.aPayMainInfo()
                        .withAction(VOUCHER_BEGIN_ACTION)
                        .withOrderId(orderId)
                        .withBusinessId(orderId)
                        .withDesc("调用算价接口进行抵扣张数计算")
                        .withContext(context)
                        .build());
            }
        }).start();
    }

    /**
     * order is dereferenced for its id, so it must be non-null; no result code is set on the end
     * record.
     */
    public static void reportVoucherEnd(String desc, Order order, VoucherPayAvailableNumResult result) {
        Map<String, Object> context = new HashMap<>();
        context.put("VoucherPayAvailableNumResult", JsonUtils.toJson(result));
        sendMonitor(PayMainInfo.PayMainInfoBuilder.aPayMainInfo()
                .withAction(VOUCHER_END_ACTION)
                .withOrderId(order.getOrderId())
                .withBusinessId(order.getOrderId())
                .withDesc(desc)
                .withContext(context)
                .build());
    }

    /**
     * 进行监控日志的发送
     *
     * @param commonBusinessInfo 监控信息
     */
    private static void sendMonitor(CommonBusinessInfo commonBusinessInfo) {
        // Every report in this class is queued through report, never reportImmediately.
        MonitorManager.getInstance().report(commonBusinessInfo);
    }
}
