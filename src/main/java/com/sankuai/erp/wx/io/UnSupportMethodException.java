/*
 * Checked exception that only passes its message string to Exception.
 */
package com.sankuai.erp.wx.io;

public class UnSupportMethodException extends Exception{

    public UnSupportMethodException(String msg) {
        super(msg);
    }
}
