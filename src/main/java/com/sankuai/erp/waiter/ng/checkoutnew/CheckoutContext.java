/*
 * Holds the state of one checkout: the table, the order transfer object, the latest calculation
 * result and a member card's details. Each is stored and read through plain accessors. The two
 * derived getters reach into the stored objects and return null instead of throwing when any link
 * on the path is null, so callers may query them before the order or the calculation has been set.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

public class CheckoutContext {

    private TableInfo tableInfo;
    private OrderTO orderTo;
    private OrderCalculateResult calculateResult;
    private CompleteCardInfoDTO cardInfo;
    public CheckoutContext() {

    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public OrderTO getOrderTo() {
        return orderTo;
    }

    /**
     * Reads the order through the stored transfer object, so it follows whatever setOrderTo last
     * stored and is null until then.
     */
    public Order getOrder() {
        if (orderTo != null) {
            return orderTo.order;
        }
        return null;
    }

    public void setOrderTo(OrderTO orderTo) {
        this.orderTo = orderTo;
    }

    public OrderCalculateResult getCalculateResult() {
        return calculateResult;
    }


    /**
     * Comes from the calculation result, not from orderTo, so it stays null until
     * setCalculateResult stores a result that carries an order with a base.
     */
    public OrderBase getOrderBase() {
        if (calculateResult != null && calculateResult.getOrder() != null && calculateResult.getOrder().getBase() != null) {
            return calculateResult.getOrder().getBase();
        }
        return null;
    }

    public void setCalculateResult(OrderCalculateResult calculateResult) {
        this.calculateResult = calculateResult;
    }

    public CompleteCardInfoDTO getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CompleteCardInfoDTO cardInfo) {
        this.cardInfo = cardInfo;
    }
}
