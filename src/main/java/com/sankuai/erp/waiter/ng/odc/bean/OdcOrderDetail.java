/*
 * Groups one order's parts into a single object: a task id, the base record, the extra record, and
 * lists of goods, payments and discounts. Setters store the given objects and lists by reference,
 * and getters return those same references, so a change through one holder is seen by the others.
 * Reference fields stay null until set. Only the constructor and setTaskId go through PatchProxy.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class OdcOrderDetail {

    /**
     * Static redirect checked by the constructor and setTaskId; it is null by Java default and
     * shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 任务ID
     */
    public long taskId;
    /**
     * 订单基本信息
     */
    public OdcOrderDetailBase orderBase;
    /**
     * 订单扩展字段
     */
    public OdcOrderDetailExtra orderExtra;
    /**
     * 订单商品详情
     */
    public ArrayList<OdcOrderDetailGoods> orderGoods;
    /**
     * 订单支付信息
     */
    public ArrayList<OdcOrderDetailPay> orderPays;
    /**
     * 订单优惠信息
     */
    public ArrayList<OdcOrderDetailDiscount> orderDiscounts;

    /**
     * The constructor has no body beyond the redirect check, so every field keeps its Java
     * default.
     */
    public OdcOrderDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bd485ba5cfb29f232f6bfcfcac00d13",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5bd485ba5cfb29f232f6bfcfcac00d13", new Class[0], void.class);
        }
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        // When isSupport reports a redirect, the call goes to accessDispatch and returns before
        // taskId is written; the long is boxed into the argument array on every call.
        if (PatchProxy.isSupport(new Object[]{new Long(taskId)}, this, changeQuickRedirect, false,
                "9ced13dbfeae90afefe777327775b191", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(taskId)}, this, changeQuickRedirect, false,
                    "9ced13dbfeae90afefe777327775b191", new Class[]{long.class}, void.class);
            return;
        }
        // Nothing keeps this in step with orderBase.taskId; the two are set separately.
        this.taskId = taskId;
    }

    public OdcOrderDetailBase getOrderBase() {
        return orderBase;
    }

    public void setOrderBase(OdcOrderDetailBase orderBase) {
        this.orderBase = orderBase;
    }

    public OdcOrderDetailExtra getOrderExtra() {
        return orderExtra;
    }

    public void setOrderExtra(OdcOrderDetailExtra orderExtra) {
        this.orderExtra = orderExtra;
    }

    public ArrayList<OdcOrderDetailGoods> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(ArrayList<OdcOrderDetailGoods> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public ArrayList<OdcOrderDetailPay> getOrderPays() {
        return orderPays;
    }

    public void setOrderPays(ArrayList<OdcOrderDetailPay> orderPays) {
        this.orderPays = orderPays;
    }

    public ArrayList<OdcOrderDetailDiscount> getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(ArrayList<OdcOrderDetailDiscount> orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }
}
