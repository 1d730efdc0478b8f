/*
 * Singleton BridgeHandler that casts the input to RequestPermissionParams and returns the ai that
 * RequestPermissionBridge.requestPermission builds from it.
 */
package com.sankuai.ng.business.common.mrnbridge.permission;

import com.sankuai.ng.business.common.mrnbridge.BridgeHandler;

import io.reactivex.ai;

class RequestPermissionProvider implements BridgeHandler {

    public static final RequestPermissionProvider INSTANCE = new RequestPermissionProvider();

    public RequestPermissionProvider() {
    }

    @Override
    public ai handle(Object input) {
        return RequestPermissionBridge.requestPermission((RequestPermissionParams) input);
    }

}
