/*
 * Supplies pay mode and pay count from the business group-coupon config, returning 0 for both when
 * no config is available.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.sankuai.ng.config.sdk.business.BusinessConfig;
import com.sankuai.ng.config.sdk.business.GroupCouponConfig;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService;

/**
 * @desc 默认的券verify消费参数
 */
public class DefaultCouponListener implements GroupCouponService.CouponCountProvider {

    /**
     * Filled on the first successful lookup and then reused for the life of this instance.
     */
    private GroupCouponConfig cachedConfig;

    @Override
    public int getPayMode() {
        GroupCouponConfig config = getConfig();
        return config == null ? 0 : config.getPayMode();
    }

    @Override
    public int getPayCount() {
        GroupCouponConfig config = getConfig();
        return config == null ? 0 : config.getPayCount();
    }

    private GroupCouponConfig getConfig() {
        if (cachedConfig != null) {
            return cachedConfig;
        } else {
            BusinessConfig businessConfig = DataServiceFacade.getConfigService().getBusinessConfig();
            // A null business config or a null group coupon config leaves the cache empty, so the
            // next call queries the config service again.
            if (businessConfig == null) {
                return null;
            }
            cachedConfig = businessConfig.getGroupCouponConfig();
            return cachedConfig;
        }
    }

}
