/*
 * 会员登录页选定会员卡后在 RxBus 上发出的事件：登录的会员卡，以及登录页是否开在会员权益页里。
 */
package com.sankuai.ng.business.mobile.member.common.pay.event;

import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * The chosen card and the benefit-page flag are fixed at construction.
 */
public class LoginSuccessEvent implements RxEvent {

    private final SimpleCardDTO card;

    private final boolean benefitPage;

    public LoginSuccessEvent(SimpleCardDTO card, boolean benefitPage) {
        this.card = card;
        this.benefitPage = benefitPage;
    }
}
