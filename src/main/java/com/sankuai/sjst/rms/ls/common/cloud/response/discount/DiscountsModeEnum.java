/*
 * Maps discount and payment mode codes to display names. Each constant holds a string code and a
 * name, and getDiscountsModeEnum turns a stored code back into its constant by scanning every
 * value in declaration order.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response.discount;

import lombok.Getter;

/**
 * @Description: 折扣方式类型枚举
 */
public enum DiscountsModeEnum {

    /**
     * 现金
     */
    CASH("01", "现金"),

    /**
     * 挂账
     */
    DEBT("02", "挂账"),

    /**
     * 扫码支付
     */
    MT_ONLINE_PAY("03", "扫码支付"),

    MEMBER_CARD("05", "会员卡"),

    MT_DP_BUSINESS("06", "美团点评团购"),

    CUSTOM_PAY("07", "自定义记账"),

    INTELLIGENT_POS("08", "智能POS支付"),

    OFFLINE_COUPON("09", "抵用券"),

    DEPOSIT("10", "订金消费"),

    WM("12", "外卖"),

    ICBC("13", "工行支付"),

    SPD("16", "浦发支付"),

    KOU_BEI("17", "口碑团购"),

    DY_COUPON("23", "抖音团购"),

    KS_COUPON("29", "快手团购"),

    /**
     * Codes need not follow numeric order, because lookup compares strings rather than position,
     * and no two constants share a code.
     */
    MT_DP_APP("14", "美团点评APP支付"),

    GIFT_CARD("15", "礼品卡"),

    ODDMENT("101", "抹零"),

    KEEP_AMOUNT("102", "免找"),

    CUSTOM("201", "手动折扣"),

    CAMPAIGN("202", "店内促销"),

    VIP("203", "会员权益"),

    COUPON("204", "会员优惠券"),

    OTHER("199", "其他")
    ;

    public final static int COMPARE_MODEVALUE_200 = 200;

    public final static int COMPARE_MODEVALUE_100 = 100;

    @Getter
    private String mode;

    @Getter
    private String name;


    DiscountsModeEnum(String mode, String name) {
        this.mode = mode;
        this.name = name;
    }

    public final static int CONVERT_D2P_MODE_200 = 200;

    /**
     * The code string must match exactly, so "1" finds nothing while "01" finds CASH. A null or
     * unknown code returns null, so callers must check the result.
     */
    public static DiscountsModeEnum getDiscountsModeEnum(String mode) {
        for (DiscountsModeEnum dme : DiscountsModeEnum.values()) {
            if (dme.getMode().equals(mode)) {
                return dme;
            }
        }
        return null;
    }

}
