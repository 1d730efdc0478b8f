/*
 * 经营配置的读取接口：整份经营配置（BusinessConfig3），以及按配置对象 key 查记录、方案及其字段，
 * 方案字段的选中项、模式记录与三方小程序接单配置
 */
package com.sankuai.ng.config.sdk.business;

import java.util.Collection;
import java.util.List;

/**
 * All eleven default accessors forward to the abstract getConfig, so an implementation supplies
 * only getConfig plus the record, scheme and update methods. Every alias then returns that same
 * object.
 */
public interface BusinessConfig2 {

    BusinessConfig3 getConfig();

    /**
     * 部分调用方使用的名字，与 getConfig 是同一份配置
     */
    default BusinessConfig3 getBusinessConfig() {
        return getConfig();
    }

    /**
     * 桌台模块读取经营模式、业务开关、桌台配置时使用的名字，同样是这一份配置
     */
    default BusinessConfig3 getModeConfig() {
        return getConfig();
    }

    /**
     * 菜单排序（可售时间、沽清菜品排后）读取经营设置时使用的名字，同样是这一份配置
     */
    default BusinessConfig3 getBusinessSetting() {
        return getConfig();
    }

    /**
     * Like every alias here, this forwards to getConfig, so overriding getConfig changes what it
     * returns too.
     */
    default BusinessConfig3 getBusinessSwitchConfig() {
        return getConfig();
    }

    default BusinessConfig3 getTableConfig() {
        return getConfig();
    }

    /**
     * 支付策略读取经营设置时使用的名字，同样是这一份配置
     */
    default BusinessConfig3 getPayConfig() {
        return getConfig();
    }

    /**
     * 部分调用方读取经营设置时所用的名字，同样是这一份配置
     */
    default BusinessConfig3 getSettings() {
        return getConfig();
    }

    /**
     * 点菜页读取通用经营设置时所用的名字，同样是这一份配置
     */
    default BusinessConfig3 getCommonConfig() {
        return getConfig();
    }

    /**
     * Despite the name, getValue returns the whole BusinessConfig3, not one setting's value.
     */
    default BusinessConfig3 getValue() {
        return getConfig();
    }

    /**
     * Another name for the same object that getConfig returns.
     */
    default BusinessConfig3 getBusinessConfig3() {
        return getConfig();
    }

    default BusinessConfig3 getStockConfig() {
        return getConfig();
    }

    /**
     * Each lookup takes an object key string, and the field variants add a second field key.
     */
    BusinessRecord getRecord(String objectKey);

    RecordField getRecordField(String objectKey, String fieldKey);

    BusinessScheme getScheme(String objectKey);

    SchemeField getSchemeField(String objectKey, String fieldKey);

    List<OptionItem> getOptions(String objectKey, boolean isGeneralOption);

    String loadModeRecords2(String objectKey);

    Collection<BusinessRecord> getRecords();

    Collection<BusinessScheme> getSchemes();

    ThirdPartyAppletConfig getThirdPartyAppletConfig();

    /**
     * update is the only void method declared here; every other abstract method returns data.
     */
    void update(BusinessConfig3 data);
}
