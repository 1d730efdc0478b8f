/*
 * RxEvent carrying a member card number and its card details, both passed in through the
 * constructor.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.ng.rxbus.RxEvent;

public class CardAction implements RxEvent {
    /**
     * 会员卡号
     */
    public String cardNo;
    /**
     * 会员卡信息
     */
    public SimpleCardDTO card;

    /**
     * Stores both arguments as given, without null checks or any check that cardNo matches card.
     */
    public CardAction(String cardNo, SimpleCardDTO card) {
        this.cardNo = cardNo;
        this.card = card;
    }

    public String getCardNo() {
        return cardNo;
    }

    public SimpleCardDTO getCard() {
        return card;
    }
}
