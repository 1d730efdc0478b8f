/*
 * Maps the transfer object's hasPicture code to a FastDishCardImageType through getType, so the
 * picture flag becomes an image type in the SDK menu card setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.FastDishCardImageType;
import com.sankuai.ng.config.sdk.business.MenuCardStyleSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.MenuCardStyleSettingTO;

final class MenuCardStyleConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((MenuCardStyleSettingTO) o);
    }

    /**
     * getType decides how codes it does not know are mapped.
     */
    public MenuCardStyleSetting toSdk(MenuCardStyleSettingTO to) {
        return new MenuCardStyleSetting.Builder()
                .imageType(FastDishCardImageType.getType(to.getHasPicture()))
                .build();
    }
}
