/*
 * Builds HttpUrl builders aimed at the host of the "rmsAPI" entry in the environment config,
 * adjusted for the current environment, and can add a fixed set of app and shop query parameters.
 * newRmsUrlBuilder sets only scheme and host and then optionally calls appendCommonParams, which
 * also works on any other builder.
 */
package com.sankuai.ng.webbase.common.utils;

import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.HttpUrl;

/**
 * rms地址构建工具类
 */
public final class RmsUrlBuilder {
    public static final  String MEITUAN_DOMAIN                = "meituan.com";
    public static final  String SANKUAI_DOMAIN            = "sankuai.com";
    /**
     * The first argument is the swimlane and the second the host: swimlane "t1" with host
     * "h.example" gives "t1-sl-h.example".
     */
    private static final String SWIMLANE_HOST_FORMAT       = "%1$s-sl-%2$s";
    /**
     * 公共参数
     */
    private static final String APP_CODE_PARAM             = "appCode";
    private static final String PLATFORM_PARAM             = "platform";
    private static final String VERSION_CODE_PARAM         = "versionCode";
    private static final String VERSION_NAME_PARAM         = "versionName";
    private static final String LOGIN_TOKEN_PARAM          = "bizlogintoken";
    private static final String MERCHANT_NO_PARAM          = "merchantNo";
    private static final String POI_ID_PARAM               = "poiid";

    private static final String PLATFORM_VALUE             = "1";

    private RmsUrlBuilder() {
    }

    /**
     * 生成rms地址builder（自带domain）
     *
     * @param needCommonParams 是否附带公共参数
     */
    public static HttpUrl.Builder newRmsUrlBuilder(boolean needCommonParams) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        EnvConfig.Config config = EnvManager.getInstance().getEnvConfig().getConfigByKey("rmsAPI");
        // Only the scheme and host of the configured url are copied; its port, path and query are
        // not carried over.
        HttpUrl        url    = HttpUrl.parse(config.url);
        // 获取请求协议，配置文件中给定
        builder.scheme(url.scheme());

        // 获取域名
        String rmsEndpoint = url.host();
        // 添加泳道信息
        AppEnv appEnv = EnvManager.getInstance().getEnvConfig().appEnv;
        // PROD keeps the host unchanged; STAGE keeps the domain but may get a swimlane prefix; any
        // other environment first has every occurrence of the first domain constant replaced by
        // the second, then may get the prefix.
        if (!AppEnv.PROD.equals(appEnv)) {
            if (!AppEnv.STAGE.equals(appEnv)) {
                rmsEndpoint = rmsEndpoint.replace(MEITUAN_DOMAIN, SANKUAI_DOMAIN);
            }
            String swimlane = config.swimlane;
            // An empty swimlane leaves the host as it is.
            if (!StringUtils2.isEmpty(swimlane)) {
                rmsEndpoint = String.format(SWIMLANE_HOST_FORMAT, swimlane, rmsEndpoint);
            }
        }
        String endpoint = rmsEndpoint;
        builder.host(endpoint);

        if (needCommonParams) {
            appendCommonParams(builder);
        }

        return builder;
    }

    /**
     * 配置公共参数到urlBuilder中
     *
     * @param builder urlBuilder
     */
    public static void appendCommonParams(HttpUrl.Builder builder) {
        // Values are read at call time from AppInfo and ShopInfoManager, so the parameters reflect
        // the current shop and login; appCode, versionCode and poiId go through String.valueOf,
        // while the token and merchant number are passed as returned.
        String appCode = String.valueOf(AppInfo.appCode);
        String bizLoginToken = ShopInfoManager.getInstance().getBizLoginToken();
        String merchantNo = ShopInfoManager.getInstance().getMerchantNo();
        String poiId = String.valueOf(ShopInfoManager.getInstance().getPoiId());
        builder.addQueryParameter(APP_CODE_PARAM, appCode);
        builder.addQueryParameter(PLATFORM_PARAM, PLATFORM_VALUE);
        builder.addQueryParameter(VERSION_CODE_PARAM, String.valueOf(AppInfo.versionCode));
        builder.addQueryParameter(VERSION_NAME_PARAM, AppInfo.versionName);
        builder.addQueryParameter(LOGIN_TOKEN_PARAM, bizLoginToken);
        builder.addQueryParameter(MERCHANT_NO_PARAM, merchantNo);
        builder.addQueryParameter(POI_ID_PARAM, poiId);
    }
}
