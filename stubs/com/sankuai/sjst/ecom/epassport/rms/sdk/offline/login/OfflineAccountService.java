package com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login;

/**
 * 替身（stand-in）：离线登录 SDK 取离线帐号的接口，由接入方（本地服务）实现。
 */
public interface OfflineAccountService {

    OfflineAccount query(String merchantNo, String login);
}
