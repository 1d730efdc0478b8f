package com.meituan.android.common.dfingerprint.collection;

import android.content.Context;
import android.os.Build;

import com.meituan.android.common.dfingerprint.DFPInfoProvider;

import org.json.JSONObject;

/**
 * 替身（stand-in for the guard SDK's fingerprint collector）：把提供者的应用信息和机型写成 JSON。
 */
public class DFPCollector {
    private static DFPCollector instance;
    private DFPInfoProvider provider;

    public static synchronized DFPCollector getInstance(Context context) {
        if (instance == null) {
            instance = new DFPCollector();
        }
        return instance;
    }

    public void setProvider(DFPInfoProvider provider) {
        this.provider = provider;
    }

    public String collect(boolean flush) {
        if (provider == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("appVersion", provider.getAppVersion());
            object.put("uuid", provider.getUUID());
            object.put("source", provider.getSource());
            object.put("business", provider.getBusiness());
            object.put("channel", provider.getChannel());
            object.put("model", Build.MODEL);
            object.put("brand", Build.BRAND);
            return object.toString();
        } catch (Throwable e) {
            return null;
        }
    }
}
