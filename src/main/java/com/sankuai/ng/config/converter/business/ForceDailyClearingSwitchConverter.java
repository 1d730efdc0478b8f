/*
 * Converts the integer force-daily-clearing switch from the transfer object into the SDK boolean
 * setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.ForceDailyClearingSwitchSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.ForceDailyClearingSwitchSettingTO;

final class ForceDailyClearingSwitchConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((ForceDailyClearingSwitchSettingTO) o);
    }

    /**
     * The switch is on only when the raw value equals 1; 0 or any other code turns it off.
     */
    public ForceDailyClearingSwitchSetting toSdk(ForceDailyClearingSwitchSettingTO to) {
        return new ForceDailyClearingSwitchSetting.Builder()
                .forceDailyClearingSwitch(to.getForceDailyClearingSwitch() == 1)
                .build();
    }
}
