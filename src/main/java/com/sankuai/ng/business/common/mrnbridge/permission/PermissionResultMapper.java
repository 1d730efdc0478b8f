/*
 * Shared RxJava Function that casts each item to AuthResult and maps it through
 * RequestPermissionBridge.toRequestPermissionResult.
 */
package com.sankuai.ng.business.common.mrnbridge.permission;

import com.sankuai.ng.permission.AuthResult;

import io.reactivex.functions.Function;

class PermissionResultMapper implements Function {

    public static final PermissionResultMapper INSTANCE = new PermissionResultMapper();

    public PermissionResultMapper() {
    }

    @Override
    public Object apply(Object t) {
        return RequestPermissionBridge.toRequestPermissionResult((AuthResult) t);
    }

}
