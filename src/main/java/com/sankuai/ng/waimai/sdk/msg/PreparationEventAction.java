/*
 * Holds a platform type and message-center data so that each RefundOperateEvent delivered to this
 * RxJava 1 action is passed to WmMsgCenterManager.handlePreparation along with them.
 */
package com.sankuai.ng.waimai.sdk.msg;

import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.presenter.event.RefundOperateEvent;

import rx.functions.Action1;

class PreparationEventAction implements Action1<RefundOperateEvent> {
    private final WmMsgCenterManager manager;
    private final WmPlatformTypeEnum platformType;
    private final WmMsgCenterDataTO dataTO;

    /**
     * Stores the arguments as given, so one instance pairs every event it receives with a single
     * platform and data object.
     */
    public PreparationEventAction(WmMsgCenterManager manager, WmPlatformTypeEnum platformType, WmMsgCenterDataTO dataTO) {
        this.manager = manager;
        this.platformType = platformType;
        this.dataTO = dataTO;
    }

    @Override
    public void call(RefundOperateEvent event) {
        this.manager.handlePreparation(platformType, dataTO, event);
    }
}
