/*
 * 一个菜品能否参与自定义优惠（打折、减价、赠送）及是否已参与；不能参与时带上原因。
 */
package com.sankuai.ng.business.discount.common.bean;

/**
 * Every boolean starts false and both messages start null, so an instance nobody has filled
 * reports that the goods can join nothing and has joined nothing.
 */
public class GoodsCustomDiscountInfo {

    /**
     * Discount, reduce and present each have a canJoin and a joined flag set independently;
     * nothing here stops joined being true while canJoin is false.
     */
    private boolean discountCanJoin;
    private boolean discountJoined;
    /**
     * Only discount and present carry an interrupt message; reduce has none, so no reason for a
     * blocked reduce can travel in this bean.
     */
    private String discountInterruptMsg;
    private boolean reduceCanJoin;
    private boolean reduceJoined;
    private boolean presentCanJoin;
    private boolean presentJoined;
    private String presentInterruptMsg;

    public boolean isDiscountCanJoin() {
        return discountCanJoin;
    }

    public void setDiscountCanJoin(boolean discountCanJoin) {
        this.discountCanJoin = discountCanJoin;
    }

    public boolean isDiscountJoined() {
        return discountJoined;
    }

    public void setDiscountJoined(boolean discountJoined) {
        this.discountJoined = discountJoined;
    }

    public String getDiscountInterruptMsg() {
        return discountInterruptMsg;
    }

    public void setDiscountInterruptMsg(String discountInterruptMsg) {
        this.discountInterruptMsg = discountInterruptMsg;
    }

    public boolean isReduceCanJoin() {
        return reduceCanJoin;
    }

    public void setReduceCanJoin(boolean reduceCanJoin) {
        this.reduceCanJoin = reduceCanJoin;
    }

    public boolean isReduceJoined() {
        return reduceJoined;
    }

    public void setReduceJoined(boolean reduceJoined) {
        this.reduceJoined = reduceJoined;
    }

    public boolean isPresentCanJoin() {
        return presentCanJoin;
    }

    public void setPresentCanJoin(boolean presentCanJoin) {
        this.presentCanJoin = presentCanJoin;
    }

    public boolean isPresentJoined() {
        return presentJoined;
    }

    public void setPresentJoined(boolean presentJoined) {
        this.presentJoined = presentJoined;
    }

    public String getPresentInterruptMsg() {
        return presentInterruptMsg;
    }

    public void setPresentInterruptMsg(String presentInterruptMsg) {
        this.presentInterruptMsg = presentInterruptMsg;
    }
}
