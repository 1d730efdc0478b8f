/*
 * 扫码点餐容器页接收待处理/已处理列表报上来的管控状态，据此切换列表与未开通/已过期提示。
 */
package com.sankuai.ng.waiter.ordertaking.interfaces;

import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;

public interface OdcOrderActionListener {

    /**
     * Called with the status a list reported; the container then switches between the list and the
     * notice.
     */
    void applyControlStatus(SaasControlStatus controlStatus);
}
