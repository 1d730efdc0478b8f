/*
 * Checks one permission through PermissionChecker2 and calls onGranted only when the check passes.
 * When it fails, the callback gets no call, so the caller must not wait on a denial result.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.checkout.Interactor.base.BaseMobileInteractor;
import com.sankuai.ng.checkout.Interactor.base.ICheckoutInteractor;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.permission.Permission;

public class PermissionCheckInteractor extends BaseMobileInteractor {
    private Permission permission;
    private PermissionCallback callback;

    public PermissionCheckInteractor(final Permission permission, final PermissionCallback callback) {
        this.permission = permission;
        this.callback = callback;
        attachView(callback);
    }

    @Override
    protected void onRun() {
        // Logs the permission id and description before checking. A null permission fails here.
        Logger2.info(getTag(), "[method = onRun] check permission : " + permission.getId() + " , desc = " + permission.getDescription());
        if (PermissionChecker2.getInstance().checkPermission(permission)) {
            callback.onGranted();
        }
    }

    @Override
    protected String getTag() {
        return "MobilePermissionCheckInteractor";
    }

    public interface PermissionCallback extends ICheckoutInteractor.InteractorView {
        //permission granted
        void onGranted();

    }
}
