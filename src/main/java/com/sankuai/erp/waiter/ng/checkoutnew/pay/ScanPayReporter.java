/*
 * Sends monitoring records for four numbered steps of a scan-code payment through BusinessMonitor,
 * with one success method and one failure method per step. Success calls go to logOrderPay with an
 * empty extra field and a trailing 0, and failure calls go to logOrderPayError with the exception.
 * Steps 1, 2 and 4 take their start timestamp from the caller, but step 3 reads the shared static
 * startTime. So recordStartTime() must run before step 3 begins, or the figure counts from class
 * load or the last reset.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.TimeUtils;

/**
 * Reports the duration and outcome of each step of a scan-code payment.
 */
public final class ScanPayReporter extends TimeUtils {

    // Start time of the "update pay flow" step, reset by recordStartTime()
    private static long startTime;

    public ScanPayReporter() {
    }

    static {
        // Class loading sets startTime, so step 3 has a value even if recordStartTime() was never
        // called.
        startTime = ServerTimeUtils.currentTimeMillis();
    }

    public static void recordStartTime() {
        // Each call resets the one static value that both step 3 methods read, so overlapping
        // payments share it.
        startTime = ServerTimeUtils.currentTimeMillis();
    }

    public static void reportGetSerialNo(String orderSeq, String payNo, long startTimestamp) {
        BusinessMonitor.logOrderPay("\u626b\u7801\u652f\u4ed8-1\u83b7\u53d6\u6d41\u6c34\u53f7", orderSeq, payNo, "",
                adjustTime(startTimestamp), 0);
    }

    public static void failGetSerialNo(String orderSeq, String payNo, Exception e, long startTimestamp) {
        BusinessMonitor.logOrderPayError("\u626b\u7801\u652f\u4ed8-1\u83b7\u53d6\u6d41\u6c34\u53f7", orderSeq, payNo,
                adjustTime(startTimestamp), e);
    }

    public static void reportPrePay(String orderSeq, String payNo, long startTimestamp) {
        BusinessMonitor.logOrderPay("\u626b\u7801\u652f\u4ed8-2\u9884\u652f\u4ed8", orderSeq, payNo, "",
                adjustTime(startTimestamp), 0);
    }

    public static void failPrePay(String orderSeq, Exception e, long startTimestamp) {
        // This step takes no payNo, so an empty string fills that argument of logOrderPayError.
        BusinessMonitor.logOrderPayError("\u626b\u7801\u652f\u4ed8-2\u9884\u652f\u4ed8", orderSeq, "",
                adjustTime(startTimestamp), e);
    }

    public static void reportUpdatePay(String orderSeq, String payNo) {
        BusinessMonitor.logOrderPay("\u626b\u7801\u652f\u4ed8-3\u66f4\u65b0\u652f\u4ed8\u6d41\u6c34", orderSeq, payNo, "",
                adjustTime(startTime), 0);
    }

    public static void failUpdatePay(String orderSeq, String payNo, Exception e) {
        BusinessMonitor.logOrderPayError("\u626b\u7801\u652f\u4ed8-3\u66f4\u65b0\u652f\u4ed8\u6d41\u6c34", orderSeq, payNo,
                adjustTime(startTime), e);
    }

    public static void reportDeduct(String orderSeq, String payNo, long startTimestamp) {
        BusinessMonitor.logOrderPay("\u626b\u7801\u652f\u4ed8-4\u6263\u6b3e\u652f\u4ed8", orderSeq, payNo, "",
                adjustTime(startTimestamp), 0);
    }

    public static void failDeduct(String orderSeq, String payNo, Exception e, long startTimestamp) {
        BusinessMonitor.logOrderPayError("\u626b\u7801\u652f\u4ed8-4\u6263\u6b3e\u652f\u4ed8", orderSeq, payNo,
                adjustTime(startTimestamp), e);
    }
}
