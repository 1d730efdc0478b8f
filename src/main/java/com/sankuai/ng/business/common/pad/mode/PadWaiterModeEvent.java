/*
 * Immutable RxBus event that PadWaiterModeManager posts after each change of the current mode,
 * carrying the new mode.
 */
package com.sankuai.ng.business.common.pad.mode;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * ============================================
 * 点菜宝状态切换事件，如服务员模式和顾客模式的切换
 * ============================================
 */
public class PadWaiterModeEvent implements RxEvent {

    private final PadWaiterMode mode;

    public PadWaiterModeEvent(PadWaiterMode mode) {
        this.mode = mode;
    }

    public PadWaiterMode getMode() {
        return mode;
    }

}
