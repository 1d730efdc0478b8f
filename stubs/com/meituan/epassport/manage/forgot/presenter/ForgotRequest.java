/*
 * 替身（stand-in）：找回密码的请求以 JSON 发给本机云端替身的 /epassport/forgot/*（替身正在运行时用它的地址，
 * 否则 DefaultEnvProvider.RMS_API_URL），在后台线程上请求，结果在主线程回调；code 不为 0 时以 ServerException 回调
 */
package com.meituan.epassport.manage.forgot.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.sankuai.ng.account.cloud.RmsCloudServer;
import com.sankuai.ng.common.env.DefaultEnvProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

abstract class ForgotRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean destroyed;

    interface Callback {
        void onSuccess(JsonObject data);

        void onFailure(Throwable e);
    }

    void request(final String path, final JsonObject body, final Callback callback) {
        new Thread(() -> {
            try {
                JsonObject data = post(path, body);
                main.post(() -> {
                    if (!destroyed) {
                        callback.onSuccess(data);
                    }
                });
            } catch (Throwable e) {
                main.post(() -> {
                    if (!destroyed) {
                        callback.onFailure(e);
                    }
                });
            }
        }, "epassport-forgot-standin").start();
    }

    public void destroy() {
        destroyed = true;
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
