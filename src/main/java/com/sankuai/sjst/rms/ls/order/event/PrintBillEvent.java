/*
 * Event asking for a bill print: carries the Order, a PrintTypeEnum and an invoice URL, with the
 * order id and base parameter passed to BaseEvent through the Lombok builder.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * With callSuper false, equality ignores BaseEvent state such as the order id, so two events with
 * equal order, printType and invoiceUrl compare equal.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class PrintBillEvent extends BaseEvent {

    private Order order;

    // 打印类型
    private PrintTypeEnum printType;

    private String invoiceUrl;

    @Builder
    public PrintBillEvent(String orderId, BaseParam baseParam, Order order, PrintTypeEnum printType, String invoiceUrl) {
        super(orderId, baseParam);
        this.order = order;
        this.printType = printType;
        this.invoiceUrl = invoiceUrl;

    }
}
