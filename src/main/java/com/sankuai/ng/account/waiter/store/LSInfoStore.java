/*
 * Persists one LSDeviceInfo as JSON under a single key in the current poi preference store. The
 * last object saved through saveLSDeviceInfo is also kept in a static cache. getLSDeviceInfo
 * returns the cache first and falls back to parsing the stored JSON. saveDeviceIp and
 * clearMasterInfo keep the cache in step with the stored value.
 */
package com.sankuai.ng.account.waiter.store;

import com.sankuai.ng.account.waiter.to.LSDeviceInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

public class LSInfoStore {
    private static final String TAG = "LSInfoStore";
    private static final String masterInfoKey = "account_master_info";
    /**
     * Set by saveLSDeviceInfo and saveDeviceIp, cleared by clearMasterInfo.
     */
    private static LSDeviceInfo cachedInfo;
    private Preference2 preferences;

    private LSInfoStore() {
    }

    private static Preference2 getPreferences() {
        return StoreManager.getPoiPreferences();
    }

    /**
     * Copies fields from deviceInfoTO. If a getter throws, including on a null deviceInfoTO, the
     * error is logged and the partly filled object is still saved, with deviceIp already set.
     */
    public static void saveDeviceInfo(String deviceIp, DeviceInfoTO deviceInfoTO) {
        LSDeviceInfo lsDeviceInfo = new LSDeviceInfo();

        try {
            lsDeviceInfo.deviceIp = deviceIp;
            lsDeviceInfo.appCode = deviceInfoTO.getAppCode();
            lsDeviceInfo.deviceId = deviceInfoTO.getDeviceId();
            lsDeviceInfo.masterPosVersion = deviceInfoTO.getMasterPosVersion();
            lsDeviceInfo.merchantNo = deviceInfoTO.getMerchantNo();
            lsDeviceInfo.poiId = deviceInfoTO.getPoiId();
            lsDeviceInfo.poiName = deviceInfoTO.getPoiName();
        } catch (Exception e) {
            Logger2.log(TAG, "saveLSInfo deviceIp: " + deviceIp + " deviceInfoTO: " + deviceInfoTO, e);
        }
        saveLSDeviceInfo(lsDeviceInfo);
    }

    public static void saveLSDeviceInfo(LSDeviceInfo lsDeviceInfo) {
        if (lsDeviceInfo == null) {
            return;
        }
        cachedInfo = lsDeviceInfo;
        String json = JsonUtils.toJson(lsDeviceInfo);
        try {
            getPreferences().putString(masterInfoKey, json).apply();
        } catch (Exception e) {
            Logger2.error(TAG, "saveLSInfo lsDeviceInfo: " + lsDeviceInfo, e);
        }
    }

    public static void saveDeviceIp(String deviceIp) {
        if (StringUtils2.isEmpty(deviceIp)) {
            return;
        }

        // Updates only the IP of the current info, keeping every other field.
        LSDeviceInfo lsDeviceInfo = getLSDeviceInfo();
        if (lsDeviceInfo == null) {
            lsDeviceInfo = new LSDeviceInfo();
        }
        lsDeviceInfo.deviceIp = deviceIp;
        cachedInfo = lsDeviceInfo;
        String json = JsonUtils.toJson(lsDeviceInfo);
        try {
            getPreferences().putString(masterInfoKey, json).apply();
        } catch (Exception e) {
            Logger2.error(TAG, "saveLSInfo lsDeviceInfo: " + lsDeviceInfo, e);
        }
    }

    public static LSDeviceInfo getLSDeviceInfo() {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        String json = getPreferences().getString(masterInfoKey, "");
        // This path does not fill cachedInfo, so each call parses again while the cache is null.
        return JsonUtils.fromJson(json, LSDeviceInfo.class);
    }

    public static void clearMasterInfo() {
        cachedInfo = null;
        getPreferences().remove(masterInfoKey).apply();
    }
}
