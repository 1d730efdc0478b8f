/*
 * 修改桌台信息（人数、服务员、备注等）的参数，交给桌台服务的 modifyTableInfo
 */
package com.sankuai.ng.business.table.common.bean;

/**
 * Parameter object for a table-information change; it declares no fields or methods of its own.
 */
public class TableInfoModifyParams {
}
