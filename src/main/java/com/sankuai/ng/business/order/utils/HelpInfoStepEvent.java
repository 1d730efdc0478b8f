/*
 * Carries a help-info step number as a bus event; StrikeTipsStore posts it when the step is set or
 * announced.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.rxbus.RxEvent;

public class HelpInfoStepEvent implements RxEvent {

    public HelpInfoStepEvent(int step) {
        this.step = step;
    }

    public int step;
}
