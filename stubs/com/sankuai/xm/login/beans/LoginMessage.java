/*
 * 替身（stand-in for the maker's IM (xm) SDK）：一次登录的结果，只带结果码。
 */
package com.sankuai.xm.login.beans;

public class LoginMessage {
    private final int resCode;

    public LoginMessage(int resCode) {
        this.resCode = resCode;
    }

    public int getResCode() {
        return resCode;
    }
}
