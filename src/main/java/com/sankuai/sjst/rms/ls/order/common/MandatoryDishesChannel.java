/*
 * Lists the ordering channels a mandatory-dish rule can apply to, each with an int identifier and
 * a description; there is no lookup from an identifier back to its constant.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 必点菜的点餐渠道
 */
public enum MandatoryDishesChannel {

    POS(1, "pos点餐"),
    ODC(2, "扫码点餐");
    /** 渠道标识 */
    private int identifier;
    /** 标识对应的描述信息 */
    private String msg;

    MandatoryDishesChannel(int identifier, String msg) {
        this.identifier = identifier;
        this.msg = msg;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getMsg() {
        return msg;
    }
}
