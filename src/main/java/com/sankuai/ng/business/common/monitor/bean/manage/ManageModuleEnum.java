/*
 * Maps each business module to the int code stored in a record's moduleType, which
 * toCommonBusinessMap reports under the module key, together with a Chinese label. valueOf(int)
 * turns a code back into a constant.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

/**
 * 业务模块类型
 */
public enum ManageModuleEnum {

    ORDER_BOOKING_MODULE(6001010, "下单"),
    ORDER_PRINTER_MODULE(6001011, "打印"),
    ORDER_PAY_MODULE(6001009, "支付"),
    ORDER_CALCULATE_MODULE(6001008, "算价"),

    ORDER_TAKING_MODULE(6001001, "扫码点餐"),
    MESSAGE_MODULE(6001002, "消息中心"),
    REPORT_MODULE(6001003, "报表"),
    WAIMAI_MODULE(6001004, "外卖"),
    GROUP_COUPON_MODULE(6001005, "团购核销"),
    MEMBER_PAY_MODULE(6001007, "会员核销"),
    MEMBER_MANAGE_MODULE(6001006, "会员管理"),

    CONFIG_UPDATE_MODULE(6001012, "配置更新"),
    PRINT_JOB_SCHEDULE(6001013,"打印调度"),
    PRINT_JOB_NO_ORDER(6001014,"非订单打印"),
    MEMBER_STORE_VALUE(6001015,"会员储值"),
    PERMISSION_MODULE(6001016,"提权"),
    SMART_PRE_BOOKING(6001017,"智能版_预点餐"),
    /**
     * 登录、语音播报等系统级上报（LoginInitTask、TtsInit）。树里没有它的原编号，取下一个空号。
     */
    SMART_COMMON_SYSTEM(6001018, "智能版_通用系统");

    private int type;
    private String desc;

    ManageModuleEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Scans all constants in order; because the codes are distinct, the first match is the only
     * one. For example, 6001005 gives GROUP_COUPON_MODULE, while an unknown code gives null rather
     * than an exception. Overloads the String-based valueOf that every enum has.
     */
    public static ManageModuleEnum valueOf(int type) {
        for (ManageModuleEnum mme : values()) {
            if (mme.getType() == type) {
                return mme;
            }
        }

        return null;
    }

    public int getType() {
        return this.type;
    }

    public String getDesc() {
        return this.desc;
    }

    @Override
    public String toString() {
        return "ManageModuleEnum{type=" + this.type + ", desc='" + this.desc + '\'' + '}';
    }
}
