/*
 * Keeps a shop's local server address, the main POS device info and per-address firewall counters,
 * split between persistent preferences and in-memory maps. Persistent values go through
 * PreferenceFactory's shared preference under keys built from a fixed prefix plus the poiId, and
 * for firewall records also the ip, so each writer and its reader must build the same key. The
 * in-memory maps serverIpCache and serverIpByPoi pair an ip with the millisecond time it was
 * stored, and pickLatest chooses between two such pairs by that time. isFirewallBlocked reads the
 * current shop's firewall record for an ip, may reset and rewrite it when its cycle has run out,
 * and then compares its error count with limits from HornConfigCenter's business config. Every
 * method that starts with a PatchProxy.isSupport check returns the result of
 * PatchProxy.accessDispatch instead of running its own body when that check is true.
 */
package com.sankuai.erp.waiter.common;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class LocalServerUtil {
    /**
     * Starting value of defaultPort until setDefaultPort replaces it.
     */
    public static final int DEFAULT_PORT = 41;
    public static final int BACKUP_PORT = 42;
    public static final String LOG_TAG = "LocalServerUtil";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long CACHE_TIMEOUT_MS = 60000L;
    /**
     * One day in milliseconds (24 * 60 * 60 * 1000); isFirewallBlocked multiplies it by the
     * configured cycle length in days.
     */
    public static final long ONE_DAY_MS = 86400000L;
    /**
     * Volatile, so a port written by setDefaultPort on one thread is seen by getDefaultPort on any
     * other thread.
     */
    public static volatile int defaultPort = DEFAULT_PORT;
    /**
     * Keyed by caller-chosen strings; each value pairs an ip with the System.currentTimeMillis()
     * of the putServerIp call that stored it.
     */
    public static Map<String, Pair<String, Long>> serverIpCache = new HashMap();
    public static Pair<String, Long> emptyIpPair = new Pair(null, 0L);
    /**
     * Per-poiId pairs of ip and time, written by cacheServerIp and read back by getCachedServerIp.
     */
    public static Map<Integer, Pair<String, Long>> serverIpByPoi = new HashMap<>();

    public static void saveMainPosDevInfo(String devInfo) {
        Object[] objArr = {devInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        // Overwrites any earlier value under SP_KEY_MAIN_POS_DEV_INFO, the same key
        // getMainPosDevInfo reads, and commits straight away.
        Preference2 preference = PreferenceFactory.getInstance().getPreference();
        preference.putString("SP_KEY_MAIN_POS_DEV_INFO", devInfo);
        preference.commit();
    }

    public static void saveLocalServerIp(String ip, int poiId) {
        Object[] objArr = {ip, Integer.valueOf(poiId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        Preference2 preference = PreferenceFactory.getInstance().getPreference();
        // A null or empty ip removes the shop's saved record instead of storing an empty one, so
        // loadSavedServerIp then finds no key and returns null.
        if (TextUtils.isEmpty(ip)) {
            preference.remove("local_server_ip_" + poiId);
        } else {
            // The record repeats the poiId that the key already holds, so loadSavedServerIp can
            // reject a record whose poiId differs from its key; e.g. poiId 7 writes key
            // local_server_ip_7 with a record holding 7.
            String json = JsonUtils.toJson(new MasterIp2(ip, poiId, System.currentTimeMillis()));
            preference.putString("local_server_ip_" + poiId, json);
        }
        preference.commit();
        // The logged time is read again after the commit, so it can differ from the savedTime
        // stored in the record.
        LoganLogger.info(LOG_TAG,
                String.format("save new local server ip: %1$s, saved time %2$s", ip,
                        Long.valueOf(System.currentTimeMillis())));
    }

    public static void cacheServerIp(int poiId, @NonNull Pair<String, Long> ip) {
        Object[] objArr = {Integer.valueOf(poiId), ip};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        // Replaces any pair already cached for this poiId; pickLatest treats the pair's Long as
        // its save time.
        serverIpByPoi.put(poiId, ip);
    }

    private static Pair<String, Long> getCachedServerIp(int poiId) {
        Object[] objArr = {Integer.valueOf(poiId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        return serverIpByPoi.get(poiId);
    }

    // Returns whichever pair was saved later; a null side loses
    private static Pair<String, Long> pickLatest(Pair<String, Long> first, Pair<String, Long> second) {
        Object[] objArr = {first, second};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // On equal times second wins: with both saved at 1000, 1000 <= 1000 picks second, while
        // first at 2000 and second at 1500 returns first.
        return first.second.longValue() <= second.second.longValue() ? second : first;
    }

    private static Pair<String, Long> loadSavedServerIp(int poiId) {
        Object[] objArr = {Integer.valueOf(poiId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Pair<String, Long> result = null;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        Preference2 preference = PreferenceFactory.getInstance().getPreference();
        // result stays null when the key is absent, when fromJson yields null, or when the
        // record's poiId does not match the one asked for.
        if (preference.contains("local_server_ip_" + poiId)) {
            MasterIp2 masterIp = JsonUtils.fromJson(preference.getString("local_server_ip_" + poiId, (String) null), MasterIp2.class);
            if (masterIp != null && poiId == masterIp.poiId) {
                result = new Pair<>(masterIp.ip, masterIp.savedTime);
            }
        }
        return result;
    }

    public static String getMainPosDevInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        Preference2 preference = PreferenceFactory.getInstance().getPreference();
        // Returns null when saveMainPosDevInfo has never stored a value.
        if (!preference.contains("SP_KEY_MAIN_POS_DEV_INFO")) {
            return null;
        }
        return preference.getString("SP_KEY_MAIN_POS_DEV_INFO", (String) null);
    }

    public static boolean isValidIp(String ip) {
        Object[] objArr = {ip};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        String[] segments = ip.split("\\.");
        return segments.length == 4 && areValidSegments(segments[0], segments[1], segments[2], segments[3]);
    }

    public static boolean areValidSegments(String first, String second, String third, String fourth) {
        Object[] objArr = {first, second, third, fourth};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        return isValidSegment(first) && isValidSegment(second) && isValidSegment(third) && isValidSegment(fourth);
    }

    public static boolean isValidSegment(String segment) {
        Object[] objArr = {segment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        // The -1 fallback lies outside 0..255, so any segment for which parseInt returns it is
        // rejected; "255" passes and "256" fails on the upper bound.
        int value = NumberUtils.parseInt(segment, -1);
        return value >= 0 && value <= 255;
    }

    public static void putServerIp(String key, String ip) {
        Object[] objArr = {key, ip};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        // Logs key and ip run together before any check, so empty input is logged as well.
        LoganLogger.info(LOG_TAG, "" + key + "" + ip);
        // Both key and ip must be non-empty; the stored Long is this call's
        // System.currentTimeMillis().
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(ip)) {
            serverIpCache.put(key, new Pair<>(ip, System.currentTimeMillis()));
            return;
        }
        // Reached when key or ip is null or empty; the map is left unchanged.
        LoganLogger.info(LOG_TAG, "\u60f3\u5b58\u50a8\u7684IP\u4e3a\u7a7a");
    }

    public static Pair<String, Long> getServerIp(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        // Returns null for a key never stored by putServerIp; the pair's time is not checked
        // against any timeout here.
        return serverIpCache.get(key);
    }

    public static int setDefaultPort(int port) {
        defaultPort = port;
        // Returns the port it was given, so the call can be used inline as an expression.
        return port;
    }

    public static int getDefaultPort() {
        return defaultPort;
    }

    public static boolean isFirewallBlocked(String ip) {
        Object[] objArr = {ip};
        boolean blocked = false;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        // When the openFireWallUser flag is off, no record is read and the result is false.
        if (HornConfigCenter.getInstance().businessConfig.openFireWallUser) {
            // Records are per current shop poiId and this ip; when no record exists the ip is not
            // blocked.
            FirewallInfo info = getFirewallInfo(ShopInfoManager.getInstance().getPoiId(), ip);
            if (info != null) {
                int firewallCheckTimes = HornConfigCenter.getInstance().businessConfig.firewallCheckTimes;
                int firewallCycleTime = HornConfigCenter.getInstance().businessConfig.firewallCycleTime;
                // Cycle elapsed: restart it just below the block threshold
                if (firewallCycleTime > 0
                        && System.currentTimeMillis() - info.updateTime > firewallCycleTime * ONE_DAY_MS) {
                    // Example: firewallCheckTimes 3, firewallCycleTime 2 and an updateTime three
                    // days old; three days exceed 2 * ONE_DAY_MS, so errorTimes becomes 2 and the
                    // record is saved, and 2 < 3 leaves the ip unblocked, while a count of 3 or
                    // more would block it.
                    info.updateTime = System.currentTimeMillis();
                    info.errorTimes = firewallCheckTimes - 1;
                    saveFirewallInfo(info);
                }
                // Checked after any reset, so a record reset just now always stays below the
                // threshold; a firewallCycleTime of 0 or less skips the reset, and the stored
                // count stands as it is.
                if (info.errorTimes >= firewallCheckTimes) {
                    blocked = true;
                }
            }
        }
        return blocked;
    }

    private static void saveFirewallInfo(FirewallInfo info) {
        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        Preference2 preference = PreferenceFactory.getInstance().getPreference();
        preference.putString("SP_KEY_FIREWALL_INFO_" + info.poiId + "_" + info.ip, JsonUtils.toJson(info));
        preference.apply();
    }

    public static FirewallInfo getFirewallInfo(int poiId, String ip) {
        Object[] objArr = {Integer.valueOf(poiId), ip};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (FirewallInfo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        String json = PreferenceFactory.getInstance().getPreference().getString("SP_KEY_FIREWALL_INFO_" + poiId + "_" + ip, (String) null);
        // A missing or empty stored string gives null, which isFirewallBlocked treats as not
        // blocked.
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJson(json, FirewallInfo.class);
        }
        return null;
    }

    public static boolean isLocalServerSupported() {
        // Has no condition: every call returns true.
        return true;
    }

    /**
     * Stored form of a shop's local server address: saveLocalServerIp writes it with JsonUtils,
     * and loadSavedServerIp parses it back and turns its ip and savedTime into a Pair.
     */
    private static class MasterIp2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long savedTime;
        public String ip;
        public int poiId;

        public MasterIp2(String ip, int poiId, long saveTime) {
            Object[] objArr = {ip, Integer.valueOf(poiId), Long.valueOf(saveTime)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                return;
            }
            this.savedTime = saveTime;
            this.ip = ip;
            this.poiId = poiId;
        }

        @Override
        public String toString() {
            return "MasterIp{savedTime=" + savedTime + "" + ip + "" + poiId + "}";
        }
    }

    /**
     * Per-shop, per-ip failure record stored as JSON; isFirewallBlocked compares errorTimes with
     * firewallCheckTimes and treats updateTime, in milliseconds, as the start of the current
     * cycle.
     */
    public static class FirewallInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long createTime;
        public int errorTimes;
        public String ip;
        public int poiId;
        public long updateTime;

        @Override
        public String toString() {
            return "FirewallInfo{ip='" + this.ip + "" + this.poiId + "', errorTimes=" + this.errorTimes + ", createTime=" + this.createTime + ", updateTime=" + this.updateTime + "}";
        }
    }
}
