/*
 * Lists the table display states, each holding an int status code, with a static lookup from a
 * code to its constant.
 */
package com.sankuai.ng.business.table.common.bean;

/**
 * 桌位状态
 *
 */
public enum TableShowStatus {
    FREE(1), OPEN(2), ORDER(4), PAY(8), MERGE(15), ALL(5), PREPAY(6);

    private int status;

    TableShowStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any code with no case here, including 0 and negative values, returns FREE rather than null.
     */
    public static TableShowStatus getStatus(int status) {
        switch (status) {
        case 1:
            return FREE;
        case 2:
            return OPEN;
        case 3:
            return ORDER;
        case 4:
            return PAY;
        case 5:
            return ALL;
        case 6:
            return PREPAY;
        default:
            return FREE;
        }
    }
}
