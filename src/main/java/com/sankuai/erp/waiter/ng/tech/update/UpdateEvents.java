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

    /** A forced update offered to a grey (trial) group only: unlike a plain force update it does not close the app. */
    public static class GreyUpdateEvent extends ForceUpdateEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
