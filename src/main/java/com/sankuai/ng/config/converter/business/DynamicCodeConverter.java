/*
 * Maps two independent integer flags, dynamic code and consumer-order waiter confirmation, onto
 * SDK booleans.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DynamicCodeSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DynamicCodeSettingTO;

final class DynamicCodeConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((DynamicCodeSettingTO) o);
    }

    /**
     * Each flag is compared with 1 on its own; for example, 1 and 0 give true and false.
     */
    public DynamicCodeSetting toSdk(DynamicCodeSettingTO to) {
        return new DynamicCodeSetting.Builder()
                .dynamicCode(to.getDynamicCode() == 1)
                .consumerOrderWaiterConfirm(to.getConsumerOrderWaiterConfirm() == 1)
                .build();
    }
}
