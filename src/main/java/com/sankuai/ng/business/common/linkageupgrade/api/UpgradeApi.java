/*
 * 联动升级：向本地服务查询本机应用的推荐版本（安装包地址、版本号、版本名称、校验码）。
 */
package com.sankuai.ng.business.common.linkageupgrade.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.sjst.rms.ls.login.to.AppRecommendUrl;

import io.reactivex.Observable;

@UniqueKey("lsApi")
public interface UpgradeApi {

    /**
     * The path is sent exactly as written, so its spelling must match the server's;
     * UpgradeManager.getPosDownloadUrl unwraps the ApiResponse.
     */
    @GET("/api/v1/pos/app-recommand-url")
    Observable<ApiResponse<AppRecommendUrl>> getAppRecommendUrl();
}
