/*
 * Lombok data holder that pairs an order id and business type with an invoice status code.
 */
package com.sankuai.sjst.rms.ls.invoice.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderIdTypeBO {

    private String orderId;

    private Integer orderBusinessType;

    private Integer invoiceStatus;


}
