/*
 * 设备点位失效事件：点位过期、被登出、被解绑或登录时点位不足，由 GlobalEventHandler 弹窗提示
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.ng.rxbus.RxEvent;

public class DevicePointUnbindEvent implements RxEvent {

    public enum Type {
        PUSH_POINT_OVER_TIME("当前设备点位已过期，请重新登录"),
        PUSH_LOG_OUT_ONLY("当前设备已被退出登录"),
        PUSH_LOG_OUT_AND_UNBIND("当前设备已被解绑，请重新登录"),
        CODE_TRY_LOGIN("该门店点位不足");

        /**
         * Set once per constant and read only by the one-argument constructor below.
         */
        private final String defaultMessage;

        Type(String defaultMessage) {
            this.defaultMessage = defaultMessage;
        }
    }

    public final Type type;

    public final String message;

    /**
     * 弹窗按钮是否可点（点后退出登录，必要时解绑）
     */
    public final boolean clickable;

    /**
     * Takes the text from the type and keeps the button clickable, e.g. Type.CODE_TRY_LOGIN gives
     * 该门店点位不足 with clickable true.
     */
    public DevicePointUnbindEvent(Type type) {
        this(type, type.defaultMessage);
    }

    /**
     * Keeps the button clickable; the message is stored as passed, so a null message is not
     * replaced by the default.
     */
    public DevicePointUnbindEvent(Type type, String message) {
        this(type, message, true);
    }

    public DevicePointUnbindEvent(Type type, String message, boolean clickable) {
        this.type = type;
        this.message = message;
        this.clickable = clickable;
    }
}
