/*
 * Reads shopping-cart settings with fallbacks on every call. The config flag and box-charge type
 * go through ReaderCallback.readOrDefault with this package's supplier singletons. The two
 * loyalty-integrate switches come from the IConfigService found through the service locator.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.commonutils.ReaderCallback;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BoxChargeType;
import com.sankuai.ng.config.sdk.loyaltyIntegrateConfig.LoyaltyIntegrateConfig;

public final class ConfigUtil {

    private static final String TAG = "ConfigUtil";

    private ConfigUtil() {
    }

    /**
     * 购物车是否显示菜品编码：经营设置、菜品配置里都没有这项开关，按不显示
     */
    public static boolean isShowGoodsCode() {
        return false;
    }

    public static boolean isConfigFlagOn() {
        // false is the default handed to readOrDefault for the config flag.
        return ReaderCallback.readOrDefault(ConfigFlagSupplier.getInstance(), false);
    }

    public static boolean isBoxChargeByOrder() {
        // Compares type codes rather than enum identity. GOODS is the default handed to
        // readOrDefault, and when that default applies the result is false.
        return ReaderCallback.readOrDefault(BoxChargeTypeSupplier.getInstance(), BoxChargeType.GOODS).getType() == BoxChargeType.ORDER.getType();
    }

    public static boolean isEMisThirdMemberEnabled(){
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        // A missing service or a null config gives false; unlike isEMisMemberEnabled, exceptions
        // here are not caught.
        if (configService != null) {
            LoyaltyIntegrateConfig loyaltyIntegrateConfig = configService.getLoyaltyIntegrate();
            if (loyaltyIntegrateConfig != null) {
                return loyaltyIntegrateConfig.isEnabled(loyaltyIntegrateConfig.getConfig());
            }
        }
        Logger2.info(TAG, "{method = getEMisThirdMemberStatus, 异常兜底}");
        return false;
    }

    public static boolean isEMisMemberEnabled(){
        //判断是否能够获取配置
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        // Every failure path ends in true: a missing service, a null config, or any exception
        // thrown while reading the config is logged and treated as
        // enabled. A missing config also counts as enabled.
        if (configService != null) {
            try{
                LoyaltyIntegrateConfig loyaltyIntegrateConfig = configService.getLoyaltyIntegrate();
                //判断获取配置的返回，如果能正常获取
                if (loyaltyIntegrateConfig != null) {
                    //如果没有配置
                    if (loyaltyIntegrateConfig.getConfig() == null) {
                        //默认开启
                        return true;
                    } else {
                        //存在配置时按配置判断
                        return loyaltyIntegrateConfig.getConfig().isEnabled();
                    }
                }
            }catch (Exception ex){
                Logger2.error(TAG, "{method = getEMisMemberStatus, 异常}", ex);
            }
        }
        Logger2.info(TAG, "{method = getEMisThirdMemberStatus, 异常兜底}");
        return true;
    }
}
