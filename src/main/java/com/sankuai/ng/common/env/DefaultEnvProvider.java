/*
 * getUrl ignores appEnv, so every environment, null included, gets RMS_API_URL under the key
 * RMS_API_KEY.
 */
package com.sankuai.ng.common.env;

/**
 * 默认的配置提供者：云端接口 rmsAPI。云端服务在此由本机 127.0.0.1 上的替身承接，各环境同址
 */
public class DefaultEnvProvider implements EnvProvider {

    public static final String RMS_API_KEY = "rmsAPI";

    public static final String RMS_API_URL = "http://127.0.0.1:8600";

    @Override
    public String getUniqueKey() {
        return RMS_API_KEY;
    }

    @Override
    public String getUrl(AppEnv appEnv) {
        return RMS_API_URL;
    }
}
