/*
 * Declares marker event types for the RxEvent bus; they carry no data, so the class of the posted
 * object is the whole message.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * 消息事件类型
 */
public class DishEventTypes {
    public static ChangeQuickRedirect patchRedirect;
    public static class RxDishEvent implements RxEvent {
        public static ChangeQuickRedirect patchRedirect;
    }

    /**
     * This class and ExtraDishEvent both extend RxDishEvent, so an instanceof RxDishEvent check
     * matches either of them.
     */
    public static class ComboDishEvent extends RxDishEvent {
        public static ChangeQuickRedirect patchRedirect;
    }

    public static class ExtraDishEvent extends RxDishEvent {
        public static ChangeQuickRedirect patchRedirect;
    }

}
