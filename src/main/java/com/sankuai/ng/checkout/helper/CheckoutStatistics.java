/*
 * Holds one shared page key and cid for checkout analytics and forwards bid and event reports to
 * the analysis reporter with them. init must run before reporting. Until then, and again after
 * clear, every report call returns without logging or sending, because each first checks that both
 * stored values and the id are non-empty. The HashMap overloads pass their params through
 * unchanged and the others pass null. buildPaymentParams makes a one-entry params map for payment
 * reports.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.HashMap;

public final class CheckoutStatistics {

    /**
     * Set by init and blanked by clear; while it is empty, all reporting is switched off.
     */
    private String pageInfoKey;

    private String cid;

    private static final String TAG = "Checkout_Statistics";

    private static final String PAYMENT_METHOD_KEY = "paymentMethod";

    private CheckoutStatistics() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * makes that single construction happen once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final CheckoutStatistics INSTANCE = new CheckoutStatistics();
    }

    public static CheckoutStatistics getInstance() {
        return CheckoutStatistics.InstanceHolder.INSTANCE;
    }

    public void init(String pageInfoKey, String cid) {
        Logger2.log(TAG, "[method = init] pageInfoKey = " + pageInfoKey + " , cid = " + cid);
        this.pageInfoKey = pageInfoKey;
        this.cid = cid;
    }

    public void clear() {
        this.pageInfoKey = "";
        this.cid = "";
    }

    private String getPageInfoKey() {
        return pageInfoKey;
    }

    private String getCid() {
        return cid;
    }

    public void reportBid(String bid) {
        if (StringUtils2.isEmpty(getPageInfoKey()) || StringUtils2.isEmpty(getCid()) || StringUtils2.isEmpty(bid)) {
            return;
        }

        Logger2.log(TAG, "bid = " + bid);
        AnalysisClient.getInstance().getReporter().reportBid(getPageInfoKey(), bid, getCid(), null);
    }

    public void reportBid(String bid, HashMap<String, Object> params) {
        if (StringUtils2.isEmpty(getPageInfoKey()) || StringUtils2.isEmpty(getCid()) || StringUtils2.isEmpty(bid)) {
            return;
        }

        Logger2.log(TAG, "bid = " + bid);
        AnalysisClient.getInstance().getReporter().reportBid(getPageInfoKey(), bid, getCid(), params);
    }

    public void reportEvent(String eventId) {
        if (StringUtils2.isEmpty(getPageInfoKey()) || StringUtils2.isEmpty(getCid()) || StringUtils2.isEmpty(eventId)) {
            return;
        }

        // Event ids are logged under the same "bid = " label as bids, so the log lines alone do
        // not tell the two apart.
        Logger2.log(TAG, "bid = " + eventId);
        AnalysisClient.getInstance().getReporter().reportEvent(getPageInfoKey(), eventId, getCid(), null);
    }

    public void reportEvent(String eventId, HashMap<String, Object> params) {
        if (StringUtils2.isEmpty(getPageInfoKey()) || StringUtils2.isEmpty(getCid()) || StringUtils2.isEmpty(eventId)) {
            return;
        }

        Logger2.log(TAG, "bid = " + eventId);
        AnalysisClient.getInstance().getReporter().reportEvent(getPageInfoKey(), eventId, getCid(), params);
    }

    /**
     * The payTypeId is stored as a boxed Integer under paymentMethod, so 5 gives
     * {paymentMethod=5}. A new map is built on each call, so callers may add entries to it.
     */
    public static HashMap<String, Object> buildPaymentParams(int payTypeId) {
        HashMap<String, Object> tempMap = new HashMap<>();
        tempMap.put(PAYMENT_METHOD_KEY, payTypeId);
        return tempMap;
    }

}
