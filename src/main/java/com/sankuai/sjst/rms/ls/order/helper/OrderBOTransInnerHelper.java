/*
 * Copies order-base fields from an OrderBaseDO onto an OrderBase in place, split across two
 * methods that each cover a separate set of fields. Both overwrite a field on base only when the
 * DO carries a value, so when base already holds data it keeps its values for the fields the DO
 * leaves empty. Neither method checks its arguments, and a null orderDO throws
 * NullPointerException at its first getter.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class OrderBOTransInnerHelper {
    /**
     * 转换基础实体数据
     *
     * @param orderDO ：订单实体
     * @param base    ：基础数据
     */
    public static void baseBo2Do1(OrderBaseDO orderDO, OrderBase base) {
        // Amount, receivable, payed, oddment, order time, operator, comment, version, cashier,
        // source, pickup and keep-amount fields all follow the same rule: null in the DO means
        // base keeps what it had.
        if (orderDO.getAmount() != null) {
            base.setAmount(orderDO.getAmount());
        }
        if (orderDO.getReceivable() != null) {
            base.setReceivable(orderDO.getReceivable());
        }
        if (orderDO.getPayed() != null) {
            base.setPayed(orderDO.getPayed());
        }
        if (orderDO.getOddment() != null) {
            base.setOddment(orderDO.getOddment());
        }
        if (orderDO.getAutoOddment() != null) {
            base.setAutoOddment(orderDO.getAutoOddment());
        }
        if (orderDO.getOrderTime() != null) {
            base.setOrderTime(orderDO.getOrderTime());
        }
        if (orderDO.getOrderOperatorId() != null) {
            base.setOrderOperatorId(orderDO.getOrderOperatorId());
        }
        if (orderDO.getComment() != null) {
            base.setComment(orderDO.getComment());
        }
        if (orderDO.getOrderVersion() != null) {
            base.setOrderVersion(orderDO.getOrderVersion());
        }
        if (orderDO.getCashier() != null) {
            base.setCashier(orderDO.getCashier());
        }
        if (orderDO.getSource() != null) {
            base.setSource(orderDO.getSource());
        }
        if (orderDO.getPickupNo() != null) {
            base.setPickupNo(orderDO.getPickupNo());
        }
        if (orderDO.getPickupType() != null){
            base.setPickupType(orderDO.getPickupType());
        }
        if (orderDO.getKeepAmount() != null) {
            base.setKeepAmount(orderDO.getKeepAmount());
        }
    }

    /**
     * Handles checkout, refund and cancel times, table, service fee, keep reason and invoice flag
     * the same way, then tests the two timestamps differently.
     */
    public static void baseDo2Bo2(OrderBaseDO orderDO, OrderBase base) {
        if (orderDO.getCheckoutTime() != null) {
            base.setCheckoutTime(orderDO.getCheckoutTime());
        }
        if (orderDO.getRefundTime() != null) {
            base.setRefundTime(orderDO.getRefundTime());
        }
        if (orderDO.getCancelTime() != null) {
            base.setCancelTime(orderDO.getCancelTime());
        }
        if (orderDO.getTableId() != null) {
            base.setTableId(orderDO.getTableId());
        }
        if (orderDO.getServiceFee() != null) {
            base.setServiceFee(orderDO.getServiceFee());
        }
        if (orderDO.getKeepReason()!= null) {
            base.setKeepReason(orderDO.getKeepReason());
        }
        if (orderDO.getHasInvoice() != null) {
            base.setHasInvoice(orderDO.getHasInvoice());
        }
        // Timestamps are copied only when positive, so a DO created time of 0 leaves base's value
        // in place, while a value of 5 would replace it.
        if (orderDO.getCreatedTime() > 0) {
            base.setCreatedTime(orderDO.getCreatedTime());
        }
        if (orderDO.getModifyTime() > 0) {
            base.setModifyTime(orderDO.getModifyTime());
        }
    }
}
