/*
 * 临时授权的方式：经本地服务授权、帐号登录后经云端授权、帐号登录前经云端授权。
 */
package com.sankuai.ng.permission;

public enum UpgradePermissionType {
    LOCAL_SERVER,
    CLOUD,
    CLOUD_BEFORE_LOGIN
}
