/*
 * Stand-in for the peripheral library's serial connection (device SDK, not in the tree): a
 * connection whose modem control lines can be set, cleared and read.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.CtrlLine;

public interface SerialConnection extends Connection {
    void setLine(CtrlLine line);

    void clearLine(CtrlLine line);

    boolean getLine(CtrlLine line);
}
