/*
 * Implements BridgeHandler by casting the request to be and returning the ai built by
 * NativeMemberBridge.access$14200; any other request type throws ClassCastException.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member.info;

import com.sankuai.ng.business.common.mrnbridge.BridgeHandler;

import io.reactivex.ai;

import kotlin.be;

class SimpleBeanMapper implements BridgeHandler {

    public static final SimpleBeanMapper INSTANCE = new SimpleBeanMapper();

    public SimpleBeanMapper() {
    }

    @Override
    public ai handle(Object requestVO) {
        return NativeMemberBridge.access$14200((be) requestVO);
    }

}
