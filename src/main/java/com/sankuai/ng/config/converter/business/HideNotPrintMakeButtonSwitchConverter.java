/*
 * Converts the integer switch for hiding the not-print-make button into the SDK boolean setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.HideNotPrintMakeButtonSwitchSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.HideNotPrintMakeButtonSwitchSettingTO;

final class HideNotPrintMakeButtonSwitchConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((HideNotPrintMakeButtonSwitchSettingTO) o);
    }

    /**
     * Only the raw value 1 hides the button; 0 and any other code give false.
     */
    public HideNotPrintMakeButtonSwitchSetting toSdk(HideNotPrintMakeButtonSwitchSettingTO to) {
        return new HideNotPrintMakeButtonSwitchSetting.Builder()
                .hideNotPrintMakeButtonSwitch(to.getHideNotPrintMakeButtonSwitch() == 1)
                .build();
    }
}
