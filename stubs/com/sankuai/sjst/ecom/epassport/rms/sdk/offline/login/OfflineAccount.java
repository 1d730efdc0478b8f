package com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login;

import lombok.Data;

/**
 * 替身（stand-in）：离线登录 SDK 的离线帐号——商户号、登录名、密码（端上加密后的串）与帐号 id/名称、门店。
 */
@Data
public class OfflineAccount {
    private String merchantNo;
    private String login;
    private String password;
    private int accountId;
    private String accountName;
    private int poiId;
    private String poiName;
}
