/*
 * Checkout event that carries an OrderTO; its Lombok builder passes the order id and base
 * parameter to BaseEvent.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class CheckoutEvent extends BaseEvent {
    private OrderTO orderTO;
    /**
     * Not a constructor or builder argument, so it stays null until setInvoiceUrl is called.
     */
    private String invoiceUrl;

    @Builder
    public CheckoutEvent(String orderId, BaseParam baseParam, OrderTO orderTO) {
        super(orderId, baseParam);
        this.orderTO = orderTO;

    }
}
