/*
 * 正餐下单请求的选项：是否打印厨房单、是否打印点菜单、是否强制执行（忽略版本冲突）、是否允许超卖；
 * 下单时与当前订单一起转成 OrderTO 发给本地服务。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

/**
 * Mutable option bean with a getter and a setter for each flag. Only printOrderKitchen starts
 * true; the other three flags start false.
 */
public class PlaceOrderReq {

    /**
     * Defaults to true, unlike the other flags, so a caller must set it to false explicitly to opt
     * out.
     */
    private boolean printOrderKitchen = true;

    private boolean printOrderedOrder;

    /**
     * False by default; this class only carries the flag and does not act on it.
     */
    private boolean forceExecute;

    private boolean allowOversold;

    public boolean isPrintOrderKitchen() {
        return printOrderKitchen;
    }

    public void setPrintOrderKitchen(boolean printOrderKitchen) {
        this.printOrderKitchen = printOrderKitchen;
    }

    public boolean isPrintOrderedOrder() {
        return printOrderedOrder;
    }

    public void setPrintOrderedOrder(boolean printOrderedOrder) {
        this.printOrderedOrder = printOrderedOrder;
    }

    public boolean isForceExecute() {
        return forceExecute;
    }

    public void setForceExecute(boolean forceExecute) {
        this.forceExecute = forceExecute;
    }

    public boolean isAllowOversold() {
        return allowOversold;
    }

    public void setAllowOversold(boolean allowOversold) {
        this.allowOversold = allowOversold;
    }
}
