/*
 * Carries a platform order id and order type with the invoice type to set.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

@Data
public class WmOrderInvoiceTypeUpdateReq {
    Integer wmType;
    String platformOrderId;
    Integer invoiceType;
}
