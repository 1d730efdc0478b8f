package com.sankuai.erp.waiter.ng.tech.update;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.rxbus.BusEvent;

/**
 * 事件bus
 */
public class UpdateEvents {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Common parent implementing BusEvent, so each update event subclass can be posted on RxBus.
     */
    public static class BaseUpdateEvent implements BusEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class RecommendUpdateEvent extends BaseUpdateEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class ForceUpdateEvent extends BaseUpdateEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
