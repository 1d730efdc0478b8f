/*
 * 联动升级（主收银与本机版本不兼容时提示升级）的入口：启动时设置宿主端的 UpgradeProvider。
 */
package com.sankuai.ng.business.common.linkageupgrade;

import com.sankuai.ng.business.common.linkageupgrade.api.UpgradeApi;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.sjst.rms.ls.login.to.AppRecommendUrl;

import io.reactivex.Observable;

public final class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    /**
     * Volatile so that a provider set during startup is seen by other threads; it is null until
     * setProvider runs, and each later call replaces it.
     */
    private volatile UpgradeProvider provider;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void setProvider(UpgradeProvider provider) {
        this.provider = provider;
    }

    /**
     * 本机应用在本地服务登记的推荐版本（下载地址、版本），结果回到主线程
     */
    public Observable<AppRecommendUrl> getPosDownloadUrl() {
        // The compose step turns the ApiResponse wrapper returned by UpgradeApi into the bare
        // AppRecommendUrl and sets the threads the request runs on; observeOn then delivers the
        // result on the main thread.
        return ApiClient.create(UpgradeApi.class)
                .getAppRecommendUrl()
                .compose(ApiTransformers.<AppRecommendUrl>applySchedulers())
                .observeOn(Schedulers.mainThread());
    }
}
