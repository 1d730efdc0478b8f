/*
 * Builds the SDK WaiMai dish-count sync setting by passing the transfer object's list through
 * ConfigConverter.copyList.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DishNumSyncWaiMaiSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DishNumSyncWaiMaiSettingTO;

final class DishNumSyncWaiMaiConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((DishNumSyncWaiMaiSettingTO) o);
    }

    /**
     * The list elements are not converted, unlike the style list handled by convertList.
     */
    public DishNumSyncWaiMaiSetting toSdk(DishNumSyncWaiMaiSettingTO to) {
        return new DishNumSyncWaiMaiSetting.Builder()
                .dishNumSyncWaiMais(ConfigConverter.copyList(to.getDishNumSyncWaiMais()))
                .build();
    }
}
