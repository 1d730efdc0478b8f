/*
 * 扫码点餐订单列表（/api/v1/odc/orders）里的一单：任务 id、桌台、单据动作（下单/加菜/...）、状态、金额（分）、菜品数、
 * 提示、下单和创建时间、会员卡，以及 JSON 文本的订单扩展（催单、重复支付、自动接单失败原因等，解析为 OdcOrderBaseExtra）。
 */
package com.sankuai.erp.waiter.ng.odc.bean;

/**
 * Getters cover every field except orderBaseExtra, which callers read straight from the public
 * field.
 */
public class OdcOrderItem {

    public long taskId;
    public String tableName;
    /**
     * 单据动作：1、2 为下单/加菜，3、4 为退菜/取消，见 OrderDisplayUtils
     */
    public int action;
    public int status;
    public long amount;
    public int dishesCount;
    public String hint;
    public long orderTime;
    public long createdTime;
    /**
     * A primitive long, so it reads 0 rather than null when the response omits it.
     */
    public long vipCardId;
    /**
     * Raw JSON text with no getter; it is parsed only where it is used, so an empty or malformed
     * string only shows up there.
     */
    public String orderBaseExtra;

    public long getTaskId() {
        return taskId;
    }

    public String getTableName() {
        return tableName;
    }

    public int getAction() {
        return action;
    }

    public int getStatus() {
        return status;
    }

    public long getAmount() {
        return amount;
    }

    public int getDishesCount() {
        return dishesCount;
    }

    public String getHint() {
        return hint;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getVipCardId() {
        return vipCardId;
    }
}
