/*
 * Implements SyncHandler by casting the incoming Object to CompleteMemberInfoResp and passing it
 * to NativeMemberBridge.access$14400; an argument of any other type throws ClassCastException.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;

class MemberInfoRespMapper implements SyncHandler {

    public static final MemberInfoRespMapper INSTANCE = new MemberInfoRespMapper();

    public MemberInfoRespMapper() {
    }

    @Override
    public Object invoke(Object complete) {
        return NativeMemberBridge.access$14400((CompleteMemberInfoResp) complete);
    }

}
