/*
 * 替身（stand-in）：登录中心 SDK 的登录执行者。帐号密码登录、发送短信验证码、验证码登录都以 JSON 发给
 * 本机云端替身的 /epassport/*（替身正在运行时用它的地址，否则 DefaultEnvProvider.RMS_API_URL），在后台线程上请求，结果在主线程回调给 LoginView：
 * code 为 0 时 onLoginSuccess / onSendSmsSuccess，否则以 ServerException（服务端错误码与信息）回调 onLoginError /
 * onSendSmsError，网络失败原样回调。
 */
package com.meituan.epassport.base.login;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.sankuai.ng.account.cloud.RmsCloudServer;
import com.sankuai.ng.common.env.DefaultEnvProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginPresenter {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Gson gson = new Gson();
    private final LoginView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void loginByAccount(String login, String password, boolean rememberPwd) {
        JsonObject body = new JsonObject();
        body.addProperty("login", login);
        body.addProperty("password", password);
        login("/epassport/login", body);
    }

    public void loginBySmsCode(int interCode, String mobile, String smsCode) {
        JsonObject body = new JsonObject();
        body.addProperty("interCode", interCode);
        body.addProperty("mobile", mobile);
        body.addProperty("smsCode", smsCode);
        login("/epassport/sms/login", body);
    }

    public void sendSmsCode(int requestType, String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("requestType", requestType);
        body.addProperty("mobile", mobile);
        new Thread(() -> {
            try {
                post("/epassport/sms/send", body);
                main.post(view::onSendSmsSuccess);
            } catch (Throwable e) {
                main.post(() -> view.onSendSmsError(e));
            }
        }, "epassport-standin").start();
    }

    private void login(String path, JsonObject body) {
        view.onRequestStart();
        new Thread(() -> {
            try {
                TokenBaseModel token = gson.fromJson(post(path, body), TokenBaseModel.class);
                main.post(() -> {
                    view.onRequestFinish();
                    view.onLoginSuccess(token);
                });
            } catch (Throwable e) {
                main.post(() -> {
                    view.onRequestFinish();
                    view.onLoginError(e);
                });
            }
        }, "epassport-standin").start();
    }

    private JsonObject post(String path, JsonObject body) throws Exception {
        String baseUrl = RmsCloudServer.runningUrl() != null ? RmsCloudServer.runningUrl() : DefaultEnvProvider.RMS_API_URL;
        Request request = new Request.Builder().url(baseUrl + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            JsonObject json = gson.fromJson(response.body().string(), JsonObject.class);
            int code = json.get("code").getAsInt();
            if (code != 0) {
                String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : null;
                throw new ServerException(code, message);
            }
            return json.has("data") ? json.getAsJsonObject("data") : new JsonObject();
        }
    }
}
