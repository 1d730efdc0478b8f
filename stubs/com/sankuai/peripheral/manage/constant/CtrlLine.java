/*
 * Stand-in for the peripheral library's serial control lines (device SDK, not in the tree).
 */
package com.sankuai.peripheral.manage.constant;

public enum CtrlLine {
    DTR
}
