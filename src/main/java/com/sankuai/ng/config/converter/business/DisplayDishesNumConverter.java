/*
 * Converts the integer display flag for dish counts into the SDK boolean setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DisplayDishesNumSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DisplayDishesNumSettingTO;

final class DisplayDishesNumConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((DisplayDishesNumSettingTO) o);
    }

    /**
     * display is true only when the raw value equals 1; every other value means hidden.
     */
    public DisplayDishesNumSetting toSdk(DisplayDishesNumSettingTO to) {
        return new DisplayDishesNumSetting.Builder()
                .display(to.getDisplay() == 1)
                .build();
    }
}
