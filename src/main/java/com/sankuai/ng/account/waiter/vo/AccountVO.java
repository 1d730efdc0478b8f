/*
 * 登录历史里的一个帐号：登录方式、帐号（验证码登录为手机号）与记住的密码（未勾选记住密码时为空）。
 * 同一登录方式下帐号相同即为同一条历史
 */
package com.sankuai.ng.account.waiter.vo;

import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.to.LoginReqTO;

import java.util.Objects;

public class AccountVO {
    private String userName;
    private String password;
    private LoginMethod loginMethod;

    /**
     * The request must be non-null, since its getters are called directly.
     */
    public static AccountVO convert(LoginReqTO to) {
        AccountVO vo = new AccountVO();
        vo.loginMethod = to.getLoginMethod();
        // Verification-code logins store the phone number as the account; every other method
        // stores the user name.
        vo.userName = to.getLoginMethod() == LoginMethod.PHONE_VERIFICATION_CODE ? to.getPhone() : to.getUserName();
        // Stores an empty string, not null, when remember-password is off.
        vo.password = to.isRememberPwd() ? to.getPassword() : "";
        return vo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public LoginMethod getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(LoginMethod loginMethod) {
        this.loginMethod = loginMethod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountVO)) {
            return false;
        }
        AccountVO other = (AccountVO) o;
        // The password is left out, so logging in again with a different password matches the same
        // history entry. hashCode uses the same two fields, which keeps it consistent with equals.
        return loginMethod == other.loginMethod && Objects.equals(userName, other.userName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userName, loginMethod);
    }
}
