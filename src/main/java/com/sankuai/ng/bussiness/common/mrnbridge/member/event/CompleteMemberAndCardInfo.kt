/*
 * Bundles a member's complete info and card info into the single payload that
 * postMemberLabelUpdateEvent is parsed into.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.event

import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp

data class CompleteMemberAndCardInfo(
    val memberInfo: CompleteMemberInfoResp,
    val cardInfo: CompleteCardInfoDTO
)
