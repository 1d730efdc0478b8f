/*
 * 替身（stand-in）：代替更新 SDK 的升级请求。这里没有下载服务，请求不带内容：调用方从 UpdateInfo 取安装包地址（url）
 * 交给下载对话框的替身；校验码、本地保存路径、版本号与标记由调用方按 SDK 的构造传入，替身不保存。
 */
package com.sankuai.ng.business.common.update;

public final class UpdateRequest {

    private UpdateRequest() {
    }

    public static UpdateRequest create(UpdateInfo info) {
        return new UpdateRequest();
    }

    public static final class UpdateInfo {
        public final String url;

        public UpdateInfo(String url, String md5, String path, Integer versionCode, boolean flag) {
            this.url = url;
        }
    }
}
