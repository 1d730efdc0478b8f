/*
 * Converts the integer print-bill switch flag into the SDK boolean canSwitch setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DisplayPrintBillSwitchSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DisplayPrintBillSwitchSettingTO;

final class DisplayPrintBillSwitchConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((DisplayPrintBillSwitchSettingTO) o);
    }

    /**
     * Only the value 1 enables switching; 0, 2 or any other code disables it.
     */
    public DisplayPrintBillSwitchSetting toSdk(DisplayPrintBillSwitchSettingTO to) {
        return new DisplayPrintBillSwitchSetting.Builder()
                .canSwitch(to.getCanSwitch() == 1)
                .build();
    }
}
