/*
 * Keeps, for each store id, the set of merchant numbers bound to it, saved as one JSON map in app
 * preferences. Every read parses the whole stored string, and addMerchant rewrites the whole map
 * after merging one merchant into its entry. Store ids are normalized by stripping a leading "a"
 * before being stored.
 */
package com.sankuai.erp.waiter.ng.entry.login.logic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PoiUserPersistHelper {

    private static final String TAG = "PoiUserPersistHelper";

    // 存储所有签到绑定的帐号: {"poiId": BindPoiInfo}
    private static final String POI_USER_MAP_KEY = "poi_user_map";

    public PoiUserPersistHelper() {}

    /**
     * 保存绑定在门店的商户号
     *
     * @param poiId poi id
     * @param bindMerchantNo 绑定商户号
     */
    public static void addMerchant(String poiId, String bindMerchantNo) {
        LoganLogger.i(TAG, String.format("save: %s, %s", poiId, bindMerchantNo));
        // An empty id is ignored, but the save attempt is still logged above.
        if (TextUtils.isEmpty(poiId)) {
            return;
        }

        // 去除区分的前缀
        poiId = normalizeKey(poiId);

        Map<String, BindPoiInfo> userPoiMap = loadUserPoiMap();

        // Copied because loadUserPoiMap can return an immutable empty map, which would throw on
        // remove and put.
        Map<String, BindPoiInfo> newUserPoiMap = new HashMap<>(userPoiMap);

        // 更新
        BindPoiInfo bindPoiInfo = newUserPoiMap.remove(poiId);
        if (bindPoiInfo == null) {
            bindPoiInfo = new BindPoiInfo();
        }
        // A set keeps each merchant number once; adding one already bound leaves the set
        // unchanged.
        Set<String> newMerchantList = new HashSet<>();
        newMerchantList.add(bindMerchantNo);
        if (bindPoiInfo.merchantList != null) {
            newMerchantList.addAll(bindPoiInfo.merchantList);
        }

        bindPoiInfo.merchantList = newMerchantList;
        newUserPoiMap.put(poiId, bindPoiInfo);

        LoganLogger.i(TAG, "save all user-poi map: " + newUserPoiMap);
        AppPreferences.getPreferences().edit()
                .putString(POI_USER_MAP_KEY, GsonUtils.toJson(newUserPoiMap))
                .apply();
    }

    /**
     * 清除所有帐号数据
     */
    public static void clearAll() {
        LoganLogger.i(TAG, "clear all user-poi map");
        AppPreferences.getPreferences().edit().remove(POI_USER_MAP_KEY).apply();
    }

    /**
     * 设备绑定刷新后重新读取保存的所有门店以及帐号
     */
    public static void refresh() {
        // Only parses and logs the stored map; nothing is cached, so the result is discarded.
        loadUserPoiMap();
    }

    /**
     * 获取门店已经绑定的商户号, 没有绑定时返回 {@literal null}
     *
     * @param poiId poi id
     * @return bind poi info
     */
    @Nullable
    public static BindPoiInfo getBindPoiInfo(String poiId) {
        // The key is looked up as given, without normalizeKey.
        return loadUserPoiMap().get(poiId);
    }

    /**
     * 去除key的前缀
     */
    @NonNull
    public static String normalizeKey(@NonNull String poiId) {
        // replaceFirst treats "a" as a regex, but since the string starts with "a" the first match
        // is at index 0, so only that prefix is removed.
        if (poiId.startsWith("a")) {
            return poiId.replaceFirst("a", "");
        }

        return poiId;
    }

    /**
     * 保存的所有门店以及帐号
     */
    @NonNull
    private static Map<String, BindPoiInfo> loadUserPoiMap() {
        String savedUserMapJson = AppPreferences.getPreferences().getString(POI_USER_MAP_KEY, "");
        if (TextUtils.isEmpty(savedUserMapJson)) {
            // Immutable; callers that change it must copy it first.
            return Collections.emptyMap();
        }

        // The Guava TypeToken still supplies a parameterized Type, which the JSON parser uses to
        // build BindPoiInfo values.
        Map<String, BindPoiInfo> userPoiMap = (Map<String, BindPoiInfo>) GsonUtils.fromJson(savedUserMapJson,
                new TypeToken<Map<String, BindPoiInfo>>() {}.getType());

        if (userPoiMap == null) {
            return Collections.emptyMap();
        }

        LoganLogger.i(TAG, "load all user-poi map: " + userPoiMap);
        return userPoiMap;
    }

    @NoProGuard
    public static class BindPoiInfo {
        /**
         * May be null in an entry, which addMerchant handles before merging.
         */
        public Set<String> merchantList;

        @Override
        public String toString() {
            return "BindPoiInfo{" + "merchantList=" + merchantList + '}';
        }
    }
}
