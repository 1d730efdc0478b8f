/*
 * 收到版本兼容消息后在事件总线上发出的事件，带消息内容。
 */
package com.sankuai.ng.business.common.linkageupgrade.event;

import com.sankuai.ng.business.common.linkageupgrade.bean.AppCheckMsg;

public class AppCheckEvent {

    /**
     * Set once by the constructor, which accepts null, so readers should check it before use.
     */
    public final AppCheckMsg data;

    public AppCheckEvent(AppCheckMsg data) {
        this.data = data;
    }
}
