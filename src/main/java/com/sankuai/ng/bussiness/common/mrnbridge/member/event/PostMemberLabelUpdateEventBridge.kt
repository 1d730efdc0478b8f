/*
 * Listens for postMemberLabelUpdateEvent sent from MRN in the "mrnproject" space and relays it to
 * native subscribers. A params adapter parses the payload into CompleteMemberAndCardInfo. The
 * handler then logs it and reposts it on the default RxBus as a MemberPortraitUpdatedEvent
 * carrying the member id and portrait info. MemberBridgeRegistry adds this channel to
 * RxEventBridgeManager.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.sankuai.ng.bussiness.common.mrnbridge.member.event

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.EventBridge
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPortraitUpdatedEvent
import com.sankuai.ng.common.log.Logger2
import com.sankuai.ng.rxbus.RxBus
import kotlin.reflect.typeOf

/**
 * Declared as an anonymous EventBridge subclass so that handle is overridden inline. It takes only
 * a params adapter because handle returns nothing.
 */
val postMemberLabelUpdateEventChannel: EventBridge<CompleteMemberAndCardInfo> =
    object : EventBridge<CompleteMemberAndCardInfo>(
        "postMemberLabelUpdateEvent",
        "mrnproject",
        // parameterized types go through a TypeToken so their type arguments survive erasure
        AdapterFactory.createParamsAdapter(
            if (typeOf<CompleteMemberAndCardInfo>().arguments.isNotEmpty()) object : TypeToken<CompleteMemberAndCardInfo>() {}.type
            else CompleteMemberAndCardInfo::class.java,
            typeOf<CompleteMemberAndCardInfo>().isMarkedNullable
        )
    ) {
        // from is ignored, so events from every sender are handled the same way.
        override fun handle(params: CompleteMemberAndCardInfo, from: String) {
            Logger2.info("PostMemberLabelUpdateEvent", "收到MRN向原生发送的postMemberLabelUpdateEvent事件-> $params")
            // memberId comes from the nested memberInfo.memberInfo.id and cardInfo is dropped, so
            // subscribers receive only the id and the portrait info.
            RxBus.getDefault().post(
                MemberPortraitUpdatedEvent(
                    memberId = params.memberInfo.memberInfo.id,
                    memberPortraitInfo = params.memberInfo.portraitInfo
                )
            )
        }
    }
