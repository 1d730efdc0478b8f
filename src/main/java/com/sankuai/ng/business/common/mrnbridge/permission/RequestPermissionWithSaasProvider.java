/*
 * Singleton BridgeHandler that casts the input to RequestPermissionWithSaasControlParams and
 * returns the ai built by RequestPermissionBridge.requestPermissionWithSaasControl from it.
 */
package com.sankuai.ng.business.common.mrnbridge.permission;

import com.sankuai.ng.business.common.mrnbridge.BridgeHandler;

import io.reactivex.ai;

class RequestPermissionWithSaasProvider implements BridgeHandler {

    public static final RequestPermissionWithSaasProvider INSTANCE = new RequestPermissionWithSaasProvider();

    public RequestPermissionWithSaasProvider() {
    }

    @Override
    public ai handle(Object input) {
        return RequestPermissionBridge.requestPermissionWithSaasControl((RequestPermissionWithSaasControlParams) input);
    }

}
