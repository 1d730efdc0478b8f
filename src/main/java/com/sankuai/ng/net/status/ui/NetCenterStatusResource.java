/*
 * 网络状态对应的图标：正常与信号弱用正常图标，其余用异常图标
 */
package com.sankuai.ng.net.status.ui;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.net.status.status.NetNotifyStatus;

public final class NetCenterStatusResource {

    private NetCenterStatusResource() {
    }

    public static Resource getNotifyStatusResource(NetNotifyStatus status) {
        // Builds a new Resource on each call, so a caller that changes icon affects no one else.
        Resource resource = new Resource();
        // Null is treated like OK, so null, OK and POOR_SIGNAL get the normal icon, while
        // DISCONNECT and CONNECT_LS_ERROR get the error icon.
        resource.icon = status == null || status == NetNotifyStatus.OK || status == NetNotifyStatus.POOR_SIGNAL
                ? R.drawable.posui_ic_net_ok : R.drawable.posui_ic_net_error;
        return resource;
    }

    public static class Resource {
        public int icon;
    }
}
