/*
 * Maps numeric serial printer status codes to DriverStatus values: 0 to OK, 1 to MISS_PAPER, 2 and
 * 3 to RECOVERABLE_ERROR, and every other code, including 4 (UNKNOWN) and negative values, to
 * DISCONNECT. Only the overheat and buffer-full constants carry reason text.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.erp.core.bean.DriverStatus;

enum SerialStatusEnum {

    OK(0, ""),
    NO_PAPER(1, ""),
    OVER_HEAT(2, "打印机机芯过热"),
    OVER_FLOW(3, "打印机缓存已满"),
    UNKNOWN(4, "");

    int status;
    String reason;

    SerialStatusEnum(int status, String reason) {
        this.status = status;
        this.reason = reason;
    }

    static DriverStatus convertPrinterStatus(int printerStatus) {
        if (OK.status == printerStatus) {
            return DriverStatus.OK;
        } else if (NO_PAPER.status == printerStatus) {
            return DriverStatus.MISS_PAPER;
        } else if (OVER_HEAT.status == printerStatus || OVER_FLOW.status == printerStatus) {
            return DriverStatus.RECOVERABLE_ERROR;
        } else {
            return DriverStatus.DISCONNECT;
        }
    }
}
