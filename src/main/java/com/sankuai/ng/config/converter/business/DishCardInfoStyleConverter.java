/*
 * Converts one dish card info style entry. The raw type code goes through the SDK field-type
 * lookup, and showRule becomes a boolean.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DishCardInfoStyle;
import com.sankuai.ng.config.sdk.business.DishCardInfoStyleSettingFieldType;
import com.sankuai.rmsconfig.config.thrift.model.business.DishCardInfoStyleTO;

final class DishCardInfoStyleConverter implements Converter {

    @Override
    public Object convert(Object o) {
        return toSdk((DishCardInfoStyleTO) o);
    }

    /**
     * show is true only when showRule is exactly 1; for example, 0 and 2 both give false.
     */
    public DishCardInfoStyle toSdk(DishCardInfoStyleTO to) {
        return new DishCardInfoStyle.Builder()
                .fieldType(DishCardInfoStyleSettingFieldType.getType(to.getType()))
                .show(to.getShowRule() == 1)
                .build();
    }
}
