/*
 * Wraps permission checks for the settings screens. The can methods ask PermissionChecker2
 * synchronously whether a single permission is granted. The view-only methods combine the view and
 * modify checks for the same area. requestPermission runs an asynchronous check with an upgrade
 * type, delivers the result on the main-thread scheduler and calls the given action only when the
 * check passes.
 */
package com.sankuai.ng.business.setting.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.UpgradePermissionType;

import io.reactivex.functions.Consumer;

public final class PermissionUtils {
    private static final String TAG = "PermissionUtil";

    private PermissionUtils() {
    }

    //-------------------------POS基础设置--------------------------

    /**
     * 判断用户是否拥有POS基础设置修改权限
     */
    public static boolean canModifyPosBaseSetting() {
        // Each call asks the checker again; nothing is cached in this class.
        return PermissionChecker2.of(Permissions.POSBASESETTING.MODIFY).isGranted();
    }

    /**
     * 判断用户是否拥有POS基础设置查看权限
     */
    public static boolean canViewPosBaseSetting() {
        return PermissionChecker2.of(Permissions.POSBASESETTING.VIEW).isGranted();
    }

    //-------------------------双屏设置--------------------------

    /**
     * 判断用户是否拥有POS双屏设置修改权限
     */
    public static boolean canModifyDualScreenSetting() {
        return PermissionChecker2.of(Permissions.DUALSCREENSETTING.MODIFY).isGranted();
    }

    /**
     * 判断用户是否拥有POS双屏设置查看权限
     */
    public static boolean canViewDualScreenSetting() {
        return PermissionChecker2.of(Permissions.DUALSCREENSETTING.VIEW).isGranted();
    }

    //-------------------------常用备注--------------------------

    /**
     * 判断用户是否拥有常见备注修改权限
     */
    public static boolean canModifyCommonNotes() {
        return PermissionChecker2.of(Permissions.COMMONNOTES.MODIFY).isGranted();
    }

    /**
     * 判断用户是否拥有常见备注查看权限
     */
    public static boolean canViewCommonNotes() {
        return PermissionChecker2.of(Permissions.COMMONNOTES.VIEW).isGranted();
    }

    //----------------------------启动页配置--------------------------

    /**
     * 判断用户是否拥有启动页配置编辑权限
     */
    public static boolean canAccessLauncherConfig() {
        return PermissionChecker2.of(Permissions.Setting.LAUNCHER_CONFIG).isGranted();
    }

    //----------------------------DIY套餐权限--------------------------
    public static boolean canViewDiyDealMealButton() {
        return PermissionChecker2.of(Permissions.CHARGECONTROL.DIY_DEAL_MEAL_BUTTON_VIEW).isGranted();
    }

    //----------------------------只读权限--------------------------

    /**
     * 判断POS基础设置是否只读权限
     */
    public static boolean isPosBaseViewOnly() {
        //拥有查看权限并且不拥有修改权限时 只读
        boolean canView = canViewPosBaseSetting();
        // For example, view granted and modify denied gives true. Both granted gives false because
        // the user can edit, and view denied gives false whatever modify says.
        return !canModifyPosBaseSetting() && canView;
    }

    /**
     * 判断POS双屏设置是否只读权限
     */
    public static boolean isDualScreenViewOnly() {
        //拥有查看权限并且不拥有修改权限时 只读
        boolean canView = canViewDualScreenSetting();
        // Same rule as the base settings: true only for view without modify.
        return !canModifyDualScreenSetting() && canView;
    }

    /**
     * 判断常见备注设置是否只读权限
     */
    public static boolean isCommonNotesViewOnly() {
        //拥有查看权限并且不拥有修改权限时 只读
        boolean canView = canViewCommonNotes();
        // True only when notes can be viewed but not modified.
        return !canModifyCommonNotes() && canView;
    }

    /**
     * 获取权限校验结果
     */
    public static void requestPermission(Permission permission, final io.reactivex.functions.a action) {
        // Uses the local server upgrade type; call requestPermissionWithType to choose another.
        requestPermissionWithType(permission, UpgradePermissionType.LOCAL_SERVER, action);
    }

    /**
     * 获取权限校验结果
     *
     * @param upgradePermissionType 权限校验方式，默认LOCAL_SERVER，本地基础服务
     */
    public static void requestPermissionWithType(final Permission permission, UpgradePermissionType upgradePermissionType, final io.reactivex.functions.a action) {
        // The subscription is not kept, so the check cannot be cancelled from here, and the action
        // may run after this method has returned.
        PermissionChecker2.of(permission)
                .upgradeType(upgradePermissionType)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<AuthResult>() {
                    @Override
                    public void accept(AuthResult authResult) throws Exception {
                        // A failed check only logs the permission description; the action is not
                        // called and the caller gets no other signal.
                        if (authResult.isPassed()) {
                            // A null action is allowed; the check still runs and its result is
                            // dropped.
                            if (action != null) {
                                action.a();
                            }
                        } else {
                            Logger2.info(TAG, String.format("%s \u2014\u2014> \u9274\u6743\u4e0d\u901a\u8fc7", permission.getDescription()));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the check are only logged, so the action never runs in that
                        // case.
                        Logger2.info(TAG, String.format("", permission.getDescription(),
                                throwable.getMessage()));
                    }
                });
    }
}
