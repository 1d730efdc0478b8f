/*
 * Fixes a platform type and message-center data at construction so that each RefundOperateEvent
 * delivered to this RxJava 1 action reaches WmMsgCenterManager.handleRefund together with them.
 */
package com.sankuai.ng.waimai.sdk.msg;

import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.presenter.event.RefundOperateEvent;

import rx.functions.Action1;

class RefundEventAction implements Action1<RefundOperateEvent> {

    private final WmMsgCenterManager manager;
    private final WmPlatformTypeEnum platformType;
    private final WmMsgCenterDataTO dataTO;

    /**
     * All three values are stored as given, so one instance always reports the same platform and
     * data object for every event it receives.
     */
    public RefundEventAction(WmMsgCenterManager manager, WmPlatformTypeEnum platformType, WmMsgCenterDataTO dataTO) {
        this.manager = manager;
        this.platformType = platformType;
        this.dataTO = dataTO;
    }

    @Override
    public void call(RefundOperateEvent event) {
        this.manager.handleRefund(platformType, dataTO, event);
    }
}
