/*
 * 驱动上报的可用连接类型信息。
 */
package com.sankuai.erp.core.bean;

public class AvailableDriverTypeInfo {
}
