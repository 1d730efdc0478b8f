package com.sankuai.ng.common.env;

import com.sankuai.ng.common.env.bean.SwimlaneResult;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;

/**
 * 拿泳道配置
 *
 */
@UniqueKey(value = "swimlaneApi")
public interface SwimlaneApi {

    /**
     * 拿泳道信息
     *
     * @param platform 平台名
     */
    @GET(value = "/get_domain")
    Call<SwimlaneResult> getDomain(@Query(value = "platform") String platform);

}
