/*
 * Resolves Preference2 stores by scope and exposes typed flags and values kept in them. Three
 * scopes are computed on every call: a common store named from AppInfo.appName or a default name,
 * a store named by the current poiId, and one named by the merchant id. A few values use the
 * factory's default preference instead. The flag accessors are instance methods reached through
 * getInstance, a lazily created singleton. Complex values are stored as JSON through
 * EPassportJsonUtils, and failed reads return null.
 */
package com.sankuai.ng.account.waiter.store;

import com.meituan.epassport.base.utils.EPassportJsonUtils;
import com.sankuai.ng.account.waiter.forceoff.bean.ServiceControlBean;
import com.sankuai.ng.account.waiter.to.DeviceInfo;
import com.sankuai.ng.account.waiter.to.MasterIp;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.component.devicesdk.DeviceIdUtils;

public final class StoreManager {
    private static final String TAG = "StoreManager";
    /**
     * Set when the singleton is first created.
     */
    private static String packageName;
    private static final String preferenceSuffix = ".sp";
    private static final String commonPreferenceName = "common";
    private Preference2 preferences;
    private static final String defaultPreferenceName = "default_sp";
    //记录登录界面是否展示扫码界面
    private static final String scanCodeShownKey = "key_scan_code_shown";
    //记录登录界面是否展示过pad question dialog
    private static final String padDialogShownKey = "is_show_pad_dialog";
    //记录上次连接是否为xm
    private static final String lastConnectXmKey = "last_connect_is_xm";
    //记录密码是否更新
    private static final String passwordUpdatedKey = "account_password_is_update";
    //本地服务ip
    private static final String localServerIpKey = "local_server_ip";
    //本机pos信息key
    private static final String mainPosDevInfoKey = "SP_KEY_MAIN_POS_DEV_INFO";
    //设备id key
    private static final String deviceIdKey = "device_id";
    //缓冲期弹窗日期
    private static final String bufferPeriodDialogDateKey = "buffer_period_dialog_date";
    //服务控制数据
    private static final String serviceControlDataKey = "service_control_data";
    //pos个性化等服务控制数据
    private static final String posServiceControlDataKey = "pos_service_control_data";
    public static final String enable4gKey = "SP_KEY_ENABLE_4G";
    public static final String agreeProtocolKey = "save_agree_protocol";

    private StoreManager() {
        packageName = AppContext.getContext().getPackageName();
    }

    public static Preference2 getCommonPreferences() {
        String appName = AppInfo.appName;
        // Example: appName "waiter" gives "waiter.common.sp". A name that CollectionUtils3.isEmpty
        // reports as empty gives "default_sp.common.sp".
        String preferenceName = (CollectionUtils3.isEmpty(appName) ? defaultPreferenceName : appName)
                + "." + commonPreferenceName + preferenceSuffix;
        return PreferenceFactory.getInstance().getPreference(preferenceName);
    }

    public static Preference2 getPoiPreferences() {
        // The store name is the poiId as decimal text, so poiId 1024 uses store "1024". Every
        // poi-scoped value follows the shop currently set in ShopInfoManager.
        int poiId = ShopInfoManager.getInstance().getPoiId();
        return PreferenceFactory.getInstance().getPreference(String.valueOf(poiId));
    }

    public static Preference2 getMerchantPreferences() {
        // Same naming rule, using the merchant id.
        int merchantId = ShopInfoManager.getInstance().getMerchantId();
        return PreferenceFactory.getInstance().getPreference(String.valueOf(merchantId));
    }

    public static StoreManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE, and the constructor's read of AppContext, are created only on the first call to
     * getInstance.
     */
    private static class SingletonHolder {
        private static final StoreManager INSTANCE = new StoreManager();
    }

    public boolean isProtocolAgreed() {
        // Kept in the common store, so one answer covers every poi on the device.
        return getCommonPreferences().getBoolean(agreeProtocolKey, false);
    }

    public void setProtocolAgreed(boolean isAgreed) {
        getCommonPreferences().putBoolean(agreeProtocolKey, isAgreed).apply();
    }

    public boolean isScanCodeShown() {
        return getPoiPreferences().getBoolean(scanCodeShownKey, false);
    }

    public void setScanCodeShown(boolean isScanCodeShow) {
        getPoiPreferences().putBoolean(scanCodeShownKey, isScanCodeShow).apply();
    }

    public void setPadDialogShown() {
        getCommonPreferences().putBoolean(padDialogShownKey, true).apply();
    }

    public boolean isPadDialogShown() {
        return getCommonPreferences().getBoolean(padDialogShownKey, false);
    }

    public void set4gEnabled(boolean enabled) {
        PreferenceFactory.getInstance().getDefaultPreference().putBoolean(enable4gKey, enabled).apply();
    }

    public boolean is4gEnabled() {
        // Defaults to true when never set.
        return PreferenceFactory.getInstance().getDefaultPreference().getBoolean(enable4gKey, true);
    }


