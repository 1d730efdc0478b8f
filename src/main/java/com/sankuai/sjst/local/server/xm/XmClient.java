/*
 * Keeps one IM login's credentials in static fields and drives the shared LoginManager with them.
 * initUserInfo must run before openOrReconnect, which connects with whatever is stored at that
 * moment.
 */
package com.sankuai.sjst.local.server.xm;

import com.sankuai.erp.xm.UserInfo;
import com.sankuai.xm.login.LoginManager;

import lombok.extern.slf4j.Slf4j;

/**
 * 本地服务的 IM（xm）连接：登录前记下云端给的映射 id、鉴权 token 与本店的应用用户 id（门店 id），
 * 连接/重连时以它们登录 IM；收到用户信息事件时断开并清掉已记下的用户
 */
@Slf4j
public final class XmClient {

    /**
     * volatile lets getAppUserId read the field without the lock that the writers hold.
     */
    private static volatile String mappingId;

    private static volatile String token;

    private static volatile String appUserId;

    private XmClient() {
    }

    public static synchronized void initUserInfo(String dxMappingId, String dxToken, String poiAppUserId) {
        mappingId = dxMappingId;
        token = dxToken;
        appUserId = poiAppUserId;
    }

    /**
     * 换了用户时先退出上一次的登录
     */
    public static synchronized void init() {
        LoginManager.getInstance().logout();
    }

    public static String getAppUserId() {
        return appUserId;
    }

    public static synchronized void openOrReconnect() {
        log.info("xm connect, mappingId:{}, appUserId:{}", mappingId, appUserId);
        // Nulls are passed as they are when initUserInfo has not run or disconnect has cleared the
        // fields.
        LoginManager.getInstance().connect(mappingId, token);
    }

    public static synchronized void disconnect(UserInfo userInfo) {
        log.info("xm disconnect, uid:{}", userInfo == null ? null : userInfo.getUid());
        LoginManager.getInstance().logout();
        // Cleared after logout so a later reconnect cannot log the old user back in.
        mappingId = null;
        token = null;
        appUserId = null;
    }
}
