package com.sankuai.erp.waiter.ng.checkoutnew.scan.entity;

/**
 * An error of the older scan pay (ScanPayViewModel's error dialog event): the message the dialog shows and
 * what its confirm does afterwards (QrScanPlusActivity): DISMISS_ONLY closes it and scans again,
 * DISMISS_AND_FINISH also closes the scan page. of(message) is the dismiss-only kind.
 */
public class ErrorDesc {
    public enum Type {
        DISMISS_ONLY,
        DISMISS_AND_FINISH
    }

    public final String message;
    public final Type type;

    private ErrorDesc(String message, Type type) {
        this.message = message;
        this.type = type;
    }

    public static ErrorDesc of(String message) {
        return new ErrorDesc(message, Type.DISMISS_ONLY);
    }

    public static ErrorDesc withType(String message, Type type) {
        return new ErrorDesc(message, type);
    }
}
