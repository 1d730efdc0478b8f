/*
 * Looks up orders by business order number through CloudApi and logs the request and the response.
 * A cloud timeout or business error turns into a null result.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
@Log
public class OdcRemote {
    @Inject
    CloudApi cloudApi;

    @Inject
    public OdcRemote() {
    }

    public OdcOrdersResp searchOrdersByBusinessOrderNo(Integer orderSource, String orderId){
        OdcOrdersResp odcOrdersResp = null;
        try{
            log.info("searchOrdersByBusinessOrderNo,orderSource={},orderId={}",orderSource,orderId);
            // The result is taken with get() right away. Only the two cloud exceptions below are
            // caught, so any other exception reaches the caller.
            odcOrdersResp = cloudApi.searchOrdersByBusinessOrderNo(orderSource, orderId).get();
            log.info("searchOrdersByBusinessOrderNo 返回, odcOrdersResp = {}",odcOrdersResp);
        }catch (CloudTimeoutException e){
            log.warn("查询接单接口searchOrdersByBusinessOrderNo Timeout", e);
        }catch (CloudBusinessException e){
            log.warn("查询接单接口searchOrdersByBusinessOrderNo ERROR", e);
        }
        // Stays null when either cloud exception was caught; callers must check for null.
        return odcOrdersResp;
    }
}
