/*
 * Holds the process-wide state of the two takeaway platforms, MTWM and ELEME. Purchase status,
 * service switches and pay URLs live in in-memory maps filled by the update and set methods.
 * Binding is read live from WaimaiConfig on every call, and a separate binding flag is stored in
 * preferences per shop and device. isAvailable requires both binding and an enabled switch.
 * getBindingCombinationCode turns the binding and purchase activity of both platforms into one of
 * ten codes, and getNoReminderType maps expiry states plus that code to a NoReminderTypeEnum.
 * Until the maps are populated, purchase status reads INITIALIZE, switches read false and pay URLs
 * read empty.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.waimai.WaimaiConfig;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.NoReminderTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmServiceBusinessEnum;
import com.sankuai.ng.waimai.sdk.constant.WmServicePurchaseStatusEnum;
import com.sankuai.ng.webbase.common.utils.RmsUrlBuilder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**  
 * 外卖平台绑定状态的工具类,存储了各外卖平台的绑定状态、支付URL、购买状态等数据提供获取外卖平台绑定状态的接口能力
 *
 */
public final class PlatformStatusHelper {

    public static final String MTWM_WEB_PATH = "/web/operation/online/takeaway";
    public static final String MTWM_RMS_PATH = "/rms-online/takeaway";
    public static final String ELEME_WEB_PATH = "/web/operation/online/takeaway-ele";
    public static final String ELEME_RMS_PATH = "/rms-online/takeaway-ele";
    /**
     * 2平台都绑定且都开通
     */
    public static final int BOTH_BOUND_BOTH_ACTIVE = 1;
    /**
     * 2平台都绑定且都未开通
     */
    public static final int BOTH_BOUND_BOTH_INACTIVE = 2;
    /**
     * 都没绑定但是都开通
     */
    public static final int NONE_BOUND_BOTH_ACTIVE = 3;
    /**
     * 都没绑定都没开通
     */
    public static final int NONE_BOUND_BOTH_INACTIVE = 4;
    /**
     * 仅1平台绑定,2平台都未开通
     */
    public static final int NONE_BOUND_MIXED_INACTIVE = 5;
    /**
     * 都没绑定,仅1平台开通
     */
    public static final int NONE_BOUND_MIXED = 6;
    /**
     * 仅1平台绑定且该平台开通,另1平台未开通
     */
    public static final int ONE_ACTIVE_BOUND = 7;
    /**
     * 1平台绑定开通 1平台绑定未开通
     */
    public static final int BOTH_BOUND_MIXED = 8;
    /**
     * 仅1平台绑定,2平台都开通
     */
    public static final int BOTH_ACTIVE_MIXED = 9;
    /**
     * 1平台绑定未开通 1平台未绑定开通
     */
    public static final int MIXED_OTHER = 10;
    private static final String LOG_TAG = "WmPlatformStatusHelper";
    /**
     * Keyed by WmServiceBusinessEnum type. Values are the raw status codes given to
     * updatePurchaseStatus, turned back into the enum when read.
     */
    private final Map<Integer, Integer> purchaseStatusMap = new HashMap<>();
    /**
     * getSwitchMap exposes this map itself, so entries can also change outside setSwitch.
     */
    private final Map<Integer, Boolean> switchMap = new HashMap<>();
    /**
     * Filled only by setPayUrl; getPayUrl returns an empty string for a missing key.
     */
    private final Map<Integer, String> payUrlMap = new HashMap<>();
    private final PreferenceFactory preferences;


    private PlatformStatusHelper() {
        // Only the factory is kept. The concrete preference is looked up by shop id on each call,
        // so a change of shop is picked up.
        preferences = PreferenceFactory.getInstance();
    }

    /**
     * 获取实例
     *
     * @return PlatformStatusHelper
     */
    public static PlatformStatusHelper getInstance() {
        // The holder class is initialized on first access, so the single instance is created
        // lazily and the JVM's class initialization makes sure it is created only once.
        return PlatformStatusHelper.InstanceHolder.INSTANCE;
    }

    /**
     * 设置绑定SP的标识,配合缓存使用
     *
     * @param platform WmServiceBusinessEnum的枚举值
     * @param binding  boolean
     */
    public void setBindingFlag(int platform, boolean binding) {
        // Reads the stored flag first and writes only when it differs, so no write happens when
        // the value already matches.
        boolean flag = isBindingFlag(platform);
        if (flag != binding) {
            getPreferences().putBoolean(buildPreferenceKey(platform), binding);
        }
    }

