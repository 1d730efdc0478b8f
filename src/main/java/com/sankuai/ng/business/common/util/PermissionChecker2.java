/*
 * Checks whether the current account holds a permission through PermissionVerifier, and optionally
 * shows a dialog when it does not. Each shorter checkPermission overload fills in one default and
 * delegates down to the four-argument form. The defaults are: the dialog is shown, the message is
 * built from the permission's resolved name, and the confirm text is fixed. One shared instance
 * owns at most one dialog at a time.
 */
package com.sankuai.ng.business.common.util;

import android.view.View;

import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.PermissionNameResolver;
import com.sankuai.ng.permission.PermissionVerifier;

/**
 * 权限工具类
 *
 */

public final class PermissionChecker2 {

    /**
     * The %s is replaced with the name PermissionNameResolver returns for the permission being
     * checked.
     */
    private static final String PERMISSION_MESSAGE_FORMAT = "当前账号没有 %s 的权限，若需此操作，请联系权限更高的账号在POS上操作。";

    private static final String CONFIRM_TEXT = "我知道了";

    /**
     * Created eagerly when the class loads and returned by getInstance, so all callers share the
     * dialog field.
     */
    static final PermissionChecker2 INSTANCE = new PermissionChecker2();
    /**
     * The dialog is held so that a new denial replaces one that is already open instead of
     * stacking a second dialog.
     */
    private CommonDialog dialog;

    private PermissionChecker2() {
    }

    public static PermissionChecker2 getInstance() {
        return INSTANCE;
    }

    /**
     * 检查权限
     *
     * @param permission 要检查的权限
     * @return true: 有这个权限, false: 没有这个权限
     */
    public boolean checkPermission(Permission permission) {
        return checkPermission(permission, true);
    }

    /**
     * 同 {@link #checkPermission(Permission)}
     */
    public boolean hasPermission(Permission permission) {
        return checkPermission(permission);
    }

    /**
     * 检查权限，没有权限时可以弹框显示提示信息
     *
     * @param permission          要检查的权限
     * @param isNeedShowErrorDialog 是否需要弹框提示
     * @return true: 有这个权限, false: 没有这个权限
     */
    public boolean checkPermission(Permission permission, boolean isNeedShowErrorDialog) {
        // The message is formatted before the check runs, so the name is resolved even when the
        // permission is granted.
        return checkPermission(permission, isNeedShowErrorDialog, String.format(PERMISSION_MESSAGE_FORMAT, PermissionNameResolver.getInstance().getPermissionName(permission)));
    }

    /**
     * 检查权限，没有权限时可以弹框显示提示信息
     *
     * @param permission          要检查的权限
     * @param isNeedShowErrorDialog 是否需要弹框提示
     * @param errorMessage        如果弹框的提示信息
     * @return true: 有这个权限, false: 没有这个权限
     */
    public boolean checkPermission(Permission permission, boolean isNeedShowErrorDialog, String errorMessage) {
        return checkPermission(permission, isNeedShowErrorDialog, errorMessage, CONFIRM_TEXT);
    }

    /**
     * 检查权限，没有权限时可以弹框显示提示信息
     *
     * @param permission          要检查的权限
     * @param isNeedShowErrorDialog 是否需要弹框提示
     * @param errorMessage        如果弹框的提示信息
     * @param confirmText         弹框的确认文本
     * @return true: 有这个权限, false: 没有这个权限
     */
    public boolean checkPermission(Permission permission, boolean isNeedShowErrorDialog, String errorMessage, String confirmText) {
        boolean checkResult = PermissionVerifier.create(permission).hasPermission();
        // The dialog appears only on a denial when it was requested. The return value is the same
        // either way.
        if (!checkResult && isNeedShowErrorDialog) {
            showPermissionDialog(errorMessage, confirmText);
        }
        return checkResult;
    }

    private void showPermissionDialog(String msg, String confirmBtnText) {
        // Any open dialog is dismissed and dropped before the new one is built on the current top
        // context.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new CommonDialog(ActivityUtils.getTopContext());
        dialog.setTitle("");
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButtonMode(2);
        dialog.setConfirmText(confirmBtnText);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The listener reads the field when clicked, so it dismisses whichever dialog the
                // field holds at that moment.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
