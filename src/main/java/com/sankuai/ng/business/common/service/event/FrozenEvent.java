/*
 * A bus event that carries one boolean, enabled; it is set at construction and can be changed with
 * the setter.
 */
package com.sankuai.ng.business.common.service.event;

import com.sankuai.ng.rxbus.RxEvent;

public class FrozenEvent implements RxEvent {

    /**
     * 是否冰冻
     */
    private boolean enabled = false;

    public FrozenEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