    /**
     * 获取绑定SP的标识,配合缓存使用
     *
     * @param platform WmServiceBusinessEnum的枚举值
     * @return boolean
     */
    public boolean isBindingFlag(int platform) {
        // The default of true means a platform counts as bound until false has been stored for
        // this shop and device.
        return getPreferences().getBoolean(buildPreferenceKey(platform), true);
    }

    /**
     * 获取SP
     *
     * @return Preference
     */
    private Preference2 getPreferences() {
        int shopId = ShopInfoManager.getInstance().getShopId();
        // Each shop gets its own preference, named by its numeric shop id.
        return preferences.getPreference(String.valueOf(shopId));
    }

    /**
     * 构建SP的存储key
     *
     * @param business WmServiceBusinessEnum的枚举值
     * @return String
     */
    private String buildPreferenceKey(int business) {
        int deviceId = ShopInfoManager.getInstance().getDeviceId();
        // The two numbers are joined with no separator, e.g. device 12 and business 3 give the key
        // "123".
        String key = String.format(Locale.getDefault(), "%d%d", deviceId, business);
        return key;
    }

    /**
     * 更新购买资质的状态
     *
     * @param businessType WmServiceBusinessEnum
     * @param status       WmServicePurchaseStatusEnum
     */
    public void updatePurchaseStatus(int businessType, int status) {
        Logger2.debug(LOG_TAG, "[method=updatePurchaseStatus]"
                + " business:" + WmServicePurchaseStatusEnum.getStatusEnum(businessType).getName()
                + " status:" + WmServicePurchaseStatusEnum.getStatusEnum(status).getStatus());
        // A later call overwrites the earlier status for the same business type.
        purchaseStatusMap.put(businessType, status);
    }

    /**
     * 方法描述：根据外卖平台枚举获取购买资质
     *
     * @param wsbe WmServiceBusinessEnum
     * @return WmServicePurchaseStatusEnum
     */
    public WmServicePurchaseStatusEnum getPurchaseStatus(WmServiceBusinessEnum wsbe) {
        if (purchaseStatusMap.containsKey(wsbe.getType())) {
            return WmServicePurchaseStatusEnum.getStatusEnum(purchaseStatusMap.get(wsbe.getType()));
        }
        // A platform that was never updated reads as INITIALIZE, which isPurchaseActive treats as
        // not active.
        return WmServicePurchaseStatusEnum.INITIALIZE;
    }

    /**
     * 判断是否绑定,读取Config的绑定数据,如果为空则返回未绑定
     *
     * @param wsbe WmServiceBusinessEnum
     * @return true 绑定 false 未绑定
     */
    public boolean isBound(WmServiceBusinessEnum wsbe) {
        boolean result = false;
        WaimaiConfig config = getWaimaiConfig();
        if (config == null) {
            // When the config is missing, this logs an error and leaves result false, so every
            // platform reads as unbound.
            Logger2.error(LOG_TAG, "[method=isBinding] config is null");
        } else {
            Logger2.debug(LOG_TAG, "[method=isBinding] MTWM binding=" + config.isMtwmBinding() +
                    " ELEME binding=" + config.isElemeBinding());
            if (wsbe == WmServiceBusinessEnum.MTWM) {
                result = config.isMtwmBinding();
            } else if (wsbe == WmServiceBusinessEnum.ELEME) {
                // Any platform other than MTWM and ELEME stays false.
                result = config.isElemeBinding();
            }
        }
        return result;
    }

    /**
     * Returns the field itself, so callers share the same map that setSwitch writes to.
     */
    public Map<Integer, Boolean> getSwitchMap() {
        return switchMap;
    }

    /**
     * 设置开关
     *
     * @param platform WmServiceBusinessEnum的枚举值
     * @param status   预期的状态
     */
    public void setSwitch(int platform, boolean status) {
        switchMap.put(platform, status);
    }

    /**
     * 描述：获取外卖平台的服务的开关状态，未设置过返回false
     *
     * @param wsbe 外卖平台
     * @return boolean 服务是否可用
     */
    public boolean isSwitchEnabled(WmServiceBusinessEnum wsbe) {
        int type = wsbe.getType();
        if (switchMap.containsKey(type)) {
            // The containsKey check keeps a missing platform from reaching get, which would return
            // null and fail on unboxing.
            return switchMap.get(type);
        }
        return false;
    }

    /**
     * 方法描述：平台已绑定且开关已打开
     *
     * @param wsbe WmServiceBusinessEnum
     * @return boolean
     */
    public boolean isAvailable(WmServiceBusinessEnum wsbe) {
        // isBound runs first and reads the config each time; the switch is checked only when the
        // platform is bound.
        return isBound(wsbe) && isSwitchEnabled(wsbe);
    }

