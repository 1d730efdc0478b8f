/*
 * Converts the integer manual-daily-clearing flag from the transfer object into the SDK boolean
 * setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.ManualDailyClearingSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.ManualDailyClearingSettingTO;

final class ManualDailyClearingConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((ManualDailyClearingSettingTO) o);
    }

    /**
     * Only the raw value 1 enables manual daily clearing; any other value disables it.
     */
    public ManualDailyClearingSetting toSdk(ManualDailyClearingSettingTO to) {
        return new ManualDailyClearingSetting.Builder()
                .manualDailyClearing(to.getManualDailyClearing() == 1)
                .build();
    }
}
