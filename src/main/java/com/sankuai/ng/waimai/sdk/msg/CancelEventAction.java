/*
 * Binds a platform type and message-center data so that each RefundOperateEvent delivered to this
 * RxJava 1 action reaches WmMsgCenterManager.handleCancel along with them.
 */
package com.sankuai.ng.waimai.sdk.msg;

import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.presenter.event.RefundOperateEvent;

import rx.functions.Action1;

class CancelEventAction implements Action1<RefundOperateEvent> {
    private final WmMsgCenterManager manager;
    private final WmPlatformTypeEnum platformType;
    private final WmMsgCenterDataTO dataTO;

    /**
     * The values never change after construction, so every event handled by this instance is
     * paired with the same platform and data.
     */
    public CancelEventAction(WmMsgCenterManager manager, WmPlatformTypeEnum platformType, WmMsgCenterDataTO dataTO) {
        this.manager = manager;
        this.platformType = platformType;
        this.dataTO = dataTO;
    }

    @Override
    public void call(RefundOperateEvent event) {
        this.manager.handleCancel(platformType, dataTO, event);
    }
}
