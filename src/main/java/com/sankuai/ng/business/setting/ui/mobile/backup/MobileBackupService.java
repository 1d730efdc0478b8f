/*
 * Backs up one setting on request: backup builds the payload for a config type and hands it to
 * MobileBackupHelper, turning any Throwable into a warning log and a false return. buildBackupData
 * chooses the payload by type, and only PAYMENT_QUICK_SET has one.
 */
package com.sankuai.ng.business.setting.ui.mobile.backup;

import com.sankuai.ng.business.setting.ui.mobile.biz.payment.quick.QuickPaymentStorage;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(interfaceClass = IMobileBackupService.class, key = "KEY_MOBILE_BACK_UP_SERVICE")
public class MobileBackupService implements IMobileBackupService {

    private static final String TAG = "MobileBackupService";

    @Override
    public boolean backup(MobileBackupConfigType configType) {
        try {
            Object data = buildBackupData(configType);
            if (data != null) {
                MobileBackupHelper.getInstance().backup(data, configType);
            }
            // True also when there is no payload and nothing is sent; the upload itself runs
            // asynchronously, so true does not mean the server accepted it.
            return true;
        } catch (Throwable throwable) {
            Logger2.warn(TAG, "MobileBackupService.backup-> someThing goes wrong");
            return false;
        }
    }

    @Override
    public Object buildBackupData(MobileBackupConfigType configType) {
        Object data = null;
        switch (configType) {
            case PAYMENT_QUICK_SET:
                data = this.buildPaymentData();
                break;
            // Any constant without a case gets null, which backup treats as nothing to send; a
            // null configType throws at the switch, and backup catches that.
            default:
                data = null;
                break;
        }
        return data;
    }

    private MobileBackupPayment buildPaymentData() {
        QuickPaymentStorage storage = new QuickPaymentStorage();
        return new MobileBackupPayment(storage.getStoredQuickPaymentTypes());
    }

}
