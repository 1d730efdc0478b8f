/*
 * What the host hands OptConfigManager: the option keys to fetch, the cache file, the server
 * endpoint and swimlane, and the app, device and session identity sent with each query.
 */
package com.sankuai.sjst.local.server.optconfig.properties;

import java.util.List;

public interface PropertiesBuilder {

    List<String> getKeys();

    String getCacheFile();

    String getHost();

    String getSwimlane();

    String getAppCode();

    int getVersionCode();

    String getVersionName();

    int getDeviceId();

    int getMasterDeviceId();

    String getUnionId();

    String getBrand();

    String getModel();

    String getMerchantNo();

    String getLoginToken();
}
