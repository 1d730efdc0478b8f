/*
 * 登录请求：商户号、登录帐号、端上加密后的密码（员工卡登录时为卡号）、登录方式、是否强制登录（挤掉同帐号的其他设备）、
 * 是否临时登录，以及端上是否处于测试环境
 */
package com.sankuai.sjst.rms.ls.login.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginReq implements Serializable {
    private String merchantNo;
    private String account;
    private String password;
    /**
     * Integer, so a request without a login type leaves it null, which AccountServiceFacade treats
     * as account-password login.
     */
    private Integer loginType;
    private boolean force;
    private boolean temp;
    private boolean businessTest;
}
