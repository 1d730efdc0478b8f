/*
 * Shared RxJava Function that casts each item to AuthResult and maps it through
 * RequestPermissionBridge.toRequestPermissionWithSaasControlResult.
 */
package com.sankuai.ng.business.common.mrnbridge.permission;

import com.sankuai.ng.permission.AuthResult;

import io.reactivex.functions.Function;

class PermissionResultFlatMapper implements Function {

    public static final PermissionResultFlatMapper INSTANCE = new PermissionResultFlatMapper();

    public PermissionResultFlatMapper() {
    }

    @Override
    public Object apply(Object t) {
        return RequestPermissionBridge.toRequestPermissionWithSaasControlResult((AuthResult) t);
    }

}
