/*
 * Holds a list of invoice info items as a Lombok data object.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import java.util.List;

import lombok.Data;

/**
 * 查询订单下发票信息返回包装
 */
@Data
public class QueryOrderInvoiceInfoData {


    List<QueryOrderInvoiceInfoItem> invoiceInfoItems;

}