    public boolean isLastConnectXm() {
        return getPoiPreferences().getBoolean(lastConnectXmKey, false);
    }

    public void setLastConnectXm(boolean isLastConnectXm) {
        getPoiPreferences().putBoolean(lastConnectXmKey, isLastConnectXm).apply();
    }


    public void setPasswordUpdated(boolean isPasswordUpdated) {
        getPoiPreferences().putBoolean(passwordUpdatedKey, isPasswordUpdated).apply();
    }

    public boolean isPasswordUpdated() {
        // Checks the poi store first. A missing or false value falls back to a second store from
        // the factory, so true in either store gives true.
        Preference2 preference = getPoiPreferences();
        boolean result = preference.getBoolean(passwordUpdatedKey, false);
        if (!result) {
            result = PreferenceFactory.getInstance().getPreference("").getBoolean(passwordUpdatedKey, false);
        }
        return result;
    }


    public String getLocalServerIp() {
        Preference2 preference = PreferenceFactory.getInstance().getDefaultPreference();
        int poiId = ShopInfoManager.getInstance().getPoiId();
        // The key is localServerIpKey, "_" and the poiId, e.g. local_server_ip_1024. The stored
        // MasterIp is used only when its own poiId equals the current one; otherwise an empty
        // string is returned.
        if (preference.contains(localServerIpKey + "_" + poiId)) {
            String json = preference.getString(localServerIpKey + "_" + poiId, null);
            MasterIp masterIp = EPassportJsonUtils.fromJson(json, MasterIp.class);
            if (masterIp != null && poiId == masterIp.poiId) {
                return masterIp.ip;
            }
        }
        return "";
    }


    public DeviceInfo getOldMainPosInfo() {
        try {
            // Reads the default store, not a poi store. Parse errors are logged and give null.
            String mainPosInfoJson = PreferenceFactory.getInstance().getDefaultPreference().getString(mainPosDevInfoKey, "");
            return EPassportJsonUtils.fromJson(mainPosInfoJson, DeviceInfo.class);
        } catch (Exception e) {
            Logger2.logError("getOldSaveMainPosInfo error: ", e);
            return null;
        }
    }

    /**
     * 今天是否弹窗当天的缓冲期结束弹窗
     *
     * @return true 已经弹窗
     */
    public boolean isBufferPeriodDialogShownToday() {
        // The -1 default means never shown, and any non-positive value returns false before dates
        // are compared.
        long lastShownDate = getPoiPreferences().getLong(bufferPeriodDialogDateKey, -1L);
        long nowDate = DateUtils.currentTimeMillis();
        if (lastShownDate <= 0) {
            return false;
        }
        return DateUtils.isSameDate(
                DateUtils.toDate(lastShownDate),
                DateUtils.toDate(nowDate)
        );
    }

    /**
     * 记录今天弹窗当天的缓冲期结束弹窗
     */
    public void saveBufferPeriodDialogDate() {
        long currentMills = DateUtils.currentTimeMillis();
        // Stores the full current timestamp; isBufferPeriodDialogShownToday turns it into a date
        // when it reads it.
        getPoiPreferences().putLong(bufferPeriodDialogDateKey, currentMills).apply();
    }

    public void saveServiceControlData(ServiceControlBean serviceControlBean) {
        // Stored under a poi-scoped key separate from posServiceControlDataKey, so the two beans
        // never overwrite each other.
        String serviceControlDataJson = EPassportJsonUtils.toJson(serviceControlBean);
        getPoiPreferences().putString(serviceControlDataKey, serviceControlDataJson);
    }

    public ServiceControlBean getServiceControlData() {
        try {
            String serviceControlDataJson = getPoiPreferences().getString(serviceControlDataKey, "");
            // A missing value reads as empty text and still goes to the parser. Any exception
            // yields null.
            return EPassportJsonUtils.fromJson(serviceControlDataJson, ServiceControlBean.class);
        } catch (Exception e) {
            Logger2.logError("getServiceControlData error: ", e);
            return null;
        }
    }

    public void savePosServiceControlData(ServiceControlBean serviceControlBean) {
        String serviceControlDataJson = EPassportJsonUtils.toJson(serviceControlBean);
        getPoiPreferences().putString(posServiceControlDataKey, serviceControlDataJson);
    }

    public ServiceControlBean getPosServiceControlData() {
        try {
            String serviceControlDataJson = getPoiPreferences().getString(posServiceControlDataKey, "");
            return EPassportJsonUtils.fromJson(serviceControlDataJson, ServiceControlBean.class);
        } catch (Exception e) {
            Logger2.logError("getServiceControlData error: ", e);
            return null;
        }
    }

    public int getDeviceId() {
        // A stored id in the common store wins; otherwise DeviceIdUtils.getDeviceId() is returned.
        // That call runs as the default argument even when a value is stored, and its result is
        // not saved here.
        return getCommonPreferences().getInt(deviceIdKey, DeviceIdUtils.getDeviceId());
    }

}
