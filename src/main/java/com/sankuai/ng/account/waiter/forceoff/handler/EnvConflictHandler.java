/*
 * 与主收银环境冲突：事件不带消息，弹窗提示一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.EnvConflictEvent;
import com.sankuai.ng.common.utils.ResourceUtils;

public class EnvConflictHandler extends BaseEventHandler<EnvConflictEvent> {
    /**
     * Also the key under which the base class registers and removes this handler's confirm
     * listener.
     */
    private static final String logTag = "EnvConflictHandler";

    @Override
    protected String getMessage(EnvConflictEvent event) {
        return ResourceUtils.getString(R.string.forceoff_env_conflict);
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
