/*
 * Gives subclasses two checks on AppInfo.appType, each true for exactly one fixed value.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.ng.checkout.Interactor.base.BaseInteractor;
import com.sankuai.ng.common.info.AppInfo;

public abstract class ModeAwareCheckoutInteractor extends BaseInteractor {

    protected boolean isBusinessModeA() {
        return AppInfo.appType == 45;
    }

    protected boolean isBusinessModeB() {
        return AppInfo.appType == 58;
    }
}
