/*
 * Translates the transfer object's raw size code into a DishCardSizeType through getType and wraps
 * it in the SDK setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DishCardSizeSetting;
import com.sankuai.ng.config.sdk.business.DishCardSizeType;
import com.sankuai.rmsconfig.config.thrift.model.business.DishCardSizeSettingTO;

final class DishCardSizeConverter implements Converter {
    @Override
    public Object convert(Object o) {
        // A wrong argument type fails here with ClassCastException.
        return toSdk((DishCardSizeSettingTO) o);
    }

    public DishCardSizeSetting toSdk(DishCardSizeSettingTO to) {
        return new DishCardSizeSetting.Builder()
                .size(DishCardSizeType.getType(to.getSize()))
                .build();
    }
}
