/*
 * Adapts the three zipped values from refreshControl into a call to the presenter's handleStatus,
 * in the order control status, scan switch, mini-program status. Its Boolean result is what the
 * zip emits, and the presenter only logs it.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;

import io.reactivex.functions.Function3;

class ControlStatusCombiner implements Function3<SaasControlStatus, Boolean, Boolean, Boolean> {

    private final OdcContainerPresenter presenter;

    public ControlStatusCombiner(OdcContainerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean apply(SaasControlStatus status, Boolean isScanCodeEnabled, Boolean isMiniProgramControlEnabled) throws Exception {
        return presenter.handleStatus(status, isScanCodeEnabled, isMiniProgramControlEnabled);
    }
}
