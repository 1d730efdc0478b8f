/*
 * Provides the UI side of permission checks: a toast for a plain denial and a blocking dialog for
 * an upgrade request. upgradePermission returns a subject-backed Single immediately and builds the
 * dialog on the main thread. The subject completes with a non-granted result when the user
 * confirms the dialog. The loading hooks do nothing.
 */
package com.sankuai.ng.business.permission.role;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.permission.role.interfaces.IPermissionRoleViewSPI;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.SingleSubject;

/**
 * 权限管控UI显示服务
 */
@ServiceInterface(interfaceClass = IPermissionRoleViewSPI.class, key = "permission-role")
public class PermissionService implements IPermissionRoleViewSPI {
    private static final String TAG = "PermissionService";

    @Override
    public void showIllegal(PermissionRequest permissionRequest) {
        try {
            // Fills the permission_tips string resource with the request's message. Any exception
            // is swallowed and only logged at debug level.
            ToastUtils.show(String.format(AppContext.getContext().getString(R.string.permission_tips), (permissionRequest.getMessage())));
        } catch (Exception e) {
            Logger2.debug(TAG, e);
        }
    }

    @Override
    public Single<PermissionResult> upgradePermission(final PermissionRequest permissionRequest, String account) {
        final SingleSubject<PermissionResult> subject = SingleSubject.create();
        // The dialog work is posted to the main thread, so upgradePermission can be called from
        // any thread.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                final CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                dialog.setButtonMode(2);
                // The dialog cannot be cancelled, so the confirm button is the only path that
                // completes the subject.
                dialog.setCancelable(false);
                dialog.setMessage("当前账号不能应用此活动，若需继续操作，请在POS上操作");
                dialog.setConfirmText("我知道了");
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // This is the only completion of the subject. It reports not granted, not
                        // retried, and code 0.
                        subject.onSuccess(new PermissionResult(permissionRequest, false, false, 0));
                    }
                });
                dialog.show();
            }
        });
        return subject.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
