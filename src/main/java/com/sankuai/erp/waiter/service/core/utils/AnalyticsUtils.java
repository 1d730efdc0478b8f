/*
 * Sends analytics records through the Statistics library. The click, view, launch and page methods
 * take an optional parameter map and fill in shared fields with fillCommonParams: a poi_id, plus
 * user_id, user_name and AppVersion inside a nested custom map. They then write the record to a
 * channel. The business-metric methods build their own map with a poi_id and a JSONObject custom
 * payload, while the eco and simple-event methods pass only ids or a poi_id. Every method first
 * runs a PatchProxy check that can redirect the whole call, and the private helpers read current
 * values from UserCenter and Statistics.
 */
package com.sankuai.erp.waiter.service.core.utils;

import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.Channel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.common.info.UserCenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mt统计上报
 */
public final class AnalyticsUtils {
    /**
     * Redirect handle passed to every PatchProxy check in this class; all methods share this one
     * static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There are no instance fields, so apart from the patch check the constructor does nothing;
     * every other member is static.
     */
    public AnalyticsUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c123ba91e219a62347abcf3449b21f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c123ba91e219a62347abcf3449b21f3", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null params becomes a new HashMap. Otherwise the caller's own map is filled in place, so a
     * map reused across calls keeps the poi_id and custom entries added by the first call. The
     * filled map is written as a model click on the named channel.
     */
    public static void reportEvent(@NonNull String category, String action, Map<String, Object> params, String val) {
        // If PatchProxy reports a patch for this method, accessDispatch runs it and the return
        // skips the body below; every method here opens with this same check.
        if (PatchProxy.isSupport(new Object[]{category, action, params, val}, null, changeQuickRedirect, true, "2010636ceddbe9ff04042f7897db9a20", 4611686018427387904L, new Class[]{String.class, String.class, Map.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, action, params, val}, null, changeQuickRedirect, true, "2010636ceddbe9ff04042f7897db9a20", new Class[]{String.class, String.class, Map.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> analyticsParams = params;
        if (analyticsParams == null) {
            analyticsParams = new HashMap<>();
        }
        fillCommonParams(analyticsParams);
        Statistics.getChannel(getStatisticsChannel()).writeModelClick(category, action, analyticsParams, val);
    }

    /**
     * Same steps as reportEvent, including the in-place filling of params, but the record goes out
     * through writeModelView.
     */
    public static void reportView(@NonNull String category, String action, Map<String, Object> params, String val) {
        if (PatchProxy.isSupport(new Object[]{category, action, params, val}, null, changeQuickRedirect, true, "994d34de599e044d0c92c9ae7d73ea40", 4611686018427387904L, new Class[]{String.class, String.class, Map.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, action, params, val}, null, changeQuickRedirect, true, "994d34de599e044d0c92c9ae7d73ea40", new Class[]{String.class, String.class, Map.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> analyticsParams = params;
        if (analyticsParams == null) {
            analyticsParams = new HashMap<>();
        }
        fillCommonParams(analyticsParams);
        Statistics.getChannel(getStatisticsChannel()).writeModelView(category, action, analyticsParams, val);
    }

    /**
     * Same steps as reportEvent, but the record is written with writeModelExit.
     */
    public static void reportLaunch(@NonNull String category, String action, Map<String, Object> params, String val) {
        if (PatchProxy.isSupport(new Object[]{category, action, params, val}, null, changeQuickRedirect, true, "18181fc4bf8f3fd926d24c83a7b165a9", 4611686018427387904L, new Class[]{String.class, String.class, Map.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, action, params, val}, null, changeQuickRedirect, true, "18181fc4bf8f3fd926d24c83a7b165a9", new Class[]{String.class, String.class, Map.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> analyticsParams = params;
        if (analyticsParams == null) {
            analyticsParams = new HashMap<>();
        }
        fillCommonParams(analyticsParams);
        Statistics.getChannel(getStatisticsChannel()).writeModelExit(category, action, analyticsParams, val);

    }

    /**
     * Unlike the three methods above, this one takes no val and uses the default channel
     * without a channel name. It passes the category to resetPageName first.
     */
    public static void reportPageEvent(@NonNull String category, String action, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{category, action, params}, null, changeQuickRedirect, true, "af12c1b823dbc63ef0c227217cb8f0bd", 4611686018427387904L, new Class[]{String.class, String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, action, params}, null, changeQuickRedirect, true, "af12c1b823dbc63ef0c227217cb8f0bd", new Class[]{String.class, String.class, Map.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = params;
        if (map == null) {
            map = new HashMap<>();
        }
        fillCommonParams(map);
        // resetPageName receives the same category that writePageView gets as its first argument,
        // and it runs before the write.
        Statistics.resetPageName(category);
        Statistics.getChannel().writePageView(category, action, map);
    }

    /**
     * 填充公共参数：poi_id，以及 custom 中的用户信息和版本号
     *
     * @param params 公共参数
     */
    private static void fillCommonParams(Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "097a3d37b0f35dbfae138c6c0fcfd625", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "097a3d37b0f35dbfae138c6c0fcfd625", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Works on the caller's map, not a copy. poi_id is set only when get returns null, so a
        // key mapped to null is overwritten too. Example: a map holding poi_id 7 keeps 7, while an
        // empty map gets getPoiId().
        if (params.get("poi_id") == null) {
            params.put("poi_id", getPoiId());
        }
        Map<String, Object> customParams;
        // The custom value decides the rest. If it is missing, a fresh HashMap is added to params.
        // If it is a Map, it is reused after an unchecked cast. Any other type, such as a
        // JSONObject, ends the method with poi_id set but no user fields added.
        Object cus = params.get("custom");
        if (cus == null) {
            customParams = new HashMap<>();
            params.put("custom", customParams);
        } else if (cus instanceof Map) {
            customParams = (Map<String, Object>) params.get("custom");
        } else {
            return;
        }

        // These checks read custom, and the values are written into custom. A user_id, user_name
        // or AppVersion already inside custom is kept.
        if (customParams.get("user_id") == null) {
            customParams.put("user_id", getUserId());
        }
        if (customParams.get("user_name") == null) {
            customParams.put("user_name", getUserName());
        }
        if (customParams.get("AppVersion") == null) {
            // versionCode is a static field of DeviceInfo2, read at the moment of the call.
            customParams.put("AppVersion", DeviceInfo2.versionCode);
        }
    }

    /**
     * Sends an entity built field by field. Common params are not filled here. A null val leaves
     * val_lab at whatever the new EventInfo holds. A null channel drops the event without any error.
     */
    public static void sendMgeEntity(String cid, String bid, String val_cid, Map<String, Object> val) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, val_cid, val}, null, changeQuickRedirect, true, "b3ed4cd72779f4750d4cc62a11221809", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, val_cid, val}, null, changeQuickRedirect, true, "b3ed4cd72779f4750d4cc62a11221809", new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE);
            return;
        }
        // Fields are copied one to one: cid to val_cid, bid to val_bid, and the val_cid argument
        // to element_id, so argument and field names do not line up.
        EventInfo mgeEntity = new EventInfo();
        mgeEntity.nm = EventName.MGE;
        mgeEntity.val_cid = cid;
        mgeEntity.val_bid = bid;
        mgeEntity.element_id = val_cid;
        if (val != null) {
            mgeEntity.val_lab = val;
        }
        Channel channel = Statistics.getChannel(getStatisticsChannel());
        if (channel != null) {
            channel.writeEvent(mgeEntity);
        }
    }

    /**
     * 上报业务指标
     */
    public static void reportBusinessOrder(@NonNull String bid, long useTimeMills, boolean success) {
        // For the patch check, useTimeMills is boxed as a Long and success as a Byte of 1 or 0,
        // while the declared parameter types stay long and boolean.
        if (PatchProxy.isSupport(new Object[]{bid, new Long(useTimeMills), new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "426f5154ea8dac754d0c2e70ec82b591", 4611686018427387904L, new Class[]{String.class, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, new Long(useTimeMills), new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "426f5154ea8dac754d0c2e70ec82b591", new Class[]{String.class, Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A fresh map holds only poi_id and the custom payload. fillCommonParams is not called, so
        // no user_id, user_name or AppVersion is added, and custom is a JSONObject rather than a
        // Map.
        Map<String, Object> businessMap = new HashMap<>();
        businessMap.put("poi_id", getPoiId());

        JSONObject customObj = new JSONObject();
        try {
            customObj.put("business_time", useTimeMills);
            customObj.put("order_status", success);
            businessMap.put("custom", customObj);
        } catch (JSONException e) {
            // If building the payload fails, the exception is logged and nothing is reported.
            LoganLogger.logException(e);
            return;
        }

        // bid goes in the category position, with fixed action and val strings, so every order
        // metric shares one action and val and differs only by bid.
        Statistics.getChannel(getStatisticsChannel()).writeModelView(bid, "b_xl3n9vo5", businessMap, "c_lxqxyv2o");
    }

    public static void reportBusinessTime(@NonNull String bid, String cid, String val_cid, long useTimeMills) {
        if (PatchProxy.isSupport(new Object[]{bid, cid, val_cid, new Long(useTimeMills)}, null, changeQuickRedirect, true, "05ec3970d1834dfdece66ce20c1d0887", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, cid, val_cid, new Long(useTimeMills)}, null, changeQuickRedirect, true, "05ec3970d1834dfdece66ce20c1d0887", new Class[]{String.class, String.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Same shape as reportBusinessOrder without order_status; here the caller supplies the
        // action and val as cid and val_cid.
        Map<String, Object> businessMap = new HashMap<>();
        businessMap.put("poi_id", getPoiId());

        JSONObject customObj = new JSONObject();
        try {
            customObj.put("business_time", useTimeMills);
            businessMap.put("custom", customObj);
        } catch (JSONException e) {
            LoganLogger.logException(e);
            return;
        }

        Statistics.getChannel(getStatisticsChannel()).writeModelView(bid, cid, businessMap, val_cid);
    }


    public static void reportEcoEvent(String cid, String bid) {
        if (PatchProxy.isSupport(new Object[]{cid, bid}, null, changeQuickRedirect, true, "84ab33c8fb9efa02af402447fc4f21ca", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid}, null, changeQuickRedirect, true, "84ab33c8fb9efa02af402447fc4f21ca", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // No parameter map and no poi_id here; cid is given its category before writeEvent sends
        // the cid and bid pair.
        Statistics.setCategory(cid, "eco");
        Statistics.writeEvent(cid, bid);
    }

    /**
     * 上报不带参数事件
     */
    public static void reportSimpleEvent(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "8f04693a52778fd869de9e2bdfbeb4d9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "8f04693a52778fd869de9e2bdfbeb4d9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only poi_id goes into the map; the user fields from fillCommonParams are not added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("poi_id", getPoiId());
        Statistics.writeSimpleEvent(type, map);
    }

    //-- helpers
    private static int getPoiId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03a933bb2fb8ade4b9e3e51cc3771c79", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03a933bb2fb8ade4b9e3e51cc3771c79", new Class[0], Integer.TYPE)).intValue();
        }
        // Read from the UserCenter singleton on each call; nothing is cached in this class.
        return UserCenter.getInstance().getPoiId();
    }

    private static int getUserId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "afa8e239e9c91cbdcdac58482c848d7b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "afa8e239e9c91cbdcdac58482c848d7b", new Class[0], Integer.TYPE)).intValue();
        }
        // The value stored as user_id is the account id from UserCenter.
        return UserCenter.getInstance().getAccountId();
    }

    private static String getUserName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b63cce439b227b53463a36d8796ff01c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b63cce439b227b53463a36d8796ff01c", new Class[0], String.class);
        }
        return UserCenter.getInstance().getUserName();
    }

    private static String getStatisticsChannel() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a950e57ff07944618bfb10bce213b6d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a950e57ff07944618bfb10bce213b6d", new Class[0], String.class);
        }
        // The default channel name is looked up on every report, so each named-channel write uses
        // whatever name Statistics gives at that moment.
        return Statistics.getDefaultChannelName();
    }
}
