/*
 * RxEvent pairing a member id with that member's portrait data; both fields are final, so neither
 * can be reassigned after construction.
 */
package com.sankuai.erp.waiter.ng.event.action;

import com.sankuai.erp.waiter.ng.member.api.bean.to.MemberPortraitDTO;
import com.sankuai.ng.rxbus.RxEvent;

public class MemberPortraitAction implements RxEvent {

    public final long memberId;

    public final MemberPortraitDTO portrait;

    public MemberPortraitAction(long memberId, MemberPortraitDTO portrait) {
        this.memberId = memberId;
        this.portrait = portrait;
    }
}
