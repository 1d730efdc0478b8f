/*
 * Maps member payment kinds to codes 2, 4 and 10 and resolves a code back to its constant,
 * returning null for null or any other code.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderVipPayTypeEnum {

    COUPON(2, "优惠券"),
    BALANCE(4, "会员余额"),
    POINT(10, "积分");

    private Integer code;
    private String desc;

    OrderVipPayTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static OrderVipPayTypeEnum getByCode(Integer code){
        for(OrderVipPayTypeEnum ovpte : values()){
            if(ovpte.code.equals(code)){
                return ovpte;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
