/*
 * 会员画像（标签）已更新的 RxBus 事件：会员 id 与更新后的画像。会员详情页改标签成功后发出，
 * 已登录会员的展示块与点单页据此刷新标签。
 */
package com.sankuai.ng.business.mobile.member.common.pay.event;

import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * Both fields are public and final, so subscribers read them directly and the event cannot change
 * after it is built; the constructor does not check portraitInfo for null.
 */
public class MemberPortraitUpdatedEvent implements RxEvent {

    public final long memberId;

    public final CompleteMemberInfoResp.PortraitInfo portraitInfo;

    public MemberPortraitUpdatedEvent(long memberId, CompleteMemberInfoResp.PortraitInfo portraitInfo) {
        this.memberId = memberId;
        this.portraitInfo = portraitInfo;
    }
}
