/*
 * Implements BridgeHandler by casting the argument to SimpleCardDTO and returning the ai from
 * NativeMemberBridge.access$13900; an argument of any other type throws ClassCastException.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info;

import com.sankuai.ng.business.common.mrnbridge.BridgeHandler;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;

import io.reactivex.ai;

class SimpleCardMapper implements BridgeHandler {

    public static final SimpleCardMapper INSTANCE = new SimpleCardMapper();

    public SimpleCardMapper() {
    }

    @Override
    public ai handle(Object simpleCardDTO) {
        return NativeMemberBridge.access$13900((SimpleCardDTO) simpleCardDTO);
    }

}
