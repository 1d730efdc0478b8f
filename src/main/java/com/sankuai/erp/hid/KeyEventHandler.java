/*
 * Contract for an on/off key event handler with a scanning delay.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.UnifiedKeyEvent;

interface KeyEventHandler {

    void enable();

    void setScanningDelayTime(long delayTime);

    boolean handleKeyEvent(UnifiedKeyEvent unifiedKeyEvent);

    void disable();
}
