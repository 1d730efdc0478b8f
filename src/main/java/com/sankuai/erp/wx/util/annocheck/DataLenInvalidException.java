/*
 * Checked exception carrying the message of a failed field length check.
 */
package com.sankuai.erp.wx.util.annocheck;

public class DataLenInvalidException extends Exception {
    public DataLenInvalidException(String msg) {
        super(msg);
    }
}
