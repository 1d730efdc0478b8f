/*
 * RxEvent holding a private enabled switch, read and written through a getter and setter.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

public class ToggleAction implements RxEvent {

    /**
     * 是否生效
     */
    private boolean enabled;

    /**
     * Leaves enabled false, the Java default for a boolean field.
     */
    public ToggleAction() {
    }

    public ToggleAction(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
