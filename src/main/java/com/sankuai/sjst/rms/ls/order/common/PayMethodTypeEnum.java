/*
 * 本地服务的支付方式（订单支付记录的 payType）：收银（现金）、挂账、会员储值/积分、团购、押金、
 * 第三方会员、礼品卡与在线支付；按编码取枚举，判断在线支付、团购（聚单）与云端代收的支付。
 * 编码是选定的：树中没有支付方式编码表（挂账 2 与配置的 PaymentCodeType.DEBT 相同）。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Maps pay method codes to constants, with unknown or null codes defaulting to UNKNOWN. Three
 * predicates built on that lookup group the codes into online, group-buying and cloud-settled
 * sets.
 */
public enum PayMethodTypeEnum {
    UNKNOWN(0, "其他"),
    CASHIER(1, "现金"),
    DEBTOR_PAY(2, "挂账"),
    WEIXIN(3, "微信"),
    ALIPAY(4, "支付宝"),
    CRM_STORE_PAY(5, "会员储值"),
    CRM_POINT_PAY(6, "积分抵现"),
    MTDP_GROUP(7, "美团点评团购"),
    KOUBEI_COUPON(8, "口碑券"),
    DEPOSIT_PAY(9, "押金"),
    THIRD_CRM_STORE_PAY(10, "第三方会员储值"),
    THIRD_CRM_POINT_PAY(11, "第三方积分抵现"),
    GIFT_CARD_PAY(12, "礼品卡");

    /** 支付方式一级编码：抵用券 */
    public static final String VOURCHER_FIRST_CODE = "VOUCHER";
    /** 支付方式一级编码：其他 */
    public static final String OTHER_FIRST_CODE = "OTHER";
    /**
     * Default display name paired with the voucher first-level code.
     */
    public static final String VOUCHER_DEFAULT_NAME = "抵用券";

    private final int code;
    private final String description;

    PayMethodTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 未知编码返回 UNKNOWN
     */
    public static PayMethodTypeEnum getTypeEnum(Integer code) {
        // A null code short-circuits to UNKNOWN, because the int comparison below would unbox it
        // and throw.
        if (code != null) {
            for (PayMethodTypeEnum type : values()) {
                // Auto-unboxes code; for example, 5 returns CRM_STORE_PAY and 99 falls through to
                // UNKNOWN.
                if (type.code == code) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }

    /**
     * 在线支付（经支付网关）
     */
    public static boolean isOnline(Integer code) {
        PayMethodTypeEnum type = getTypeEnum(code);
        // Identity comparison works because getTypeEnum always returns a constant and never null.
        return type == WEIXIN || type == ALIPAY;
    }

    /**
     * 团购（聚单）支付
     */
    public static boolean isGroupPayType(Integer code) {
        PayMethodTypeEnum type = getTypeEnum(code);
        // Unknown codes map to UNKNOWN, which belongs to none of these sets, so they return false.
        return type == MTDP_GROUP || type == KOUBEI_COUPON;
    }

    /**
     * 由云端服务结算的第三方支付
     */
    public static boolean isPigeonPayType(Integer code) {
        PayMethodTypeEnum type = getTypeEnum(code);
        return type == THIRD_CRM_STORE_PAY || type == THIRD_CRM_POINT_PAY || type == GIFT_CARD_PAY;
    }
}
