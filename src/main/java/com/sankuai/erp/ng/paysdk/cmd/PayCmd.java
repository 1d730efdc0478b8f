/*
 * Heads a chain of payment commands: the default execute hands the parameter to the next command
 * and returns null when no next exists.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;

public abstract class PayCmd {

    public PayCmd next;

    public PayCmd(PayCmd next) {
        this.next = next;
    }

    public OnlinePaySdkParam execute(OnlinePaySdkParam onlinePaySdkParam){
        if(next==null){
            return null;
        }
        return next.execute(onlinePaySdkParam);
    }
}
