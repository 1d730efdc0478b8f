/*
 * Tags which timestamp an order filter uses, with a numeric type and a label. getByType scans by
 * type and returns PLACED for any unknown code, so it never returns null. Declaration order does
 * not follow the type numbers.
 */
package com.sankuai.ng.business.order.constants.enums;

/**
 * 用于标记时间类型
 */
public enum  OrderTimeTypeEnum {
    /**
     * 营业日期
     */
    BUSINESS_DATE(3,"营业日期"),
    /**
     * 下单时间
     */
    PLACED(1,"下单时间"),

    /**
     * 结账时间
     */
    CHECKOUT(2,"结账时间");

    private int mType;

    private String name;

    OrderTimeTypeEnum(int type,String name){
        mType = type;
        this.name = name;
    }

    public int getType(){
        return mType;
    }
    public String getName(){
        return name;
    }
    public static OrderTimeTypeEnum getByType(int type){
        for(OrderTimeTypeEnum otte : values()){
            if(otte.getType()==type){
                return otte;
            }
        }
        return PLACED;
    }

}
