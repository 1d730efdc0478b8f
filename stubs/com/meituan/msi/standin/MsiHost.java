/*
 * 【替身】MSI 容器（宿主页面里的 API 分发器）的替身：按 API 名从 ServiceLoader 取出登记的 IMsiApi 实现，
 * 找到 @MsiApiMethod(name) 的方法，用 Gson 把 JSON 入参转成它声明的 request 类型后调用；
 * 页面结果交回实现了 ActivityResultCallback 的 API。
 */
package com.meituan.msi.standin;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ActivityResultCallback;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ApiRequest;
import com.meituan.msi.bean.MsiContext;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.lang.reflect.Method;
import java.util.List;

public class MsiHost {

    private final Gson gson = new Gson();
    private final Context context;

    public MsiHost(Context context) {
        this.context = context;
    }

    /**
     * 调用 apiKey 登记的 API 的 methodName 方法；返回调用所用的 API 对象（没有时为 null，并回报 404）
     */
    public IMsiApi invoke(String apiKey, String methodName, String jsonArgs, MsiContext.Callback callback) {
        MsiContext msiContext = new MsiContext(new ApiRequest(methodName, jsonArgs), context, callback);
        List<IMsiApi> apis = ServiceLoader.getServices(IMsiApi.class, apiKey);
        if (apis.isEmpty()) {
            msiContext.onError(404, "api not found: " + apiKey);
            return null;
        }
        IMsiApi api = apis.get(0);
        for (Method method : api.getClass().getMethods()) {
            MsiApiMethod annotation = method.getAnnotation(MsiApiMethod.class);
            if (annotation == null || !annotation.name().equals(methodName)) {
                continue;
            }
            try {
                Object param = gson.fromJson(jsonArgs == null ? "{}" : jsonArgs, annotation.request());
                method.invoke(api, param, msiContext);
            } catch (Exception e) {
                msiContext.onError(500, methodName + " " + e);
            }
            return api;
        }
        msiContext.onError(404, "method not found: " + methodName);
        return api;
    }

    /**
     * 页面结果交回发起调用的 API
     */
    public void deliverActivityResult(IMsiApi api, int resultCode, Intent data, MsiContext.Callback callback) {
        if (api instanceof ActivityResultCallback) {
            ((ActivityResultCallback) api).onActivityResult(resultCode, data,
                    new MsiContext(new ApiRequest("onActivityResult", null), context, callback));
        }
    }
}
