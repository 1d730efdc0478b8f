/*
 * Implements the permission UI for the waiter app: a toast for an illegal action, two confirm-only
 * dialogs, and the top activity's loading indicator. Both dialog methods create a SingleSubject
 * and build and show the dialog on the Android main thread through scheduleDirect, so they can be
 * called from any thread. The subject completes only when the confirm button is tapped. The dialog
 * is scheduled at call time, so it appears even if nobody subscribes, and the subject keeps the
 * result for a late subscriber. Neither dialog grants anything: the AuthResult always has both
 * flags false, no approver name and id 0.
 */
package com.sankuai.ng.component.permission;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpActivity;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.component.permission.interfaces.IPermissionViewSPI;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.PermissionGroup;
import com.sankuai.ng.permission.PermissionStatus;
import com.sankuai.ng.permission.PermissionType;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.SingleSubject;

/**
 * 服务员端权限相关弹框的实现
 */
@ServiceInterface(interfaceClass = IPermissionViewSPI.class, key = "permission")
public class WaiterAndroidPermissionService implements IPermissionViewSPI {

    private static final String TAG = "com.sankuai.ng.component.permission.WaiterAndroidPermissionService";

    /**
     * Formats the waiter tips text with the group's display name. Any exception while formatting
     * or showing is logged and swallowed, so the caller is never interrupted.
     */
    @Override
    public void showIllegal(final PermissionGroup permissionGroup) {
        try {
            ToastUtils.show(String.format(AppContext.get().getString(R.string.nw_permission_tips_waiter), permissionGroup.getDisplayName()));
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
    }

    @Override
    public Single<AuthResult> upgradePermission(PermissionGroup permission, String message) {
        SingleSubject<AuthResult> subject = SingleSubject.create();
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                CommonDialog dialog = new CommonDialog(ActivityUtils.getTopContext());
                dialog.setButtonMode(2);
                // The dialog is not cancelable, so the confirm button is the only way the subject
                // completes.
                dialog.setCancelable(false);
                // Example: a BUSINESS permission with message "X" shows X. With an empty message,
                // or for any other permission type, the default tips text with the display name is
                // used.
                dialog.setMessage(
                        permission.getPermissionType() == PermissionType.BUSINESS
                                // 业务权限优先使用传入的文案，其次是默认文案
                                ? TextUtils.isEmpty(message) ?
                                String.format(AppContext.get().getString(R.string.nw_permission_tips_waiter), permission.getDisplayName())
                                : message
                                : String.format(AppContext.get().getString(R.string.nw_permission_tips_waiter), permission.getDisplayName())
                );
                dialog.setConfirmText(R.string.nw_common_i_know);
                dialog.setConfirmListener(new ViewClickListener() {

                    @Override
                    public void onViewClick(View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        subject.onSuccess(new AuthResult(permission, false, false, null, 0));

                    }
                });
                dialog.show();
            }
        });

        return subject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only a MobileMvpActivity at the top gets a loading indicator. Any other activity, or none,
     * is silently ignored.
     */
    @Override
    public void showLoading() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (fragmentActivity instanceof MobileMvpActivity) {
                ((MobileMvpActivity) fragmentActivity).showLoading("");
            }
        }
    }

    /**
     * Mirrors showLoading, so it only affects a MobileMvpActivity at the top.
     */
    @Override
    public void dismissLoading() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (fragmentActivity instanceof MobileMvpActivity) {
                ((MobileMvpActivity) fragmentActivity).dismissLoading();
            }
        }
    }

    @Override
    public Single<AuthResult> showSaasControlDialog(final PermissionGroup permission, final PermissionStatus permissionStatus) {
        SingleSubject<AuthResult> subject = SingleSubject.create();
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                CommonDialog dialog = new CommonDialog(ActivityUtils.getTopContext());
                dialog.setButtonMode(2);
                dialog.setCancelable(false);
                // The text comes straight from permissionStatus, with no default when it is empty.
                dialog.setMessage(
                        permissionStatus.getMessage()
                );
                dialog.setConfirmText(R.string.nw_common_i_know);
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        AuthResult result = new AuthResult(permission, false, false, null, 0);
                        // Unlike upgradePermission, the result carries the permissionStatus that
                        // produced this dialog.
                        result.setPermissionStatus(permissionStatus);
                        subject.onSuccess(result);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        return subject.observeOn(AndroidSchedulers.mainThread());
    }
}
