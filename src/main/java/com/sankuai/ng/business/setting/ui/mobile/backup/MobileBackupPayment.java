/*
 * Wraps the stored payment types in an object with one list field, the payload for the
 * quick-payment backup.
 */
package com.sankuai.ng.business.setting.ui.mobile.backup;

import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.common.annotation.Keep;

import java.util.List;

@Keep
public class MobileBackupPayment {

    public List<PaymentType> list;

    public MobileBackupPayment(List<PaymentType> list) {
        this.list = list;
    }
}
