/*
 * 替身（stand-in）：登录中心 SDK 的登录回调界面接口（只含应用实现的方法）
 */
package com.meituan.epassport.base.login;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;

public interface LoginView {
    void onLoginSuccess(TokenBaseModel tokenBaseModel);

    void onRequestStart();

    void onSendSmsSuccess();

    void onRequestFinish();

    FragmentActivity getFragmentActivity();

    void onLoginInterrupted();

    void onAccountInfo(AccountInfoNew accountInfoNew, String s);

    void onMobileSwitch(MobileInfoNew mobileInfoNew, MobileSwitchResponse mobileSwitchResponse, boolean flag, String s);

    void onShowMessage(String s);

    void onSendSmsError(Throwable throwable);

    void onLoginError(Throwable throwable);

    void onRequestError(Throwable throwable);
}
