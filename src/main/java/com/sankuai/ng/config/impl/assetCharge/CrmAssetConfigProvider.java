/*
 * Provides CRM asset switches from the latest CrmAssetSettings delivered through
 * SingleConfigCache. isSwitchOnByType2 scans the asset settings for a type and reports whether its
 * switch status equals SWITCH_ON. When there is no config, no type, no settings or no match, it
 * falls back to the caller's default.
 */
package com.sankuai.ng.config.impl.assetCharge;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.crmAsset.CrmAssetConfig;
import com.sankuai.ng.config.sdk.crmAsset.CrmAssetSetting;
import com.sankuai.ng.config.sdk.crmAsset.CrmAssetSettings;

import java.util.List;

public class CrmAssetConfigProvider extends SingleConfigCache<CrmAssetSettings> implements CrmAssetConfig {

    private static final String TAG = "CrmAssetConfigProvider";

    /**
     * Only a switch status equal to this value counts as on; any other status, such as 0 or 2,
     * returns false.
     */
    private static final int SWITCH_ON = 1;

    public CrmAssetConfigProvider() {
        super(ConfigUpdateEvent.ASSET_CHARGE);
    }

    /**
     * The static holder creates the instance lazily on first call, and class initialization makes
     * that creation thread-safe.
     */
    public static CrmAssetConfigProvider getInstance() {
        return CrmAssetConfigProvider.InstanceHolder.INSTANCE;
    }

    @Override
    public CrmAssetSettings getConfig() {
        return super.get();
    }

    @Override
    public boolean isSwitchOnByType2(String type, boolean def) {
        CrmAssetSettings config = get();

        // Any missing input returns def rather than false, so callers choose the meaning of
        // "unknown".
        if (config == null || type == null) {
            Logger2.warn(TAG, "isSwitchOnByType() config is null or type is null");
            return def;
        }

        List<CrmAssetSetting> settings = config.getAssetSettings();
        if (CollectionUtils2.isEmpty(settings)) {
            Logger2.warn(TAG, "isSwitchOnByType() assetSettings is empty");
            return def;
        }
        //遍历资产设置列表，查找对应类型的开关
        CrmAssetSetting tempCrmAssetSetting = null;
        // The first non-null setting whose type matches decides the result, and later duplicates
        // are ignored. With [{A,1},{A,0}], type A returns true.
        for (CrmAssetSetting crmAssetSetting : settings) {
            if (crmAssetSetting == null || !StringUtils2.equals(type, crmAssetSetting.getType())) {
                continue;
            }
            tempCrmAssetSetting = crmAssetSetting;
            return SWITCH_ON == tempCrmAssetSetting.getSwitchStatus();
        }
        Logger2.warn(TAG, "isSwitchOnByType() cannot find crmAssetSetting");
        return def;
    }

    private static class InstanceHolder {
        static final CrmAssetConfigProvider INSTANCE = new CrmAssetConfigProvider();
    }
}
