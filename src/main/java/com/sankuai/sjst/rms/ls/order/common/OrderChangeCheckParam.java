/*
 * Input for a change check: the order's payments plus the receivable and paid amounts. Lombok
 * @Data generates the accessors.
 */
package com.sankuai.sjst.rms.ls.order.common;

import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderChangeCheckParam implements Serializable {

    private List<OrderPay> orderPays;

    private long receivable;

    private long payed;
}
