/*
 * Decides which editable buttons to hide, based on one BusinessConfig3 snapshot given at
 * construction. Each check reads a single sub-config and falls back to a fixed default when the
 * config or that sub-config is null. ButtonConfigPresenter calls these checks from
 * applyHiddenOptions whenever it loads a layout.
 */
package com.sankuai.ng.business.setting.biz.other.buttonconfig;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;

public class ButtonHideHelper {

    private static final String TAG = "SettingButtonHideHelper";
    /**
     * May be null; every check handles that by returning its default.
     */
    private BusinessConfig3 businessConfig;

    public ButtonHideHelper(BusinessConfig3 businessConfig) {
        this.businessConfig = businessConfig;
    }

    /**
     * 是否隐藏“改单”
     */
    public boolean isModifyOrderNeedHide() {
        // With no config, the modify-order button is hidden by default.
        boolean isHide = true;
        if (CollectionUtils3.isNull(businessConfig)
                || CollectionUtils3.isNull(businessConfig.getModifyOrderConfig())) {
            Logger2.log(TAG, "isGeneralOptionNeedHide() -> businessConfig is null");
            return isHide;
        }

        // Hidden exactly when modify order is disabled in the config.
        isHide = (!businessConfig.getModifyOrderConfig().isModifyOrderEnabled());
        Logger2.log(TAG, "isCouponVerifyNeedHide() -> result " + isHide);
        return isHide;
    }

    /**
     * 是否隐藏“优惠码验证”
     */
    public boolean isCouponVerifyNeedHide() {
        // Unlike modify order, the coupon button stays visible when the config is missing.
        boolean isHide = false;
        if (CollectionUtils3.isNull(businessConfig)
                || CollectionUtils3.isNull(businessConfig.getCouponVerifyConfig())) {
            Logger2.log(TAG, "isCouponVerifyNeedHide() -> businessConfig is null");
            return isHide;
        }

        isHide = !businessConfig.getCouponVerifyConfig().isCouponVerifyEnabled();
        Logger2.log(TAG, "isCouponVerifyNeedHide() -> result " + isHide);
        return isHide;
    }

    /**
     * 是否隐藏"显示SKU属性名"
     */
    public boolean isSkuAttrNeedHide() {
        // Shares readSideDishConfig with isSideDishNeedHide, so these two checks always give the
        // same answer.
        boolean result = readSideDishConfig();
        Logger2.log(TAG, "isSkuAttrNeedHide() -> result " + result);
        return result;
    }

    /**
     * 是否隐藏"跟配"
     */
    public boolean isSideDishNeedHide() {
        boolean result = readSideDishConfig();
        Logger2.log(TAG, "isSideDishNeedHide() -> result " + result);
        return result;
    }

    /**
     * Returns the side-dish hidden flag, or false (visible) when the config or its side-dish part
     * is null.
     */
    private boolean readSideDishConfig() {
        boolean result = false;

        if (CollectionUtils3.isNull(businessConfig)
                || CollectionUtils3.isNull(businessConfig.getSideDishConfig())) {
            Logger2.log(TAG, "isSideDishNeedHide() -> businessConfig is null");
            return result;
        }

        result = businessConfig.getSideDishConfig().isSideDishHidden();
        return result;
    }
}
