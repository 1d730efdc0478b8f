/*
 * Converts the integer can-sale flag for lunch boxes into the SDK boolean setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.LunchBoxSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.LunchBoxSettingTO;

final class LunchBoxConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((LunchBoxSettingTO) o);
    }

    /**
     * canSale is true only when the raw value equals 1.
     */
    public LunchBoxSetting toSdk(LunchBoxSettingTO to) {
        return new LunchBoxSetting.Builder()
                .canSale(to.getCanSale() == 1)
                .build();
    }
}
