/*
 * Gives the push client the store and device identity, reading MasterPosContext on every call, and
 * a clock value taken from DateUtils.getTime.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.ng.common.push.config.ClientInfo;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

public final class MnsClientInfo implements ClientInfo {
    /**
     * The constructor is package-private, so only classes in this package can create an instance.
     */
    MnsClientInfo() {
    }

    public int getPoiId() {
        return MasterPosContext.getPoiId();
    }

    public String getUniounId() {
        return MasterPosContext.getUnionId();
    }

    public long getSntpTime() {
        return DateUtils.getTime();
    }

    public int getAcctId() {
        return MasterPosContext.getAccountId();
    }
}
