/*
 * Converts the transfer object's integer extract-lot-money flag into the SDK boolean setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.ExtractLotMoneySetting;
import com.sankuai.rmsconfig.config.thrift.model.business.ExtractLotMoneySettingTO;

final class ExtractLotMoneyConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((ExtractLotMoneySettingTO) o);
    }

    /**
     * Only the value 1 gives true; all other values give false.
     */
    public ExtractLotMoneySetting toSdk(ExtractLotMoneySettingTO to) {
        return new ExtractLotMoneySetting.Builder()
                .extractLotMoney(to.getExtractLotMoney() == 1)
                .build();
    }
}
