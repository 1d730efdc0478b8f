/*
 * Lists the configuration modules, each with a name, a lower-case lookup key, a config resource
 * name and a necessary flag. Callers resolve an incoming module string with getByModule or
 * getByLowerCaseModule. Both scan the constants in declaration order and return null for unknown
 * input or input that StringUtils.isEmpty rejects. getAllConfigs joins every module name into one
 * comma-separated string. Every constant passes true for necessary, and the flag has no getter in
 * this enum.
 */
package com.sankuai.sjst.rms.ls.common.msg.constants;

import com.sankuai.sjst.local.server.utils.StringUtils;

public enum ConfigModuleEnum {
    /**
     * 配置信息
     */
    CAMPAIGN("campaign", "campaign", "campaignConfig", true),

    GOODS("goods","goods", "goodsConfig", true),

    POS_BUSINESS_SETTING("posBusinessSetting", "posbusinesssetting", "posBusinessSettingConfig", true),

    SECONDARY_SCREEN("secondScreen", "secondscreen", "secondScreenConfig", true),

    POS_PAYMENT("posPayment", "pospayment", "posPaymentConfig", true),

    POI("poi", "poi", "poiConfig", true),

    PERMISSION("permission", "permission", "permissionConfig", true),

    TABLE("table", "table", "tableConfig", true),

    PRINT_CONFIG("printConfig", "printconfig", "printConfig", true),

    PRINT_RECEIPT("printReceipt", "printreceipt", "printReceiptConfig", true),

    DIAN_CAN("diancan", "diancan", "diancanConfig", true),

    STAFF("staff", "staff", "staffConfig", true),

    CONTROL("control", "control", "posControlConfig", true),

    MANDATORY_DISHES("mandatoryDishes", "mandatory", "mandatoryDishesConfig", true),

    WAIMAI("waimai", "waimai", "waiMaiConfig", true),

    ONACCOUNTPOS("onAccountPos", "onaccountpos", "onAccountPosConfig", true),

    SMS("sms", "sms", "smsConfig", true),

    PAY("pay", "payconfig", "payConfig", true),

    GROUPONBUSINESSINFO("groupOnConfig", "grouponconfig", "groupOnConfig", true),

    SERVICE_FEE("servicefee", "servicefee", "serviceFeeConfig", true),

    COMMISSION("commission", "commission", "commissionConfig", true),

    BILLING("billing", "billing", "billingConfig", true),

    DEPOSIT("deposit", "deposit", "depositConfig", true),

    PAD("pad", "pad", "padConfig", true),

    RESERVATION("reservation", "reservation", "reservationConfigTO", true),

    TAKEAWAY("takeaway", "takeaway", "takeawayConfig", true),

    DELIVERY_CONFIG("deliveryConfig", "deliveryconfig", "deliveryConfig", true),

    SHARED_RELATION("sharedRelation", "sharedrelation", "sharedRelationConfig", true),

    SELF_PICKUP("selfPickup", "selfpickup", "selfPickupConfig", true),

    CRM_BIZ_CONFIG("crmBizConfig", "crmbizconfig", "crmBizConfig", true),

    LOYALTY_INTEGRATE_CONFIG("loyaltyIntegrateConfig", "loyaltyintegrateconfig", "loyaltyIntegrateConfig", true),

    MENU_CONTROL_CONFIG("menuControlConfig", "menucontrolconfig", "menuControlConfig", true)
    ;
    private String module;
    /**
     * Not always the module lower-cased: MANDATORY_DISHES uses "mandatory" and PAY uses
     * "payconfig", so lookups by this key need these exact strings.
     */
    private String moduleLowerCase;
    /**
     * 存储方式
     */
    private String configRes;
    /**
     * 是否存储
     */
    private boolean necessary;

    ConfigModuleEnum(String module, String moduleLowerCase, String configRes, boolean necessary) {
        this.module = module;
        this.moduleLowerCase = moduleLowerCase;
        this.configRes = configRes;
        this.necessary = necessary;
    }

    public String getModule() {
        return module;
    }

    public String getModuleLowerCase() {
        return moduleLowerCase;
    }

    public String getModuleRes() {
        return configRes;
    }

    /**
     * Comparison is case-sensitive, so "Goods" returns null while "goods" returns GOODS.
     */
    public static ConfigModuleEnum getByModule(String module) {
        if (StringUtils.isEmpty(module)) {
            return null;
        }

        for (ConfigModuleEnum configModule : ConfigModuleEnum.values()) {
            // module is set from a literal for every constant, so equals is never called on null
            // here.
            if (configModule.getModule().equals(module)) {
                return configModule;
            }
        }

        return null;
    }

    /**
     * Needs the exact lower-case key: "mandatory" finds MANDATORY_DISHES, but "mandatorydishes"
     * returns null.
     */
    public static ConfigModuleEnum getByLowerCaseModule(String module) {
        if (StringUtils.isEmpty(module)) {
            return null;
        }

        for (ConfigModuleEnum configModule : ConfigModuleEnum.values()) {
            if (configModule.getModuleLowerCase().equals(module)) {
                return configModule;
            }
        }

        return null;
    }

    /**
     * In declaration order this yields "campaign,goods,posBusinessSetting,...", ending with
     * "menuControlConfig".
     */
    public static String getAllConfigs() {
        ConfigModuleEnum[] configModules = ConfigModuleEnum.values();
        StringBuilder configStr = new StringBuilder();

        for (ConfigModuleEnum configModule : configModules) {
            configStr.append(configModule.getModule()).append(",");
        }

        // Drops the comma appended after the last name; this needs at least one constant, since
        // with none length() - 1 would be -1 and substring would throw.
        return configStr.substring(0, configStr.length() - 1);
    }

}
