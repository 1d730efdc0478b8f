/*
 * Wraps the CloudApi call that fetches the list of expiring services. Cloud timeouts and business
 * errors become a logged warning and a null result. ServiceExpireService treats that null as
 * having no remote data and leaves its stored rows alone.
 */
package com.sankuai.sjst.rms.ls.market.remote;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.QueryExpireServiceListResp;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * @description: 到期服务远程调用
 **/
@Slf4j
@Log
@Singleton
public class ExpireServiceRemote {
    @Inject
    CloudApi cloudApi;

    @Inject
    public ExpireServiceRemote() {
    }


    /**
     * Returns the response from get(), or null when that call throws CloudTimeoutException or
     * CloudBusinessException. Any other exception propagates to the caller.
     */
    public QueryExpireServiceListResp queryExpireServiceList() {
        try {
            ApiCall<QueryExpireServiceListResp> queryExpireServiceListApiCall = cloudApi.queryExpireServiceList();
            log.info("查询到期的服务列表，resp:{} ", GsonUtil.t2Json(queryExpireServiceListApiCall));

            return queryExpireServiceListApiCall.get();
        } catch (CloudTimeoutException e) {
            log.warn("查询到期的服务列表Timeout", e);
        } catch (CloudBusinessException e) {
            log.warn("调查询到期的服务列表ERROR", e);
        }
        // This is reached only after one of the two caught exceptions has been logged.
        return null;
    }
}
