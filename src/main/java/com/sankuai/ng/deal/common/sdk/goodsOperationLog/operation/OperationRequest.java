/*
 * 一条菜品操作日志的请求：操作的订单、涉及的菜品、订单号与操作类型，链式填写后交给 OperationLogger。
 */
package com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

/**
 * Fields start as null or 0. Each setter overwrites one field and returns this, so setters can be
 * chained in any order.
 */
public class OperationRequest {
    private Order order;
    private List<IGoods> goods;
    private String orderId;
    private int operationType;

    /**
     * A fresh request per call, with no state shared between requests.
     */
    public static OperationRequest create() {
        return new OperationRequest();
    }

    public OperationRequest order(Order order) {
        this.order = order;
        return this;
    }

    /**
     * The list reference is stored as given, so later edits to that list show up when the log is
     * written.
     */
    public OperationRequest goods(List<IGoods> goods) {
        this.goods = goods;
        return this;
    }

    public OperationRequest orderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * If this is never called, the type stays 0.
     */
    public OperationRequest operationType(int operationType) {
        this.operationType = operationType;
        return this;
    }

    public List<IGoods> getGoods() {
        return goods;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOperationType() {
        return operationType;
    }
}
