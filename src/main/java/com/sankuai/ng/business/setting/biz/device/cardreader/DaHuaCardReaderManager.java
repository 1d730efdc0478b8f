/*
 * Reads a JSON card reader configuration from the default preference store under the TAG key,
 * parses it into an HIDICReaderConfig and passes it to ICReaderSdk. Callers reach the single
 * eagerly created instance through getInstance and call loadConfig whenever the stored settings
 * should be applied.
 */
package com.sankuai.ng.business.setting.biz.device.cardreader;

import com.sankuai.erp.hid.ICReaderSdk;
import com.sankuai.erp.hid.bean.HIDICReaderConfig;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.JsonUtils;

/**
 * 达华读卡器管理类
 */
public final class DaHuaCardReaderManager {


    public static final String TAG = "DaHuaCarReaderManager";

    private static final DaHuaCardReaderManager INSTANCE = new DaHuaCardReaderManager();


    public static DaHuaCardReaderManager getInstance() {
        return INSTANCE;
    }


    private DaHuaCardReaderManager() {

    }


    /**
     * 加载配置
     */
    public void loadConfig() {
        // The preference key is TAG itself, so whatever writes this configuration must use exactly
        // the same string.
        String jsonString = PreferenceFactory.getInstance().getDefaultPreference().getString(TAG, "");

        HIDICReaderConfig readerConfig = JsonUtils.fromJson(jsonString, HIDICReaderConfig.class);
        // When parsing yields null, the SDK configuration stays as it was and only an error is
        // logged.
        if (readerConfig == null) {
            Logger2.e(TAG, "达华配置缓存为空，请检查");
            return;
        }

        try {
            Logger2.e(TAG, "**************" + readerConfig.toString() + "*************");
            // An HIDException from the SDK is caught and logged here, so loadConfig never passes
            // it on to callers.
            ICReaderSdk.setConfig(readerConfig);
        } catch (HIDException e) {
            Logger2.e(TAG, "设置达华配置异常，请查看", e);
        }

    }

}
