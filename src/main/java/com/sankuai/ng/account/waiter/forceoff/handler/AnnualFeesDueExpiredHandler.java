/*
 * 收银主机年费到期：弹窗提示事件自带的消息，没有时用一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.AnnualFeesDueExpiredEvent;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;

public class AnnualFeesDueExpiredHandler extends BaseEventHandler<AnnualFeesDueExpiredEvent> {
    /**
     * Also the key under which the base class registers and removes this handler's confirm
     * listener.
     */
    private static final String logTag = "AnnualFeesDueExpiredHandler";

    @Override
    protected String getMessage(AnnualFeesDueExpiredEvent event) {
        return StringUtils2.isEmpty(event.getMsg()) ? ResourceUtils.getString(R.string.forceoff_annual_fees_due) : event.getMsg();
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
