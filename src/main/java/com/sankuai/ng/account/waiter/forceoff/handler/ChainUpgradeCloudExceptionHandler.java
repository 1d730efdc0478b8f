/*
 * 连锁升级时云端关闭了服务员登录：弹窗提示事件自带的消息，没有时用一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.ChainUpgradeCloudExceptionEvent;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;

public class ChainUpgradeCloudExceptionHandler extends BaseEventHandler<ChainUpgradeCloudExceptionEvent> {
    /**
     * Also the key under which the base class registers and removes this handler's confirm
     * listener, so it keeps the handlers' listeners apart.
     */
    private static final String logTag = "ChainUpgradeCloudExceptionHandler";

    @Override
    protected String getMessage(ChainUpgradeCloudExceptionEvent event) {
        return StringUtils2.isEmpty(event.getMsg()) ? ResourceUtils.getString(R.string.forceoff_chain_upgrade) : event.getMsg();
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
