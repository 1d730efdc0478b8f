/*
 * Declares what the manual-record pay screen and its presenter supply each other: the presenter
 * gives prefilled input values, and the view gives a stream of entered pay beans.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.bean.ManualRecordInputParams;
import com.sankuai.ng.checkout.mobile.bean.ManualRecordPayBean;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.Observable;

public class ManualRecordContract {

    public interface InputParamsProvider {
        ManualRecordInputParams getInputParams();
    }

    public interface ManualPayBeanSource extends PayContract.PayView {
        Observable<ManualRecordPayBean> getManualPayBeanResult();
    }
}
