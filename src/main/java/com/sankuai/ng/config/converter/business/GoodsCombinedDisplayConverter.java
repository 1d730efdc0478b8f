/*
 * Converts the integer combined-goods-display flag from the transfer object into the SDK boolean
 * setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.GoodsCombinedDisplaySetting;
import com.sankuai.rmsconfig.config.thrift.model.business.GoodsCombinedDisplaySettingTO;

final class GoodsCombinedDisplayConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((GoodsCombinedDisplaySettingTO) o);
    }

    /**
     * The flag is true only for 1; any other value, such as 0 or 2, gives false.
     */
    public GoodsCombinedDisplaySetting toSdk(GoodsCombinedDisplaySettingTO to) {
        return new GoodsCombinedDisplaySetting.Builder()
                .goodsCombinedDisplay(to.getGoodsCombinedDisplay() == 1)
                .build();
    }
}
