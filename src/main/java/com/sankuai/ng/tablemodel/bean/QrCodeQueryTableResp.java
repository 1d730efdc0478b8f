/*
 * 按桌台二维码查桌台的应答：二维码对应的桌台 id。
 */
package com.sankuai.ng.tablemodel.bean;

public class QrCodeQueryTableResp {

    /**
     * This is a public field with no accessor, and it stays 0 when no value is assigned.
     */
    public long tableId;
}
