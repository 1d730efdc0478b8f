/*
 * Stand-in for the peripheral library's serial device connection (device SDK, not in the tree):
 * a connection that takes port settings and raises a control line.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.CtrlLine;

public interface SerialDevice extends Connection {
    void configure(SerialConfig config);

    void enableCtrlLine(CtrlLine line);
}
