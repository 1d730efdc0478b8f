/*
 * Looks up an order's open pay entries and reads two feature switches: the horn business flag that
 * can disable a CCB scan config, and the loyalty-integrate setting from IConfigService.
 * getPayedAmount builds on findPayByType. isLoyaltyIntegrateEnabled feeds
 * PayUtils.isPayMethodSupported.
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.business.common.horn.BusinessConfig;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.loyaltyIntegrateConfig.LoyaltyIntegrateConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayConfigWrapper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

public final class OrderPayHelper2 {
    /**
     * 获取对应支付类型的 Payed 字段，默认为0
     *
     * @param order
     * @param type
     * @return
     */
    public static long getPayedAmount(Order order, int type) {
        long payedAmount = 0;
        if (order != null) {
            OrderPay orderPay = findPayByType(order, type);
            if (orderPay != null) {
                payedAmount = orderPay.getPayed();
            }
        }
        return payedAmount;
    }

    /**
     * 根据 payType 查找对应的未结算支付项
     *
     * @param order
     * @param payType 支付类型
     * @return
     */
    public static OrderPay findPayByType(Order order, int payType) {
        if (order != null && !CollectionUtils2.isEmpty(order.getPays())) {
            for (OrderPay orderPay : order.getPays()) {
                if (orderPay.getPayType() == payType
                        && orderPay.getType() == OrderPayTypeEnum.PAY
                        && !orderPay.isSettled()) {
                    // 正常的支付项
                    return orderPay;
                }
            }
        }
        return null;
    }

    /**
     * 是否禁用建行支付宝 C 扫 B
     *
     * @param payType
     * @return
     */
    public static boolean isCcbAliPayScanDisabled(int payType) {
        BusinessConfig businessConfig = HornConfigCenter.getInstance().businessConfig;
        if (businessConfig != null && businessConfig.disableCCBAliPayCScanB) {
            PayConfigWrapper payConfigWrapper = PayHelper.getPayConfigWrapperById(payType);
            return payConfigWrapper != null
                    && payConfigWrapper.getPreferredConfig() != null
                    && PayHelper.isThirdCcbConfig(payConfigWrapper.getPreferredConfig());
        }
        return false;
    }

    /**
     * 会员整合开关控制
     *
     * @return
     */
    public static boolean isLoyaltyIntegrateEnabled() {
        boolean loyaltyIntegrateEnabled = false;
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            LoyaltyIntegrateConfig loyaltyIntegrate = configService.getLoyaltyIntegrate();
            loyaltyIntegrateEnabled = loyaltyIntegrate.isEnabled(loyaltyIntegrate.getConfig());
        }
        return loyaltyIntegrateEnabled;
    }
}
