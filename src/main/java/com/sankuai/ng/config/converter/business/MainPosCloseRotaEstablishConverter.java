/*
 * Converts the transfer object's integer switch status for main POS close-rota establishment into
 * the SDK boolean.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.MainPosCloseRotaEstablishSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.MainPosCloseRotaEstablishTO;

final class MainPosCloseRotaEstablishConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((MainPosCloseRotaEstablishTO) o);
    }

    /**
     * switchStatus is true only for 1; 0 or any other code gives false.
     */
    public MainPosCloseRotaEstablishSetting toSdk(MainPosCloseRotaEstablishTO to) {
        return new MainPosCloseRotaEstablishSetting.Builder()
                .switchStatus(to.getSwitchStatus() == 1)
                .build();
    }
}
