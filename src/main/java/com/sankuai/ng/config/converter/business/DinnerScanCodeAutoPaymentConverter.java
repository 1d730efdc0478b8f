/*
 * Converts a dinner scan-code auto-payment setting transfer object into its SDK setting by
 * translating two raw codes through the SDK enum lookups.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.DinnerScanCodeAutoPaymentCheckoutType;
import com.sankuai.ng.config.sdk.business.DinnerScanCodeAutoPaymentOperationType;
import com.sankuai.ng.config.sdk.business.DinnerScanCodeAutoPaymentSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DinnerScanCodeAutoPaymentSettingTO;

final class DinnerScanCodeAutoPaymentConverter implements Converter {
    @Override
    public Object convert(Object o) {
        // Any other argument type fails this cast with ClassCastException; a null passes the cast
        // but fails inside toSdk.
        return toSdk((DinnerScanCodeAutoPaymentSettingTO) o);
    }

    /**
     * canFirstUse feeds operationType and canDinnerScanCodeAutoPayment feeds checkoutType; each
     * getType decides how unknown codes map.
     */
    public final DinnerScanCodeAutoPaymentSetting toSdk(DinnerScanCodeAutoPaymentSettingTO to) {
        return new DinnerScanCodeAutoPaymentSetting.Builder()
                .operationType(DinnerScanCodeAutoPaymentOperationType.getType(to.getCanFirstUse()))
                .checkoutType(DinnerScanCodeAutoPaymentCheckoutType.getType(to.getCanDinnerScanCodeAutoPayment()))
                .build();
    }
}
