/*
 * Contract for the login screen's presenter on top of BasePresenter: account login, account login
 * by session, requesting an SMS code, and mobile login with that code.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.libcore.ui.BasePresenter;

public interface LoginPresenter extends BasePresenter {
    void loginWithAccount(String login, String password, String captcha, int trust);

    void loginWithAccountSession(String session, String password, String captcha, int trust);

    void sendSms(int countryCode, String phoneNo);

    void loginWithMobile2(int countryCode, String mobile, String smsCode);
}