    /**
     * 方法描述：任意一平台已绑定且开关已打开
     *
     * @return boolean
     */
    public boolean isAnyAvailable() {
        // Short-circuits: ELEME is checked only when MTWM is not available.
        return isAvailable(WmServiceBusinessEnum.MTWM) || isAvailable(WmServiceBusinessEnum.ELEME);
    }

    /**
     * 对绑定与开通的组合分成10类，方便判断
     *
     * @return 10 类的组合
     */
    public int getBindingCombinationCode() {
        // Binding comes from the config and activity from purchaseStatusMap, and both are read
        // again on every call.
        boolean mtBinding = isBound(WmServiceBusinessEnum.MTWM);
        boolean eleBinding = isBound(WmServiceBusinessEnum.ELEME);
        boolean mtActive = isPurchaseActive(WmServiceBusinessEnum.MTWM);
        boolean elemeActive = isPurchaseActive(WmServiceBusinessEnum.ELEME);

        if (mtBinding && eleBinding) {
            // 两平台都绑定
            if (mtActive && elemeActive) {
                return BOTH_BOUND_BOTH_ACTIVE;
            } else if (!mtActive && !elemeActive) {
                return BOTH_BOUND_BOTH_INACTIVE;
            } else {
                // Both platforms are bound and exactly one is active.
                return BOTH_BOUND_MIXED;
            }
        } else if (!mtBinding && !eleBinding) {
            // 两平台都未绑定
            if (mtActive && elemeActive) {
                return NONE_BOUND_BOTH_ACTIVE;
            } else if (!mtActive && !elemeActive) {
                return NONE_BOUND_BOTH_INACTIVE;
            } else {
                // Neither platform is bound and exactly one is active.
                return NONE_BOUND_MIXED;
            }
        } else {
            // Exactly one platform is bound in this branch. If both are active the result is 9, no
            // matter which one is bound. Otherwise the result is 7 when the bound one is active,
            // e.g. MTWM bound and active with ELEME unbound and inactive. It is 10 when only the
            // unbound one is active, and 5 when neither is active.
            if (mtActive && elemeActive) {
                return BOTH_ACTIVE_MIXED;
            } else if ((mtBinding && mtActive) || (eleBinding && elemeActive)) {
                return ONE_ACTIVE_BOUND;
            } else {
                if (mtActive || elemeActive) {
                    return MIXED_OTHER;
                } else {
                    return NONE_BOUND_MIXED_INACTIVE;
                }
            }
        }
    }

    /**
     * 查询平台的购买状态是否为ACTIVATED或UNACTIVATED
     *
     * @param wsbe 平台
     * @return boolean 是否开通
     */
    public boolean isPurchaseActive(WmServiceBusinessEnum wsbe) {
        WmServicePurchaseStatusEnum status = getPurchaseStatus(wsbe);
        // ACTIVATED and UNACTIVATED both count as active here; EXPIRED, INITIALIZE and any other
        // status do not.
        return status == WmServicePurchaseStatusEnum.ACTIVATED || status == WmServicePurchaseStatusEnum.UNACTIVATED;
    }

    /**
     * 根据平台获取绑定的URL
     *
     * @param wsbe WmServiceBusinessEnum
     * @return url
     */
    public String getBindingUrl(WmServiceBusinessEnum wsbe) {
        // Starts empty, so an unsupported platform returns "" after the error is logged.
        String bindingUrl = "";
        if (wsbe == WmServiceBusinessEnum.MTWM) {
            bindingUrl = buildUrl(MTWM_WEB_PATH, MTWM_RMS_PATH);
        } else if (wsbe == WmServiceBusinessEnum.ELEME) {
            bindingUrl = buildUrl(ELEME_WEB_PATH, ELEME_RMS_PATH);
        } else {
            Logger2.error(LOG_TAG, "[method=getBindingUrl]" + wsbe.getName() + " url is null");
        }
        return bindingUrl;
    }

    /**
     * 方法描述：构建外卖平台绑定地址
     *
     * @param webUrl web地址
     * @param rmsUrl rms电脑端地址
     * @return String
     */
    private String buildUrl(String webUrl, String rmsUrl) {
        // Each platform supplies its own pair of web and rms paths, and RmsUrlBuilder assembles
        // the full address from them.
        return RmsUrlBuilder.create(true)
                .webPath(webUrl)
                .rmsPath(rmsUrl)
                .build().toString();
    }

