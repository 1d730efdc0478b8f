/*
 * Lists payment code types, each with a numeric code and a display name. Codes are resolved
 * through a static HashMap that is filled once from values() when the enum class initializes.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

import java.util.HashMap;

public enum PaymentCodeType implements TypedEnum {
    NONE(0, "无效"),
    CASH(1, "现金"),
    DEBT(2, "挂帐"),
    MT_ONLINE_PAY(3, "云途在线支付"),
    PERSONAL_QR_CODE(4, "个人收款码"),
    MEMBER_CARD(5, "会员卡"),
    MT_DP_BUSINESS(6, "云途星评业务"),
    CUSTOM(7, "自定义"),
    SELF_USE_BY_MERCHANTS(22, "商户自用"),
    THIRD_GIFT_CARD(24, "第三方礼品卡"),;

    /**
     * The map is keyed by each constant's code. The static block runs after every constant exists,
     * so all of them are registered.
     */
    private static HashMap<Integer, PaymentCodeType> sTypeMap;
    static {
        sTypeMap = new HashMap<>();
        for(PaymentCodeType type : PaymentCodeType.values()) {
            sTypeMap.put(type.type, type);
        }
    }
    private String name;
    private int type;

    PaymentCodeType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getName(){
        return name;
    }

    public static PaymentCodeType getType(int type) {
        PaymentCodeType paymentCode = sTypeMap.get(type);
        // Codes that are not in the map, such as 8 or 23, return NONE instead of null.
        if(paymentCode==null){
            return NONE;
        }
        return paymentCode;
    }
}
