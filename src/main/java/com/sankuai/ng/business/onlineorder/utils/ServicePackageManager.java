/*
 * Holds the process-wide service package state for self-run takeaway: a control map keyed by order
 * type and the provider info, both pushed in through the setters. isPackagePurchased and
 * isSelfDeliveryEnabled read the DELIVERED entry of the map, and isMiniAppsEnabled reads the
 * provider info. isAvailable requires both the purchase and the mini-apps flag. isTakeAwaySwitchOn
 * is independent and queries the config service on every call.
 */
package com.sankuai.ng.business.onlineorder.utils;

import com.sankuai.ng.business.onlineorder.OnlineOrderTypeEnum;
import com.sankuai.ng.business.onlineorder.to.ServiceProviderInfo;
import com.sankuai.ng.business.onlineorder.vo.control.BaseControlVO;
import com.sankuai.ng.business.onlineorder.vo.control.ControlStatusVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.takeAway.TakeAwayConfig;

import java.util.Map;

public class ServicePackageManager {
    private static final String LOG_TAG = "OnlineOrder_ServicePackageManage";
    private static final String TAKE_AWAY_SWITCH_KEY = "takeAwaySwitch";

    /**
     * Null until setControlMap is called, so both package checks report false before any data
     * arrives.
     */
    private Map<Integer, BaseControlVO> controlMap = null;

    /**
     * Starts as an empty ServiceProviderInfo, so isMiniAppsEnabled reaches its null branch only
     * after setServiceProviderInfo(null).
     */
    private ServiceProviderInfo serviceProviderInfo = new ServiceProviderInfo();

    private ServicePackageManager() {
    }

    /**
     * Lazily created singleton: the JVM initializes InstanceHolder once, on the first call.
     */
    public static ServicePackageManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ServicePackageManager INSTANCE = new ServicePackageManager();
    }

    public boolean isAvailable() {
        return isPackagePurchased() && isMiniAppsEnabled();
    }


    /**
     * 是否开启自配送
     */
    public boolean isSelfDeliveryEnabled() {
        boolean isSelfDeliveryOpen = false;
        if (controlMap == null || controlMap.size() == 0) {
            return false;
        }
        // The DELIVERED entry must be a ControlStatusVO, or the cast throws ClassCastException;
        // this check uses its URL time status, while isPackagePurchased uses its code status.
        BaseControlVO combineStatusVO = controlMap.get(OnlineOrderTypeEnum.DELIVERED.getType());
        if (combineStatusVO != null) {
            isSelfDeliveryOpen = ((ControlStatusVO) combineStatusVO).isTimeUrlAvailable();
        }
        return isSelfDeliveryOpen;
    }

    /**
     * 是否购买第三方自营外卖服务包
     */
    public boolean isPackagePurchased() {
        boolean isOpen = false;
        if (controlMap == null || controlMap.size() == 0) {
            return false;
        }
        // A missing DELIVERED entry is logged as an error and treated as not purchased.
        BaseControlVO controlVO = controlMap.get(OnlineOrderTypeEnum.DELIVERED.getType());
        if (controlVO == null) {
            Logger2.error(LOG_TAG, "SRCombineControlVO == null 没有自营外卖服务包");
            return false;
        } else {
            isOpen = ((ControlStatusVO) controlVO).isCodeAvailable();
        }
        Logger2.info(LOG_TAG, "是否购买第三方自营外卖服务包 = " + isOpen);
        return isOpen;
    }

    /**
     * 读取配置中心中是否可以接单的设置
     *
     * @return 是否开启外卖接单
     */
    public static boolean isTakeAwaySwitchOn() {
        // Returns false when the service, the config, its item or its variables are absent;
        // parseBoolean is true only for a case-insensitive "true", so a missing key also yields
        // false.
        IConfigService service = ServiceLocator.getService(IConfigService.class);
        if (service == null) {
            return false;
        }
        TakeAwayConfig takeAwayConfig = service.getTakeAwayConfig();
        if (takeAwayConfig == null || takeAwayConfig.getConfigItem() == null || takeAwayConfig.getConfigItem().getVariables() == null) {
            return false;
        }
        Map<String, String> takeAwayConfigVariables = takeAwayConfig.getConfigItem().getVariables();
        if (takeAwayConfigVariables == null) {
            return false;
        }
        return Boolean.parseBoolean(takeAwayConfigVariables.get(TAKE_AWAY_SWITCH_KEY));
    }

    /**
     * 是否开启第三方自营外卖小程序业务
     */
    public boolean isMiniAppsEnabled() {

        boolean isSupportThirdPartyOnlineOrder = false;
        ServiceProviderInfo serviceProviderInfo = getServiceProviderInfo();
        if (serviceProviderInfo == null) {
            Logger2.error(LOG_TAG, "ServiceProviderInfo == null ");
            return false;
        }
        isSupportThirdPartyOnlineOrder = serviceProviderInfo.isMiniApps();

        Logger2.info(LOG_TAG, "第三方自营外卖业务开关是否开启 = " + isSupportThirdPartyOnlineOrder);
        return isSupportThirdPartyOnlineOrder;
    }

    public Map<Integer, BaseControlVO> getControlMap() {
        return controlMap;
    }

    public void setControlMap(Map<Integer, BaseControlVO> map) {
        this.controlMap = map;
    }

    public ServiceProviderInfo getServiceProviderInfo() {
        return serviceProviderInfo;
    }

    public void setServiceProviderInfo(ServiceProviderInfo serviceProviderInfo) {
        this.serviceProviderInfo = serviceProviderInfo;
    }
}
