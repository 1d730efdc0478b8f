/*
 * 权限管控请求无权限时的提示方式：不提示、Toast 提示、弹框（提权）。
 */
package com.sankuai.ng.business.permission.role;

/**
 * Declaration order gives ordinals 0, 1 and 2 to NONE, TOAST and DIALOG.
 */
public enum PermissionDisplayType {
    NONE,
    TOAST,
    DIALOG
}
