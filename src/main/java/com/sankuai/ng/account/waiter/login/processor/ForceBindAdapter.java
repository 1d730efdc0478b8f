/*
 * Passes the user's Boolean answer from the force-bind dialog to
 * ForceBindFunction.handleForceBindChoice, which starts the forced bind on true and ends the chain
 * empty on false.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.to.BindDeviceResultTO;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ForceBindAdapter implements Function<Boolean, ObservableSource<BindDeviceResultTO>> {

    private final ForceBindFunction function;

    public ForceBindAdapter(ForceBindFunction function) {
        this.function = function;
    }

    @Override
    public ObservableSource<BindDeviceResultTO> apply(Boolean isSure) throws Exception {
        return function.handleForceBindChoice(isSure);
    }

}
