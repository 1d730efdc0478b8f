/*
 * 替身（stand-in for the sign-in SDK's find-password module）：给手机号发验证码、校验验证码，
 * 校验通过时回调手机号绑定的帐号（AccInfo）
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.google.gson.JsonObject;
import com.meituan.epassport.manage.forgot.contract.VerifyContract;
import com.meituan.epassport.manage.forgot.model.AccInfo;

public class VerifyPresenter extends ForgotRequest {
    private final VerifyContract.View view;

    public VerifyPresenter(VerifyContract.View view) {
        this.view = view;
    }

    public void sendSmsCode(String interCode, String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("interCode", interCode);
        body.addProperty("mobile", mobile);
        view.showLoading();
        request("/epassport/forgot/sms/send", body, new Callback() {
            @Override
            public void onSuccess(JsonObject data) {
                view.onSendSmsSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                view.onSendSmsFailure(e);
            }
        });
    }

    public void verifySmsCode(String interCode, String mobile, String smsCode) {
        JsonObject body = new JsonObject();
        body.addProperty("interCode", interCode);
        body.addProperty("mobile", mobile);
        body.addProperty("smsCode", smsCode);
        view.showLoading();
        request("/epassport/forgot/sms/verify", body, new Callback() {
            @Override
            public void onSuccess(JsonObject data) {
                view.hideLoading();
                view.onVerifySuccess(gson.fromJson(data, AccInfo.class));
            }

            @Override
            public void onFailure(Throwable e) {
                view.onVerifyFailure(e);
            }
        });
    }
}
