/*
 * Sends click (MC) and view (MV) analytics events through AnalysisClient's reporter and logs each
 * one under TAG. The page key and cid are read on every report from one PageInfoProvider, which
 * setPageInfoProvider registers and which is held only weakly, so both read as empty once the
 * provider is gone. Extras arrive as alternating key/value strings and putExtras merges them into
 * the event map. The WithOrder variants first add fields from DealOperations' current order. The
 * WithCid variants drop an event when cid or bid is empty; the others drop it only when bid is
 * empty.
 */
package com.sankuai.ng.deal.sdk.utils;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CartReportHelper {

    /**
     * Queried afresh on each report, so events carry the provider's values at that moment, not the
     * values it had when it was registered.
     */
    public interface PageInfoProvider {
        String getPageInfoKey();
        String getCid();
    }
    public static final String TAG = "CartReportHelper";
    /**
     * Weak, so this helper never keeps the provider alive. It is null until the first
     * setPageInfoProvider call, and the getters return an empty string both then and after the
     * referent is cleared.
     */
    private static WeakReference<PageInfoProvider> pageInfoRef;

    /**
     * Replaces any earlier provider. Passing null gives a reference to nothing, which makes the
     * page key and cid empty.
     */
    public static void setPageInfoProvider(PageInfoProvider provider) {
        pageInfoRef = new WeakReference<>(provider);
    }

    private CartReportHelper() {
    }

    private static String getCurrentPageKey() {
        if (pageInfoRef == null) {
            return "";
        }
        PageInfoProvider provider = pageInfoRef.get();
        return provider == null ? "" : provider.getPageInfoKey();
    }

    public static String getCurrentCid() {
        if (pageInfoRef == null) {
            return "";
        }
        PageInfoProvider provider = pageInfoRef.get();
        return provider == null ? "" : provider.getCid();
    }

    /**
     * Unlike reportClickWithCid, an empty cid does not stop the event. Order fields go in before
     * the extras, so an extra named order_id overrides the order's value.
     */
    public static void reportClickWithOrder(String bid, String... extra) {
        if (StringUtils2.isEmpty(bid)) {
            return;
        }

        Order currentOrder = DealOperations.getInstance().getOrder();
        String cid = getCurrentCid();
        Map<String, Object> map = new HashMap<>();
        putOrderInfo(map, currentOrder);
        putExtras(map, extra);
        AnalysisClient.getInstance().getReporter().reportClick(getCurrentPageKey(), bid, cid, map);
        Logger2.info(TAG, String.format(Locale.getDefault(), "MC:{pageKey: %s, cid: %s, bid: %s, extras: %s}", getCurrentPageKey(), cid, bid, map));
    }

    private static void putExtras(Map<String, Object> map, String[] extra) {
        if (!CollectionUtils3.isEmpty(extra)) {
            // Consumes two entries per pass. With an odd count the last key gets an empty string,
            // e.g. ("a","1","b") gives {a=1, b=}. A repeated key keeps its later value.
            for (int i = 0; i < extra.length; ) {
                String key = extra[i++];
                String value = "";
                if (i < extra.length) {
                    value = extra[i++];
                }
                map.put(key, value);
            }
        }
    }

    public static void reportClickWithCurrentCid(String bid, String... extra) {
        // With no registered or surviving provider the cid is empty, so reportClickWithCid drops
        // the event.
        String cid = getCurrentCid();
        reportClickWithCid(cid, bid, extra);
    }

    public static void reportClickWithCid(String cid, String bid, String... extra) {
        if (StringUtils2.isEmpty(cid) || StringUtils2.isEmpty(bid)) {
            return;
        }

        // The shared immutable empty map is only ever replaced, never written to, because
        // putExtras runs only on a fresh HashMap.
        Map<String, Object> map = Collections.emptyMap();

        if (!CollectionUtils3.isEmpty(extra)) {
            map = new HashMap<>();
            putExtras(map, extra);
        }

        AnalysisClient.getInstance().getReporter().reportClick(getCurrentPageKey(), bid, cid, map);
        Logger2.info(TAG, String.format(Locale.getDefault(), "MC:{pageKey: %s, cid: %s, bid: %s, extras: %s}", getCurrentPageKey(), cid, bid, map));
    }

    public static void reportView(String bid, String... extra) {
        if (StringUtils2.isEmpty(bid)) {
            return;
        }

        Map<String, Object> map = Collections.emptyMap();

        if (!CollectionUtils3.isEmpty(extra)) {
            map = new HashMap<>();
            putExtras(map, extra);
        }

        // The cid is not checked here, so a view is still reported when the cid is empty.
        String cid = getCurrentCid();
        AnalysisClient.getInstance().getReporter().reportView(getCurrentPageKey(), bid, cid, map);
        Logger2.info(TAG, String.format(Locale.getDefault(), "MV:{pageKey: %s, cid: %s, bid: %s, extras: %s}", getCurrentPageKey(), cid, bid, map));
    }

    public static void reportViewWithCid(String cid, String bid, String... extra) {
        if (StringUtils2.isEmpty(cid) || StringUtils2.isEmpty(bid)) {
            return;
        }

        Map<String, Object> map = Collections.emptyMap();

        if (!CollectionUtils3.isEmpty(extra)) {
            map = new HashMap<>();
            putExtras(map, extra);
        }

        AnalysisClient.getInstance().getReporter().reportView(getCurrentPageKey(), bid, cid, map);
        Logger2.info(TAG, String.format(Locale.getDefault(), "MV:{pageKey: %s, cid: %s, bid: %s, extras: %s}", getCurrentPageKey(), cid, bid, map));
    }

    public static void reportViewWithOrder(String bid, String... extra) {
        if (StringUtils2.isEmpty(bid)) {
            return;
        }

        Order currentOrder = DealOperations.getInstance().getOrder();
        String cid = getCurrentCid();
        Map<String, Object> map = new HashMap<>();
        putOrderInfo(map, currentOrder);
        putExtras(map, extra);
        AnalysisClient.getInstance().getReporter().reportView(getCurrentPageKey(), bid, cid, map);
        Logger2.info(TAG, String.format(Locale.getDefault(), "MV:{pageKey: %s, cid: %s, bid: %s, extras: %s}", getCurrentPageKey(), cid, bid, map));
    }

    /**
     * 写入订单信息，订单为空时不写入。
     *
     * @param map 打点参数
     * @param currentOrder 当前订单
     */
    private static void putOrderInfo(Map<String, Object> map, Order currentOrder) {
        if (currentOrder != null) {
            map.put("order_id", currentOrder.getActualOrderId());
            // Counts entries in the goods map, giving 0 when the map is empty.
            map.put("cnt_spu", CollectionUtils2.isEmpty(currentOrder.getGoodsMap()) ? 0 : currentOrder.getGoodsMap().size());
            // True only for the fast-food business type. A null type gives false here and 0 for
            // BusinessModel below.
            map.put("is_snack", currentOrder.getBase().getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD);
            OrderBusinessTypeEnum businessType = currentOrder.getBase().getBusinessType();
            map.put("BusinessModel", businessType != null ? businessType.getType() : 0);
        }
    }

}
