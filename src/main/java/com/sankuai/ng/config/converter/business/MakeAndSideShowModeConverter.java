/*
 * Passes the make-and-side show mode value through unchanged from the transfer object to the SDK
 * setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.MakeAndSideShowModeSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.MakeAndSideShowModeSettingTO;

final class MakeAndSideShowModeConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((MakeAndSideShowModeSettingTO) o);
    }

    /**
     * No enum lookup or comparison with 1 is applied, so every mode value is kept as is.
     */
    public MakeAndSideShowModeSetting toSdk(MakeAndSideShowModeSettingTO to) {
        return new MakeAndSideShowModeSetting.Builder()
                .makeAndSideShowMode(to.getMakeAndSideShowMode())
                .build();
    }
}
