/*
 * 替身（stand-in）：代替更新 SDK 的安装包下载请求。只保存检查更新回调交来的下载参数。
 */
package com.sankuai.ng.business.common.update;

public final class DownloadRequest {

    private final Config config;

    private DownloadRequest(Config config) {
        this.config = config;
    }

    public static DownloadRequest create(Config config) {
        return new DownloadRequest(config);
    }

    public static final class Config {
        final String url;
        final String md5;
        final String path;
        final int versionCode;
        final boolean forceUpdate;

        /**
         * 第五、六个参数是两个下载开关，调用方都传 false，这里不用
         */
        public Config(String url, String md5, String path, int versionCode, boolean flag1, boolean flag2, boolean forceUpdate) {
            this.url = url;
            this.md5 = md5;
            this.path = path;
            this.versionCode = versionCode;
            this.forceUpdate = forceUpdate;
        }
    }
}
