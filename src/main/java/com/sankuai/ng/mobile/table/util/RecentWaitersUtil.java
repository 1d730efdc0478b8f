/*
 * Keeps a most-recent-first list of up to ten staff names per shop, stored as JSON under the key
 * config in a preference named from the shop id. Every call reloads the list from preferences into
 * the static field before using it, and every add writes it back. The stored JSON is therefore
 * what counts, not a list kept in memory.
 */
package com.sankuai.ng.mobile.table.util;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecentWaitersUtil {

    private static final String TAG = "RecentWaitersUtil";
    private static List<String> recentWaiters;
    private static Integer maxSize = 10;

    private static final String PREFS_KEY_FORMAT = "recent_waiters_util_%s";

    /**
     * Moves an existing name to the front or inserts a new one there, dropping the tail when the
     * list is full. [A, B, C] plus C gives [C, A, B]; a full list of ten plus a new X drops the
     * tenth entry and then puts X first.
     */
    public static void addWaiter(String deductStaff) {
        Logger2.info(TAG, "saveValue(): deductStaff: ", deductStaff);
        ensureLoaded();
        if (recentWaiters.contains(deductStaff) && recentWaiters.indexOf(deductStaff) != 0) {
            recentWaiters.remove(deductStaff);
        }
        if (!recentWaiters.contains(deductStaff) && recentWaiters.size() >= maxSize) {
            recentWaiters.remove(maxSize - 1);
        }
        if (!recentWaiters.contains(deductStaff) && recentWaiters.size() < maxSize) {
            recentWaiters.add(0, deductStaff);
        }
        persist();
    }

    /**
     * Returns the static list itself. A later addWaiter or getRecentWaiters call replaces the
     * field with a freshly loaded list, so a reference held from here does not see those changes.
     */
    public static List<String> getRecentWaiters() {
        ensureLoaded();
        return recentWaiters;
    }

    private static void saveToPreferences() {
        Gson gson = new Gson();
        String configJson;
        if (recentWaiters == null) {
            recentWaiters = new ArrayList<>();
        }
        configJson = gson.toJson(recentWaiters);

        Preference2 preferences = PreferenceFactory.getInstance().getPreference(
                String.format(PREFS_KEY_FORMAT, ShopInfoManager.getInstance().getShopId()));
        preferences.putString("config", configJson);
        preferences.commit();
    }

    private static List<String> loadFromPreferences() {
        Gson gson = new Gson();
        String configJson = PreferenceFactory.getInstance().getPreference(String.format(PREFS_KEY_FORMAT, ShopInfoManager.getInstance().getShopId())).getString("config", "");
        List<String> config;
        // A missing value comes back as the default empty string and is reported as null, which
        // ensureLoaded turns into a new empty list and writes back.
        if (configJson.equals("")) {
            config = null;
        } else {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            config = gson.fromJson(configJson, type);
        }
        return config;
    }

    private static void persist() {
        saveToPreferences();
    }

    private static void ensureLoaded() {
        recentWaiters = loadFromPreferences();
        if (recentWaiters == null) {
            recentWaiters = new ArrayList<>();
            persist();
        }
    }

}
