/*
 * Describes one discount on an order: its number, type, mode, target, reason, details, amount,
 * creation time and status. These are public fields with no accessors, so callers read and write
 * them directly.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class OdcOrderDetailDiscount {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 优惠编号
     */
    public String discountNo;
    /**
     * 优惠类型
     */
    public int type;

    /**
     * 优惠模式
     */
    public int mode;

    /**
     * 优惠原因
     */
    public String reason;

    /**
     * 优惠目标
     */
    public int target;

    /**
     * 详情
     */
    public String detail;

    /**
     * 优惠信息
     */
    public String discountInfo;

    /**
     * 优惠金额
     */
    public long discountAmount;

    /**
     * 扩展
     */
    public String extra;

    /**
     * 创建时间
     */
    public long createdTime;

    /**
     * 优惠的状态
     */
    public int status;

    /**
     * Empty constructor with no PatchProxy check, unlike the other order beans.
     */
    public OdcOrderDetailDiscount() {
    }
}
