/*
 * Singleton SyncHandler that casts the input to CheckParams and returns the result of
 * CheckPermissionBridge.checkPermissionImpl for it.
 */
package com.sankuai.ng.business.common.mrnbridge.permission;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

class PermissionCheckAdapter implements SyncHandler {

    public static final PermissionCheckAdapter INSTANCE = new PermissionCheckAdapter();

    public PermissionCheckAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return CheckPermissionBridge.checkPermissionImpl((CheckParams) input);
    }

}
