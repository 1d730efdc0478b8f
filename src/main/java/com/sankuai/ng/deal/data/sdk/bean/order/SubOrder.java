/*
 * 联台订单的子单：子单号、主信息、优惠、支付、服务员、服务费，以及是否为当前查看的子单。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import java.io.Serializable;
import java.util.List;

/**
 * Plain serializable holder with no validation and nothing derived, so each getter returns exactly
 * what was last set, or null/false if never set.
 */
public class SubOrder implements Serializable {

    private String orderId;
    private OrderBase base;
    /**
     * The lists are held by reference: setters store the caller's list and getters return that
     * same list, so edits on either side are shared, and an unset list is null rather than empty.
     */
    private List<OrderDiscount> discountList;
    private List<OrderPay> payList;
    private List<OrderStaff> staffs;
    /**
     * Unlike the other lists, this one holds the local-service OrderServiceFee type itself rather
     * than a bean from this package.
     */
    private List<OrderServiceFee> serviceFees;
    /** 是否为当前查看的子单 */
    private boolean currentChild;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderBase getBase() {
        return base;
    }

    public void setBase(OrderBase base) {
        this.base = base;
    }

    public List<OrderDiscount> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<OrderDiscount> discountList) {
        this.discountList = discountList;
    }

    public List<OrderPay> getPayList() {
        return payList;
    }

    public void setPayList(List<OrderPay> payList) {
        this.payList = payList;
    }

    public List<OrderStaff> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<OrderStaff> staffs) {
        this.staffs = staffs;
    }

    /**
     * Defaults to false until setCurrentChild is called, so every sub-order starts as not the one
     * being viewed.
     */
    public boolean isCurrentChild() {
        return currentChild;
    }

    public void setCurrentChild(boolean currentChild) {
        this.currentChild = currentChild;
    }

    public List<OrderServiceFee> getServiceFees() {
        return serviceFees;
    }

    public void setServiceFees(List<OrderServiceFee> serviceFees) {
        this.serviceFees = serviceFees;
    }
}
