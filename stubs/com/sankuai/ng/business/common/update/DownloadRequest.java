/*
 * 替身（stand-in）：代替更新 SDK 的安装包下载请求。这里没有下载服务，检查更新回调交来的下载参数不用。
 */
package com.sankuai.ng.business.common.update;

public final class DownloadRequest {

    private DownloadRequest() {
    }

    public static DownloadRequest create(Config config) {
        return new DownloadRequest();
    }

    public static final class Config {
        public Config(String url, String md5, String path, int versionCode, boolean flag1, boolean flag2, boolean forceUpdate) {
        }
    }
}
