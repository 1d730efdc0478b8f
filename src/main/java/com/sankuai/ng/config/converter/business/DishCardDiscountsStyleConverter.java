/*
 * Copies the dish card discounts style value from the transfer object into the SDK setting without
 * change.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DishCardDiscountsStyleSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DishCardDiscountsStyleSettingTO;

final class DishCardDiscountsStyleConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((DishCardDiscountsStyleSettingTO) o);
    }

    /**
     * Unlike the flag converters, no enum lookup or comparison with 1 is applied, so any style
     * value passes through as is.
     */
    public DishCardDiscountsStyleSetting toSdk(DishCardDiscountsStyleSettingTO to) {
        return new DishCardDiscountsStyleSetting.Builder()
                .dishCardDiscountsStyle(to.getDishCardDiscountsStyle())
                .build();
    }
}
