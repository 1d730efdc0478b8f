/*
 * Turns the transfer object's integer mnemonic flag into the SDK boolean for whether dish
 * mnemonics are displayed.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DisplayDishMnemonicSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DisplayDishMnemonicSettingTO;

final class DisplayDishMnemonicConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((DisplayDishMnemonicSettingTO) o);
    }

    /**
     * Only the value 1 yields true; 0 or any other code yields false.
     */
    public DisplayDishMnemonicSetting toSdk(DisplayDishMnemonicSettingTO to) {
        return new DisplayDishMnemonicSetting.Builder()
                .displayDishMnemonic(to.getDisplayDishMnemonic() == 1)
                .build();
    }
}
