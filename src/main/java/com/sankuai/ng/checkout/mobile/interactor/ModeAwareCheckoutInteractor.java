/*
 * Gives subclasses two checks on AppInfo.appType, each true for exactly one fixed value.
 * 无会员模式：当前订单没有挂会员卡。
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.ng.checkout.Interactor.base.BaseInteractor;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.deal.sdk.DealOperations;

public abstract class ModeAwareCheckoutInteractor extends BaseInteractor {

    protected boolean isBusinessModeA() {
        return AppInfo.appType == 45;
    }

    protected boolean isBusinessModeB() {
        return AppInfo.appType == 58;
    }

    /**
     * 无会员模式：当前订单没有挂会员卡
     */
    protected boolean isNoMemberMode() {
        return !DealOperations.getMemberOperation().hasVipCard();
    }
}
