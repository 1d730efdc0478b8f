/*
 * Registers the mobile quick-payment lookup under ISettingMobilePaymentTypeService, backed by the
 * shared MobileQuickPaymentTypeHelper singleton.
 */
package com.sankuai.ng.business.setting.ui.mobile.biz.payment.quick;

import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.business.setting.common.interfaces.waiter.payment.ISettingMobilePaymentTypeService;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

import java.util.List;

@ServiceInterface(interfaceClass = ISettingMobilePaymentTypeService.class,
        key = "KEY_SETTING_MOBILE_PAYMENT_TYPE_SERVICE"
)
public class SettingMobilePaymentTypeService implements ISettingMobilePaymentTypeService {
    private MobileQuickPaymentTypeHelper paymentTypeHelper;

    public SettingMobilePaymentTypeService() {
        this.paymentTypeHelper = MobileQuickPaymentTypeHelper.getInstance();
    }

    @Override
    public List<PaymentType> getQuickPaymentType() {
        // reload() rebuilds and persists the list from the current pay configs before the read.
        // Callers therefore get the freshly stored entries, filtered to enabled and quickPay,
        // rather than an older cached list.
        List<PaymentType> quickPaymentTypeList = paymentTypeHelper.reload().getSavedQuickPaymentTypes();
        return quickPaymentTypeList;
    }
}
