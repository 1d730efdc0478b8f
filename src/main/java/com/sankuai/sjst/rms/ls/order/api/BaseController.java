/*
 * Gives order controllers one way to build the caller's BaseParam.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;

/**
 * 订单控制器基类：从当前请求上下文取发起设备、账号与设备类型
 */
public class BaseController {

    /**
     * Returns a new BaseParam on each call, filled from RequestContext for the request being
     * served.
     */
    protected BaseParam fromRequest() {
        BaseParam param = new BaseParam();
        param.setDeviceId(RequestContext.getDeviceId());
        param.setAccountId(RequestContext.getAccountId());
        param.setDeviceType(RequestContext.getDeviceType());
        return param;
    }
}
