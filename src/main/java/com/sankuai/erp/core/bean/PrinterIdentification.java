/*
 * 打印机身份信息，由网口打印机的查询回复得到。
 */
package com.sankuai.erp.core.bean;

public class PrinterIdentification {
}
