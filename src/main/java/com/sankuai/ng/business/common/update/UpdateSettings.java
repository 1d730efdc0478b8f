/*
 * 更新模块的设置：是否调试环境（由 UpdateManager 按宿主环境初始化）；下载新版本安装包的请求交到这里，
 * 这里没有下载服务，只记一行日志。
 */
package com.sankuai.ng.business.common.update;

import com.sankuai.ng.common.download.IDownloadListener;
import com.sankuai.ng.common.log.Logger2;

public final class UpdateSettings {

    /**
     * Created eagerly at class load.
     */
    private static final UpdateSettings INSTANCE = new UpdateSettings();

    /**
     * volatile so the value set by init is seen by other threads.
     */
    private volatile boolean debug;

    private UpdateSettings() {
    }

    public static UpdateSettings getInstance() {
        return INSTANCE;
    }

    public void init(boolean debug) {
        this.debug = debug;
    }

    /**
     * 开始下载安装包。下载归更新 SDK 的下载服务，本模块不带它，只记下请求
     */
    public void startDownload(DownloadRequest request, IDownloadListener listener) {
        // Neither the request nor the listener is used, so the listener receives no callbacks from
        // here.
        Logger2.info("UpdateSettings", "download requested, no download service here");
    }
}
