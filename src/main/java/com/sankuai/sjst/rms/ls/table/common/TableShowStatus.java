/*
 * 桌台显示状态：空闲、待点餐、待结账、预结账、待清台（编码与点餐端的桌台状态一致）。
 */
package com.sankuai.sjst.rms.ls.table.common;

public enum TableShowStatus {
    /**
     * WaiterTableController.freeTables matches a table's show status against this code.
     */
    FREE(1),
    TO_BE_ORDER(2),
    TO_BE_CHECKOUT(3),
    TO_BE_CLEAR(4),
    /**
     * Code 5 is skipped, so getStatus and ordinal() differ here: 6 versus 4.
     */
    PRE_CHECKOUT(6);

    private final int status;

    TableShowStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
