/*
 * 会员优惠页取到会员卡的完整信息（登录、换卡、刷新后）时发出的 RxBus 事件，带上这张卡的完整信息。
 */
package com.sankuai.ng.business.mobile.member.common.pay.event;

import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.rxbus.RxEvent;

public class CardInfoChangedEvent implements RxEvent {

    /**
     * Public final field read directly by subscribers. The DTO is stored as given, not copied.
     */
    public final CompleteCardInfoDTO cardInfo;

    public CardInfoChangedEvent(CompleteCardInfoDTO cardInfo) {
        this.cardInfo = cardInfo;
    }
}
