/*
 * Converts a dish card info style setting by mapping each entry of its style list through a single
 * DishCardInfoStyleConverter.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DishCardInfoStyleSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DishCardInfoStyleSettingTO;

final class DishCardInfoStyleSettingConverter implements Converter {

    /**
     * Created once per setting converter and reused for every list element; that converter keeps
     * no state between calls.
     */
    private DishCardInfoStyleConverter styleConverter;

    DishCardInfoStyleSettingConverter() {
        this.styleConverter = new DishCardInfoStyleConverter();
    }

    @Override
    public Object convert(Object o) {
        return toSdk((DishCardInfoStyleSettingTO) o);
    }

    /**
     * Per-element conversion, and any null or empty list handling, is left to
     * ConfigConverter.convertList.
     */
    public DishCardInfoStyleSetting toSdk(DishCardInfoStyleSettingTO to) {
        return new DishCardInfoStyleSetting.Builder()
                .dishCardInfoStyles(ConfigConverter.convertList(to.getDishCardInfoStyles(), styleConverter))
                .build();
    }
}
