/*
 * Converts the integer KDS calling flag from the transfer object into the SDK boolean setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.KdsCallingSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.KdsCallingSettingTO;

final class KdsCallingConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((KdsCallingSettingTO) o);
    }

    /**
     * kdsCalling is true only when the raw value is 1.
     */
    public KdsCallingSetting toSdk(KdsCallingSettingTO to) {
        return new KdsCallingSetting.Builder()
                .kdsCalling(to.getKdsCalling() == 1)
                .build();
    }
}
