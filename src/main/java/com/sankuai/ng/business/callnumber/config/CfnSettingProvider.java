/*
 * 叫号设置的读取实现：读本门店缓存的叫号设置（ConfigCacheManager），没有缓存时按全部关闭/默认值处理。
 */
package com.sankuai.ng.business.callnumber.config;

import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;

import java.util.List;

/**
 * Reads the cache again on every call, so a changed cached setting shows on the next read.
 */
public class CfnSettingProvider implements ICfnSettingProvider {

    private CallOrderSetting getSetting() {
        CallOrderSetting setting = ConfigCacheManager.getInstance().loadCallOrderSetting();
        // With no cache, every getter reads a default-constructed CallOrderSetting.
        return setting == null ? new CallOrderSetting() : setting;
    }

    @Override
    public boolean isVoiceBroadcastEnabled() {
        return getSetting().isNeedCallOrder();
    }

    @Override
    public int getBroadcastTimes() {
        Integer times = getSetting().getCallOrderTimes();
        // A null, zero or negative count becomes 1, so a setting of 0 still broadcasts once; a
        // setting of 3 stays 3.
        return times == null || times < 1 ? 1 : times;
    }

    @Override
    public int getRepeatCount() {
        // Returns the same value as getBroadcastTimes.
        return getBroadcastTimes();
    }

    @Override
    public int getVoiceSpeedCode() {
        Integer speed = getSetting().getSpeed();
        // A missing speed gives 0, which the interface's speed coding treats as normal speed.
        return speed == null ? 0 : speed;
    }

    @Override
    public String getPromptTemplate() {
        return getSetting().getCallOrderContent();
    }

    @Override
    public int getPickupNoLength() {
        return getSetting().getCutPickUpNo();
    }

    @Override
    public boolean isClickToTake() {
        // Reads the same flag as isTakeMealEnabled.
        return getSetting().isNeedMeal();
    }

    @Override
    public boolean isTakeMealEnabled() {
        return getSetting().isNeedMeal();
    }

    @Override
    public List<Integer> getAllowedSourceTypes() {
        return getSetting().getSourceTypes();
    }

    @Override
    public List<Integer> getSupportedSchemas() {
        return getSetting().getCallOrderApp();
    }
}
