/*
 * 在线支付撤销各步的上报：取撤销流水、发起撤销、撤销请求与响应、查询撤销结果、保存撤销结果，写入支付日志。
 */
package com.sankuai.ng.deal.pay.sdk.report;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.pay.sdk.bean.OnlineRefundReportBean;

/**
 * Holds only static methods and a private constructor, so it is never instantiated. Each method
 * writes one info line under the PAY_REPORT tag, prefixed with a bracketed step label. The bean
 * fills the {} placeholder through its Lombok toString.
 */
public final class PayReportService {

    private static final String TAG = "PAY_REPORT";

    private PayReportService() {
    }

    public static void reportGetRefundTradeNo(OnlineRefundReportBean bean) {
        Logger2.info(TAG, "[获取撤销流水] {}", bean);
    }

    public static void reportRefund(OnlineRefundReportBean bean) {
        Logger2.info(TAG, "[撤销] {}", bean);
    }

    public static void reportQueryRefund(OnlineRefundReportBean bean) {
        Logger2.info(TAG, "[查询撤销结果] {}", bean);
    }

    public static void reportRefundRequest(OnlineRefundReportBean bean) {
        Logger2.info(TAG, "[撤销请求] {}", bean);
    }

    public static void reportRefundResponse(OnlineRefundReportBean bean) {
        Logger2.info(TAG, "[撤销响应] {}", bean);
    }

    public static void reportRefundSave(OnlineRefundReportBean bean) {
        Logger2.info(TAG, "[保存撤销结果] {}", bean);
    }

    /**
     * Its label marks a refund whose outcome is still open, as opposed to the finished steps
     * logged above.
     */
    public static void reportRefundPending(OnlineRefundReportBean bean) {
        Logger2.info(TAG, "[撤销结果待定] {}", bean);
    }
}
