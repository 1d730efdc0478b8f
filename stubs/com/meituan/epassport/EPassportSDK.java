/*
 * 替身（stand-in）：旧版登录中心 SDK 的入口：宿主给的必需参数（这里不留）、Context 和登录令牌。这里没有登录中心，令牌为空。
 */
package com.meituan.epassport;

import android.content.Context;

public final class EPassportSDK {

    private static final EPassportSDK INSTANCE = new EPassportSDK();

    private Context context;

    private EPassportSDK() {
    }

    public static EPassportSDK getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public String getToken(Context context) {
        return null;
    }

    public void refreshRequiredParams(IRequiredParams requiredParams) {
    }

    /** 宿主交给 SDK 的必需参数 */
    public interface IRequiredParams {
        String getAppKey();

        String getAppSecret();

        String getSubBrandWaimaiAppKey();

        String getSubBrandWaimaiAppSecret();

        String getUUID();

        String getLanguageEnv();

        String getInterCodeEnv();

        String getFingerPrint();

        String getAppVersion();

        int getBgSource();

        String getBizServicePhone();

        int getPartType();

        boolean getLogDebug();
    }
}
