/*
 * Implements SyncHandler by casting the incoming Object to CompleteCardInfosResp and handing it to
 * NativeMemberBridge.access$14300; an argument of any other type throws ClassCastException.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;
import com.sankuai.ng.member.bean.result.CompleteCardInfosResp;

class CardInfosRespMapper implements SyncHandler {

    public static final CardInfosRespMapper INSTANCE = new CardInfosRespMapper();

    public CardInfosRespMapper() {
    }

    @Override
    public Object invoke(Object response) {
        return NativeMemberBridge.access$14300((CompleteCardInfosResp) response);
    }
}
