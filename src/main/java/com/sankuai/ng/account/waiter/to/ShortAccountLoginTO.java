/*
 * 短帐号登录请求：登录类型、商户号、短帐号与密码
 */
package com.sankuai.ng.account.waiter.to;

import lombok.Data;

@Data
public class ShortAccountLoginTO {
    /**
     * An int code; its meanings are set by the server.
     */
    private int loginType;
    private String merchantNo;
    private String userName;
    private String userPwd;
}
