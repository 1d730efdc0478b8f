/*
 * Singleton SyncHandler that casts the input to CheckParams and returns the result of
 * CheckPermissionBridge.checkPermissionWithSaasControlImpl for it.
 */
package com.sankuai.ng.business.common.mrnbridge.permission;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

class PermissionRequestAdapter implements SyncHandler {

    public static final PermissionRequestAdapter INSTANCE = new PermissionRequestAdapter();

    public PermissionRequestAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return CheckPermissionBridge.checkPermissionWithSaasControlImpl((CheckParams) input);
    }

}
