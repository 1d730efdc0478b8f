/*
 * Declares one POST endpoint that sends a TicketDetailReq body and returns a plain Call of
 * TicketDetailResp.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.common.cloud.response.TicketDetailReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.TicketDetailResp;

/**
 * The key matches CanyinApiProvider.URL_UNIQUE_KEY. The plain Call return type does not go through
 * ApiCall's code mapping.
 */
@UniqueKey("CAN_YIN_API")
public interface CanyinApi {

    /**
     * 小票详情数据查询
     *
     * @param request 请求数据
     * @return TicketDetailResp
     */
    @POST("/api/review/intelligence/getReviewMessage")
    Call<TicketDetailResp> getReviewMessage(@Body TicketDetailReq request);
}
