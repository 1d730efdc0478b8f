/*
 * 替身（stand-in）：旧版登录中心 SDK 的登录页接口：登录成功/失败、登录短信发送成功/失败的回调
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.libcore.ui.BaseFragmentView;
import com.meituan.epassport.modules.login.model.User;

public interface LoginView extends BaseFragmentView {

    void onLoginSuccess(User user);

    void onLoginFailed(Throwable throwable);

    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable throwable);
}
