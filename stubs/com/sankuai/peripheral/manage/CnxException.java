/*
 * Stand-in for the peripheral library's connection failure (device SDK, not in the tree); its
 * message is the CnxError that says why a device could not be opened or used.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.CnxError;

public class CnxException extends Exception {
    public CnxException(CnxError error) {
        super(String.valueOf(error));
    }
}
