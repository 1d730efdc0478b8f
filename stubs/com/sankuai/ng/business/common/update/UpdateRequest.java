/*
 * 替身（stand-in）：代替更新 SDK 的升级请求（安装包地址、校验码、本地保存路径、版本号）。这里没有下载服务，
 * 请求只带着这些参数交给下载对话框的替身。
 */
package com.sankuai.ng.business.common.update;

public final class UpdateRequest {

    private final UpdateInfo info;

    private UpdateRequest(UpdateInfo info) {
        this.info = info;
    }

    public static UpdateRequest create(UpdateInfo info) {
        return new UpdateRequest(info);
    }

    public static final class UpdateInfo {
        public final String url;
        public final String md5;
        public final String path;
        public final Integer versionCode;
        public final boolean flag;

        public UpdateInfo(String url, String md5, String path, Integer versionCode, boolean flag) {
            this.url = url;
            this.md5 = md5;
            this.path = path;
            this.versionCode = versionCode;
            this.flag = flag;
        }
    }
}
