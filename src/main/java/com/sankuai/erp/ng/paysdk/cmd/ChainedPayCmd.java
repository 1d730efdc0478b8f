/*
 * Base link of a chain of payment commands, each holding the next one it can pass a request to.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;

public abstract class ChainedPayCmd {
    protected ChainedPayCmd next;

    public ChainedPayCmd(ChainedPayCmd cmd) {
        next = cmd;
    }

    /**
     * 执行线上接口
     *
     * @param bean  入参
     * @return     具体返回参数
     */
    public OnlinePaySdkParam execute(OnlinePaySdkParam bean) {
        // The default step forwards the param unchanged, and the last link, with no next, yields
        // null.
        if (null != next) return next.execute(bean);
        return null;
    }
}
