/*
 * Builds the SDK supply-based dish-count setting from the transfer object's list by passing it
 * through ConfigConverter.copyList.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DishNumCalculateBySupplySetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DishNumCalculateBySupplySettingTO;

final class DishNumCalculateBySupplyConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((DishNumCalculateBySupplySettingTO) o);
    }

    /**
     * No per-element converter is given, so the list elements reach the SDK setting without any
     * conversion.
     */
    public DishNumCalculateBySupplySetting toSdk(DishNumCalculateBySupplySettingTO to) {
        return new DishNumCalculateBySupplySetting.Builder()
                .dishNumCalculateBySupplys(ConfigConverter.copyList(to.getDishNumCalculateBySupplys()))
                .build();
    }
}