    /**
     * 根据平台获取支付的URL,如果没有则返回空字符串
     *
     * @param wsbe WmServiceBusinessEnum
     * @return url
     */
    public String getPayUrl(WmServiceBusinessEnum wsbe) {
        if (payUrlMap.containsKey(wsbe.getType())) {
            return payUrlMap.get(wsbe.getType());
        } else {
            Logger2.error(LOG_TAG, "[method=obtainPayUrl] urlMap not have " + wsbe.getName() + " url");
            // A missing entry returns "" instead of null, after an error log.
            return "";
        }
    }

    public void setPayUrl(int type, String url) {
        payUrlMap.put(type, url);
    }

    /**
     * 获得不提醒重复开通类型
     *
     * @return NoReminderTypeEnum
     */
    public NoReminderTypeEnum getNoReminderType() {
        WmServicePurchaseStatusEnum expired = WmServicePurchaseStatusEnum.EXPIRED;
        WmServicePurchaseStatusEnum mtPurchaseStatus = getPurchaseStatus(WmServiceBusinessEnum.MTWM);
        WmServicePurchaseStatusEnum elePurchaseStatus = getPurchaseStatus(WmServiceBusinessEnum.ELEME);
        NoReminderTypeEnum type;

        // Expiry checks come first and win over the binding combination. For example, MTWM EXPIRED
        // with ELEME ACTIVATED gives RENEW_MT without looking at binding at all.
        if (mtPurchaseStatus == expired && elePurchaseStatus == expired) {
            type = NoReminderTypeEnum.RENEW_MT_ELE;
        } else if (mtPurchaseStatus == expired) {
            type = isPurchaseActive(WmServiceBusinessEnum.ELEME) ?
                    NoReminderTypeEnum.RENEW_MT :
                    NoReminderTypeEnum.RENEW_MT_BUY_ELE;
        } else if (elePurchaseStatus == expired) {
            type = isPurchaseActive(WmServiceBusinessEnum.MTWM) ?
                    NoReminderTypeEnum.RENEW_ELE :
                    NoReminderTypeEnum.RENEW_ELE_BY_MT;
        } else {
            // Reaching here means neither platform is EXPIRED.
            switch (getBindingCombinationCode()) {
                case BOTH_BOUND_BOTH_ACTIVE:
                    type = NoReminderTypeEnum.NA;
                    break;
                case NONE_BOUND_BOTH_ACTIVE:
                case BOTH_ACTIVE_MIXED:
                    // Both platforms are active but at most one is bound. If ELEME is bound,
                    // BIND_MT is chosen; otherwise the result is BIND_ELE, even when neither
                    // platform is bound.
                    type = isBound(WmServiceBusinessEnum.ELEME) ? NoReminderTypeEnum.BIND_MT :
                            NoReminderTypeEnum.BIND_ELE;
                    break;
                case BOTH_BOUND_BOTH_INACTIVE:
                case NONE_BOUND_BOTH_INACTIVE:
                case NONE_BOUND_MIXED_INACTIVE:
                    // Neither platform is active in these three codes, so both are offered for
                    // purchase.
                    type = NoReminderTypeEnum.BUY_MT_ELE;
                    break;
                case MIXED_OTHER:
                    // One platform is bound but inactive and the other is unbound but active; when
                    // ELEME is the active one, BIND_ELE is chosen.
                    type = isPurchaseActive(WmServiceBusinessEnum.ELEME) ?
                            NoReminderTypeEnum.BIND_ELE :
                            NoReminderTypeEnum.BIND_MT;
                    break;
                default:
                    // The remaining codes (BOTH_BOUND_MIXED, NONE_BOUND_MIXED and
                    // ONE_ACTIVE_BOUND) all have exactly one active platform, and the inactive one
                    // is offered for purchase. For example, ELEME active gives BUY_MT.
                    type = isPurchaseActive(WmServiceBusinessEnum.ELEME) ? NoReminderTypeEnum.BUY_MT
                            : NoReminderTypeEnum.BUY_ELE;
                    break;
            }
        }

        return type;
    }

    private WaimaiConfig getWaimaiConfig() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        // A missing service or a missing waimai provider both give null, which isBound treats as
        // unbound.
        if (configService == null || configService.getWaimai() == null) {
            Logger2.error(LOG_TAG, "[method=getWaimaiConfig] ConfigService or WaiMaiConfigProvider is null");
            return null;
        }

        return configService.getWaimai().getConfig();
    }

    private static class InstanceHolder {
        private static final PlatformStatusHelper INSTANCE = new PlatformStatusHelper();
    }
}
