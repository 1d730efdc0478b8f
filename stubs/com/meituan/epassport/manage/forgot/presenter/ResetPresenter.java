/*
 * 替身（stand-in for the sign-in SDK's find-password module）：凭短信验证得到的 ticket 重置帐号密码
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.google.gson.JsonObject;
import com.meituan.epassport.manage.forgot.contract.ResetContract;

public class ResetPresenter extends ForgotRequest {
    private final ResetContract.View view;

    public ResetPresenter(ResetContract.View view) {
        this.view = view;
    }

    public void resetPassword(String ticket, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("ticket", ticket);
        body.addProperty("password", password);
        view.showLoading();
        request("/epassport/forgot/reset", body, new Callback() {
            @Override
            public void onSuccess(JsonObject data) {
                view.hideLoading();
                view.onResetSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                view.onResetFailure(e);
            }
        });
    }
}
