/*
 * Rx function that passes the Boolean expiry flag, together with the platform type captured at
 * construction, to the handler's requestPermission and returns that source for flatMap.
 */
package com.sankuai.ng.waimai.sdk.model;

import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;

import io.reactivex.functions.Function;

class PermissionCheckFunction implements Function {
    private final WmPermissionsProxyHandler permissionsProxyHandler;
    private final WmPlatformTypeEnum wmType;

    public PermissionCheckFunction(WmPermissionsProxyHandler proxyHandler, WmPlatformTypeEnum wmType) {
        this.permissionsProxyHandler = proxyHandler;
        this.wmType = wmType;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a Boolean (invoke starts the chain with checkExpiredTime); anything
        // else fails here with ClassCastException.
        return permissionsProxyHandler.requestPermission(wmType, (Boolean) o);
    }
}
