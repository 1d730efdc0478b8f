/*
 * 帐号状态变化事件：status 1 登录成功，2 解绑成功，3 退出登录，4 更换帐号
 */
package com.sankuai.ng.account.common.event;

import com.sankuai.ng.rxbus.RxEvent;

public class AccountStatusEvent implements RxEvent {
    /**
     * Any int is accepted; the value is not checked against the four codes listed above.
     */
    public final int status;

    public AccountStatusEvent(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Used when the event is logged.
        return "AccountStatusEvent{status=" + status + "}";
    }
}
