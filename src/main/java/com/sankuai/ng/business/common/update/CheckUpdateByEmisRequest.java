/*
 * 向云端查询最新版本的请求体：一次检查更新的平台、应用名、版本号、渠道、API 级别与设备。
 */
package com.sankuai.ng.business.common.update;

public class CheckUpdateByEmisRequest {

    public String platform;
    public String appName;
    public int versionCode;
    public String channel;
    public int apiLevel;
    public String deviceId;

    /**
     * Copies each value once, so later changes to the source request do not reach these public
     * fields; a null request throws NullPointerException.
     */
    public CheckUpdateByEmisRequest(CheckUpdateRequest request) {
        this.platform = request.getPlatform();
        // appName takes getEvaName from the source request.
        this.appName = request.getEvaName();
        this.versionCode = request.getVersionCode();
        this.channel = request.getChannel();
        this.apiLevel = request.getApiLevel();
        this.deviceId = request.getUserId();
    }
}
