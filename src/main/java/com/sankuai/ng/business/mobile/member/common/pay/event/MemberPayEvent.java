/*
 * 订单上会员登录、登出或绑定后在 RxBus 上发出的事件：订单 id、是否登录成功、是否为绑定；
 * 登录成功时带上登录的会员卡（LoginInterceptor 用它继续打开会员卡优惠页）。
 */
package com.sankuai.ng.business.mobile.member.common.pay.event;

import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.rxbus.RxEvent;

public class MemberPayEvent implements RxEvent {

    private final String orderId;
    private final boolean loginSuccess;
    private final boolean bind;
    /**
     * Null unless the four-argument constructor received a card. Nothing here forces a card to be
     * present when loginSuccess is true.
     */
    private final SimpleCardDTO currentCard;

    /**
     * Short form for logout or bind results: currentCard is null.
     */
    public MemberPayEvent(String orderId, boolean loginSuccess, boolean bind) {
        this(orderId, loginSuccess, bind, null);
    }

    public MemberPayEvent(String orderId, boolean loginSuccess, boolean bind, SimpleCardDTO currentCard) {
        this.orderId = orderId;
        this.loginSuccess = loginSuccess;
        this.bind = bind;
        this.currentCard = currentCard;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public boolean isBind() {
        return bind;
    }

    public SimpleCardDTO getCurrentCard() {
        return currentCard;
    }

    @Override
    public String toString() {
        // currentCard is left out of the text, so two events that differ only in the card print
        // the same.
        return "MemberPayEvent{orderId=" + orderId + ", loginSuccess=" + loginSuccess + ", bind=" + bind + "}";
    }
}
