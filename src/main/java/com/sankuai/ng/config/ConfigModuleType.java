/*
 * Pairs each configuration module this client works with to the module key reported by
 * ConfigModuleEnum and a Chinese display label. The key is read from ConfigModuleEnum when the
 * enum class initialises, so it always matches whatever that enum reports.
 */
package com.sankuai.ng.config;

import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;

public enum ConfigModuleType {

    /**
     * Constant names do not always match the ConfigModuleEnum entry they read: SCAN_ORDER reads
     * DIAN_CAN, PAY reads POS_PAYMENT, and PAY_STATE reads PAY, so look up a module by its
     * getType() value rather than its name.
     */
    CAMPAIGN(ConfigModuleEnum.CAMPAIGN.getModule(), "促销活动"),
    GOODS(ConfigModuleEnum.GOODS.getModule(), "商品"),
    BUSINESS(ConfigModuleEnum.POS_BUSINESS_SETTING.getModule(), "经营"),
    SECONDARY_SCREEN(ConfigModuleEnum.SECONDARY_SCREEN.getModule(), "双屏"),
    PAY(ConfigModuleEnum.POS_PAYMENT.getModule(), "支付"),
    POI(ConfigModuleEnum.POI.getModule(), "门店"),
    PERMISSION(ConfigModuleEnum.PERMISSION.getModule(), "权限"),
    SCAN_ORDER(ConfigModuleEnum.DIAN_CAN.getModule(), "扫码点餐"),
    STAFF(ConfigModuleEnum.STAFF.getModule(), "员工"),
    WAIMAI(ConfigModuleEnum.WAIMAI.getModule(), "外卖"),
    ON_CREDIT(ConfigModuleEnum.ONACCOUNTPOS.getModule(), "挂账"),
    PAY_STATE(ConfigModuleEnum.PAY.getModule(), "支付功能"),
    GROUP_ON(ConfigModuleEnum.GROUPONBUSINESSINFO.getModule(), "团购"),
    SMS(ConfigModuleEnum.SMS.getModule(), "短信"),
    COMMISSION(ConfigModuleEnum.COMMISSION.getModule(), "提成"),
    DEPOSIT(ConfigModuleEnum.DEPOSIT.getModule(), "订金"),
    MANDATORY_DISH(ConfigModuleEnum.MANDATORY_DISHES.getModule(), "开台必点"),
    SERVICE_FEE(ConfigModuleEnum.SERVICE_FEE.getModule(), "服务费"),
    RESERVATION(ConfigModuleEnum.RESERVATION.getModule(), "宴会预订"),
    TAKE_AWAY(ConfigModuleEnum.TAKEAWAY.getModule(), "自营外卖"),
    DELIVERY(ConfigModuleEnum.DELIVERY_CONFIG.getModule(), "聚合配送方式"),
    PAD(ConfigModuleEnum.PAD.getModule(), "平板点餐"),
    SHARED_RELATION(ConfigModuleEnum.SHARED_RELATION.getModule(), "团购同享互斥"),
    SELF_PICKUP(ConfigModuleEnum.SELF_PICKUP.getModule(), "自提"),
    CRM_ASSET(ConfigModuleEnum.CRM_BIZ_CONFIG.getModule(), "会员储值"),
    LOYALTY_INTEGRATE_CONFIG(ConfigModuleEnum.LOYALTY_INTEGRATE_CONFIG.getModule(), "三方会员配置"),
    MENU_CONTROL_CONFIG(ConfigModuleEnum.MENU_CONTROL_CONFIG.getModule(), "菜单控制配置")


    ;

    /**
     * Module key from ConfigModuleEnum. It has no setter, so it keeps its construction value for
     * the life of the process.
     */
    private String type;

    /**
     * Human-readable label, shown in Chinese; it plays no part in matching modules.
     */
    private String name;

    ConfigModuleType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
