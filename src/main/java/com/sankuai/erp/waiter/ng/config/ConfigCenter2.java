/*
 * Holds the latest store configuration from sync responses in one shared instance and answers
 * typed questions about it: permissions, goods, commission, printing, ordering switches and
 * payment. updateConfig stores the first response whole and then merges later ones section by
 * section, then hands the result to a DefaultConfigListener. clear() empties the store so the next
 * response is taken whole again. Polling works through updateLiveData: requestUpdate raises the
 * flag (or shows the bind tip directly when downgrade is set) and consumeUpdateRequest reads and
 * lowers it. Each getter checks for missing config and returns null, false, 0, -1, "" or an empty
 * list instead.
 */
package com.sankuai.erp.waiter.ng.config;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.dish.menu.filter.CateRankComparator;
import com.sankuai.erp.waiter.ng.dish.menu.filter.ComboRankComparator;
import com.sankuai.erp.waiter.ng.dish.menu.filter.SpuRankComparator;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.commission.scheme.thrift.model.CommSchemeTO;
import com.sankuai.rms.commission.scheme.thrift.model.CommissionConfigTO;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.business.OperationCommentTO;
import com.sankuai.rmsconfig.config.thrift.model.pad.PadConfigsTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentsTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.SwitchStatusConfigTO;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAttrV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.CommSchemeEffectiveEnum;
import com.sankuai.sjst.rms.ls.order.common.CommTypeEnum;
import com.sankuai.sjst.rms.org.thrift.model.poi.PoiCoreInfoTO;
import com.sankuai.sjst.rms.permission.thrift.model.account.BasicAccountTO;
import com.sankuai.sjst.rms.permission.thrift.model.pm.PermissionTO;
import com.sankuai.sjst.rms.permission.thrift.model.pm.PosPermissionSettingsTO;
import com.sankuai.sjst.rms.permission.thrift.model.pm.RoleTO;
import com.sankuai.sjst.rms.print.thrift.model.sync.PrintConfigSyncTO;
import com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncConfigsRespTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storebusiness.AvailableStoreCampaignsTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.SmsVerifyTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConfigCenter2 {
    /**
     * 无定义的值
     */
    public static final int NONE_VALUE = -1;

    private static final String OD_SWITCH_KEY = "odSwitch";
    private static final String RISK_AMOUNT_KEY = "riskAmount";
    private static final String PAY_MODE_KEY = "payMode";
    private static final String AUTO_TAKE_ORDER_KEY = "autoTakeOrder";
    private static final String VALUE_ONE = "1";
    private static final String VALUE_TWO = "2";

    private static final String LOG_TAG = "NgConfigCenter";

    private static final int MEMBER_SMS_TYPE = 2;
    private static final int POS_ATTR_TYPE = 10;
    private static final int ON_VALUE = 1;

    /**
     * 配置版本
     */
    private long configVersion;

    /**
     * 用于轮询的live data
     */
    private MutableLiveData<Boolean> updateLiveData;

    /**
     * config集合
     */
    private ConfigsTO configs;

    public boolean popupEnabled = true;

    public boolean configReady = true;

    /**
     * Used only to turn each incoming response into JSON for the log in updateConfig.
     */
    private Gson gson;

    /**
     * Nulls the store, so hasConfigs() turns false and the next updateConfig takes its response
     * whole instead of merging it.
     */
    public synchronized void clear() {
        configs = null;
        configVersion = 0;
    }

    //region 轮询更新配置支持
    public synchronized boolean consumeUpdateRequest() {
        // The constructor sets false with postValue, which lands later on the main thread, so
        // getValue can still be null here; null counts as no request.
        boolean result = updateLiveData.getValue() != null && updateLiveData.getValue();
        if (result) {
            // Lowers the flag so each request is consumed once. LiveData's setValue must run on
            // the main thread, so callers of this method need to be on it.
            updateLiveData.setValue(false);
        }
        return result;
    }

    public MutableLiveData<Boolean> getUpdateLiveData() {
        return updateLiveData;
    }

    public void requestUpdate() {
        //存在降级配置，直接弹窗更新
        if (ConfigCenter.getInstance().businessConfig.configDowngrade) {
            LoganLogger.log(LOG_TAG, "请求更新配置，直接弹窗更新");
            ConfigLoader.showScanBindTip();
        } else {
            LoganLogger.log(LOG_TAG, "请求更新配置，带生命周期允许会弹窗更新");
            // postValue can be called from any thread; observers get true on the main thread.
            updateLiveData.postValue(true);
        }
    }

    public synchronized void updateConfig(ConfigRespThrift config) {
        // The response is logged before the null check, so an empty response still leaves a log
        // line.
        LoganLogger.log(LOG_TAG, "更新配置信息:" + gson.toJson(config));
        if (config == null || config.getConfigsTO() == null) {
            return;
        }
        // The version is taken from every non-empty response, whether it is stored whole or
        // merged.
        configVersion = config.cv;
        if (configs == null) {
            LoganLogger.log(LOG_TAG, "更新配置信息:全量");
            // Only the first response after construction or clear() is stored as is; later ones go
            // through mergeConfigs.
            configs = config.getConfigsTO();
        } else {
            LoganLogger.log(LOG_TAG, "更新配置信息:增量");
            mergeConfigs(config.getConfigsTO());
        }
        // The listener gets the merged store, not the incoming partial response.
        new DefaultConfigListener().onConfigUpdate(configs);
    }

    /**
     * Copies each non-null section of the incoming config over the stored one, keeping the old
     * section where the incoming one is null. Sections are replaced whole, not merged field by
     * field: if an incremental response carries only goodsConfig, goods are swapped and the other
     * sections stay as they were.
     */
    private void mergeConfigs(ConfigsTO config) {
        configs.setCampaignConfig(config.getCampaignConfig() == null ? configs.getCampaignConfig() : config.getCampaignConfig());
        configs.setGoodsConfig(config.getGoodsConfig() == null ? configs.getGoodsConfig() : config.getGoodsConfig());
        configs.setPermissionConfig(config.getPermissionConfig() == null ? configs.getPermissionConfig() : config.getPermissionConfig());
        configs.setPoiConfig(config.getPoiConfig() == null ? configs.getPoiConfig() : config.getPoiConfig());
        configs.setPosBusinessSettingConfig(config.getPosBusinessSettingConfig() == null ? configs.getPosBusinessSettingConfig() : config.getPosBusinessSettingConfig());
        configs.setPosPaymentConfig(config.getPosPaymentConfig() == null ? configs.getPosPaymentConfig() : config.getPosPaymentConfig());
        configs.printConfig = config.printConfig == null ? configs.printConfig : config.printConfig;
        configs.setSecondaryScreenConfig(config.getSecondaryScreenConfig() == null ? configs.getSecondaryScreenConfig() : config.getSecondaryScreenConfig());
        configs.setTableConfig(config.getTableConfig() == null ? configs.getTableConfig() : config.getTableConfig());
        configs.setSmsConfig(config.getSmsConfig() == null ? configs.getSmsConfig() : config.getSmsConfig());
        configs.setPayConfig(config.getPayConfig() == null ? configs.getPayConfig() : config.getPayConfig());
        configs.setCommissionConfig(config.getCommissionConfig() == null ? configs.getCommissionConfig() : config.getCommissionConfig());
        configs.setDiancanConfig(config.getDiancanConfig() == null ? configs.getDiancanConfig() : config.getDiancanConfig());
        configs.padConfig = config.padConfig == null ? configs.padConfig : config.padConfig;
    }

    //endregion 轮询更新配置支持

    public boolean isMemberSmsVerifyEnabled() {
        // A missing store, SMS section or empty verify list all mean off.
        if (configs == null || configs.getSmsConfig() == null || CollectionUtils2.isEmpty(configs.getSmsConfig().getVerifyList())) {
            Logger.warn(LOG_TAG, "会员短信验证配置为空");
            return false;
        }
        // The first entry with type 2 decides the answer, and its status must be exactly 1; later
        // entries of the same type are never looked at.
        for (int i = 0; i < configs.getSmsConfig().getVerifyList().size(); i++) {
            SmsVerifyTO verifyDetail = configs.getSmsConfig().getVerifyList().get(i);
            if (verifyDetail.getType() == 2) {
                return verifyDetail.getStatus() == 1;
            }
        }
        Logger.warn(LOG_TAG, "没有找到会员短信验证配置，默认关闭");
        return false;
    }

    public ConfigsTO getConfigs() {
        return configs;
    }

    /**
     * 获取poi配置
     */
    public PoiCoreInfoTO getPoiConfig() {
        // Converts the raw POI section on every call instead of caching the result.
        return configs != null ? SyncConfigConverter.toPoiCoreInfo(configs.getPoiConfig()) : null;
    }

    /**
     * 获取商品配置
     */
    public PosAllGoodsV1TO getGoodsConfig() {
        if (configs != null && configs.getGoodsConfig() != null) {
            // Sorts the stored lists in place, so each call reorders the shared config.
            // getRawGoodsConfig skips this step, but it returns lists that an earlier call may
            // already have sorted.
            sortCategories(configs.getGoodsConfig().posCategoryList);
            return configs.getGoodsConfig();
        }
        return null;
    }
    /**
     * Sorts categories by CateRankComparator, then each category's combos and SPUs by their own
     * comparators. Null categories are skipped, and an empty or null list is left alone.
     */
    public void sortCategories(List<PosGoodsCateV1TO> posCategoryList) {
        if(!ListUtils.isEmpty(posCategoryList)){
            Collections.sort(posCategoryList,new CateRankComparator());
            for (PosGoodsCateV1TO categoryV1TO : posCategoryList){
                if(categoryV1TO==null){
                    continue;
                }
                if(!ListUtils.isEmpty(categoryV1TO.posComboList)){
                    Collections.sort(categoryV1TO.posComboList,new ComboRankComparator());
                }
                if(!ListUtils.isEmpty(categoryV1TO.posGoodsSpuList)){
                    Collections.sort(categoryV1TO.posGoodsSpuList,new SpuRankComparator());
                }
            }
        }
    }

    /**
     * 获取支付方式配置
     */
    public PosPaymentsTO getPosPaymentConfig() {
        return configs != null ? configs.getPosPaymentConfig() : null;
    }

    /**
     * 权限配置
     */
    public PosPermissionSettingsTO getPermissionConfig() {
        // Each call runs the conversion again, so the helpers below that call this method
        // repeatedly redo the work on every call.
        return configs != null ? SyncConfigConverter.toPermissionSettings(configs.getPermissionConfig()) : null;
    }

    /**
     * Finds the first account whose bizAcctId matches and that has role ids, and names its first
     * role only. An account with no roles is passed over and the search goes on. Returns "" when
     * nothing matches or the role has no name.
     */
    public String getAccountRoleName(long accountId) {
        PosPermissionSettingsTO permissionSettingsTO = getPermissionConfig();
        if (permissionSettingsTO != null) {
            List<BasicAccountTO> accountTOs = permissionSettingsTO.getAccts();
            if (!CollectionUtils2.isEmpty(accountTOs)) {
                for (BasicAccountTO account : accountTOs) {
                    if (account != null && account.bizAcctId == accountId) {
                        List<Long> roleIds = account.getRoleIds();
                        if (!CollectionUtils2.isEmpty(roleIds)) {
                            return getRoleName(roleIds.get(0));
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Takes the largest number parsed from the business field of the user's permissions with code
     * 2 and scales it by 100. For example, values "0.8" and "0.9" give 0.9, returned as 90.0. An
     * unparsable value is logged and skipped. With no usable value the result stays NONE_VALUE
     * (-1) and is not scaled.
     */
    public double getDiscountLimit() {
        double discount = NONE_VALUE;
        List<PermissionTO> permissions = getUserPermissions();
        if (!CollectionUtils2.isEmpty(permissions)) {
            for (PermissionTO permission : permissions) {
                if (permission.code == 2) {
                    try {
                        //比较返回值，取最大值
                        double d = Double.valueOf(permission.business);
                        if (d > discount) {
                            discount = d;
                        }
                    } catch (Exception e) {
                        Logger.error(LOG_TAG, e);
                    }
                }
            }
        }
        // The scaling is skipped only when the value still equals NONE_VALUE, so the -1 sentinel
        // survives unchanged.
        if (!NumberUtils.equals(discount, (double) NONE_VALUE)) {
            discount = discount * 100;
        }
        return discount;
    }

    /**
     * Collects permissions for the logged-in waiter across every matching account and every role
     * id, in order. Permissions shared by several roles appear more than once, and the list is
     * empty when there is no config or no match.
     */
    public List<PermissionTO> getUserPermissions() {
        List<PermissionTO> permissions = new ArrayList<>();
        long userId = WaiterUser.getInstance().getId();
        PosPermissionSettingsTO permissionSettingsTO = getPermissionConfig();
        if (permissionSettingsTO != null) {
            List<BasicAccountTO> accountTOs = permissionSettingsTO.getAccts();
            if (!CollectionUtils2.isEmpty(accountTOs)) {
                for (BasicAccountTO account : accountTOs) {
                    if (account != null && account.bizAcctId == userId) {
                        List<Long> roleIds = account.getRoleIds();
                        if (!CollectionUtils2.isEmpty(roleIds)) {
                            for (Long roleId : roleIds) {
                                permissions.addAll(getRolePermissions(roleId));
                            }
                        }
                    }
                }
            }
        }
        return permissions;
    }

    /**
     * Returns the role's list from the map or a new empty list, never null, so callers can addAll
     * without checks.
     */
    private List<PermissionTO> getRolePermissions(long roleId) {
        PosPermissionSettingsTO permissionSettingsTO = getPermissionConfig();
        if (permissionSettingsTO != null) {
            Map<Long, List<PermissionTO>> rolePermissions = permissionSettingsTO.getRolePermissions();
            if (!CollectionUtils2.isEmpty(rolePermissions)) {
                List<PermissionTO> permissions = rolePermissions.get(roleId);
                return permissions != null ? permissions : new ArrayList<PermissionTO>();
            }
        }
        return new ArrayList<PermissionTO>();
    }

    /**
     * Returns the name of the first role with this id, with a null name mapped to "", and "" when
     * no role matches.
     */
    private String getRoleName(long roleId) {
        PosPermissionSettingsTO permissionSettingsTO = getPermissionConfig();
        if (permissionSettingsTO != null) {
            List<RoleTO> roles = permissionSettingsTO.getRoles();
            if (!CollectionUtils2.isEmpty(roles)) {
                for (RoleTO role : roles) {
                    if (role != null && role.roleId == roleId) {
                        return role.name == null ? "" : role.name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 支付配置是否开启
     */
    public boolean isPayEnabled() {
        // The pay section's status must be exactly 1; a missing store or section means off.
        return configs != null && configs.getPayConfig() != null && configs.getPayConfig().getStatus() == 1;
    }

    public CommissionConfigTO getCommissionConfig() {
        return configs != null ? configs.getCommissionConfig() : null;
    }

    /**
     * Returns null when there is no commission config or scheme list, but an empty list when
     * schemes exist and none qualify. A scheme is kept only if its type is goods-original-price
     * and it is either permanent or in force at server time now.
     */
    public List<CommSchemeTO> getEffectiveCommissionSchemes() {
        CommissionConfigTO commissionConfig = getCommissionConfig();
        if (commissionConfig == null || CollectionUtils.isEmpty(commissionConfig.getCommissionSchemeTOs())) {
            return null;
        }
        List<CommSchemeTO> commSchemes = new ArrayList<>();
        for (CommSchemeTO scheme : commissionConfig.getCommissionSchemeTOs()) {
            // 只保留按商品原价提成的方案
            if (scheme.getType() != CommTypeEnum.GOODS_ORIGINAL_PRICE.getType()) {
                continue;
            }
            // 只保留生效的配置
            long now = ServerTimeUtils.currentTimeMillis();
            if (scheme.getPermanentEffective() != CommSchemeEffectiveEnum.PERMANENT.getCode()
                    && (now < scheme.getStartTime() || now > scheme.getEndTime())) {
                continue;
            }
            commSchemes.add(scheme);
        }
        return commSchemes;
    }

    @Nullable
    public CommonBusinessSettingTO getBusinessSettingConfig() {
        return configs != null ? configs.getPosBusinessSettingConfig() : null;
    }

    /**
     * 临时菜是否开启
     */
    public boolean isTempDishEnabled() {
        // Reads through the shared instance, not this object; without a store the answer is false.
        if (hasConfigs()) {
            CommonBusinessSettingTO settingTO = ConfigCenter2.getInstance().getBusinessSettingConfig();
            if (settingTO != null && settingTO.tempDish == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 获取配置版本
     */
    public long getConfigVersion() {
        return configVersion;
    }

    /**
     * Keeps only print configs with type 2. An empty result is a new list, not null, even when the
     * store or print section is missing.
     */
    public List<PrintConfigSyncTO> getPrintConfigs() {
        if (configs != null) {
            PrintSyncConfigsRespTO printConfig = configs.printConfig;
            if (printConfig != null && !ListUtils.isEmpty(printConfig.printConfigs)) {
                List<PrintConfigSyncTO> printConfigSyncs = new ArrayList<>();
                for (PrintConfigSyncTO printConfigSync : printConfig.printConfigs) {
                    if (printConfigSync.type == 2) {
                        printConfigSyncs.add(printConfigSync);
                    }
                }
                return printConfigSyncs;
            }
        }
        return CollectionUtils2.newArrayList();
    }

    /**
     * 获取运营备注
     */
    public List<String> getOperationComments(int type) {
        // Returns the comments list of the first entry whose type matches, as stored in the
        // config; with no match or no settings it returns a new empty list.
        List<String> newArrayList = CollectionUtils2.newArrayList();

        CommonBusinessSettingTO posDiscountConfig = ConfigCenter2.getInstance().getBusinessSettingConfig();
        if (posDiscountConfig == null) {
            return newArrayList;
        }
        List<OperationCommentTO> posComments = posDiscountConfig.operationComments;
        if (ListUtils.isEmpty(posComments)) {
            return newArrayList;
        }
        for (OperationCommentTO comment : posComments) {
            if (type == comment.getType()) {
                return comment.comments;
            }
        }
        return newArrayList;
    }

    /**
     * 优惠活动配置
     */
    public AvailableStoreCampaignsTO getCampaignConfig() {
        return configs != null ? configs.getCampaignConfig() : null;
    }

    /**
     * 菜品属性使用pair存储，first为属性id，second为属性名
     */
    public List<Pair<Long, String>> getPosAttrPairs() {
        // Keeps attributes of type POS_ATTR_TYPE. This reads through getGoodsConfig, so it also
        // sorts the stored goods lists as a side effect.
        List<Pair<Long, String>> resList = new ArrayList<>();
        PosAllGoodsV1TO allGoodsV1TO = getGoodsConfig();
        if (allGoodsV1TO == null || CollectionUtils2.isEmpty(allGoodsV1TO.posAttrList)) {
            return resList;
        }
        for (PosAttrV1TO posAttr : allGoodsV1TO.posAttrList) {
            if (posAttr != null && posAttr.type == POS_ATTR_TYPE) {
                // The anonymous subclass makes toString return only the name (second), so widgets
                // that show an item's toString display the attribute name instead of the pair.
                resList.add(new Pair<Long, String>(posAttr.id, posAttr.name) {
                    @Override
                    public String toString() {
                        return String.valueOf(second);
                    }
                });
            }
        }
        return resList;
    }

    public boolean isOdSwitchOn() {
        if (configs != null && configs.getDiancanConfig() != null) {
            Map<String, String> configuration = configs.getDiancanConfig().getConfigKV();
            if (configuration != null) {
                // Only the exact, case-sensitive string "true" counts as on; a missing key or any
                // other text is off.
                return TextUtils.equals(Boolean.toString(true), configuration.get(OD_SWITCH_KEY));
            }
        }
        return false;
    }

    public boolean isPayModeEnabled() {
        if (configs != null && configs.getDiancanConfig() != null) {
            Map<String, String> configuration = configs.getDiancanConfig().getConfigKV();
            if (configuration != null) {
                // On only when payMode is exactly VALUE_TWO ("2"); "1" or a missing key is off.
                return TextUtils.equals(VALUE_TWO, configuration.get(PAY_MODE_KEY));
            }
        }
        return false;
    }

    /**
     * 是否配置自动接单
     *
     * @return true：配置了  false：不需要
     */
    public boolean isAutoTakeOrder() {
        if (configs != null && configs.getDiancanConfig() != null) {
            Map<String, String> configuration = configs.getDiancanConfig().getConfigKV();
            if (configuration != null) {
                // Like isOdSwitchOn, only the exact string "true" enables automatic order taking.
                return TextUtils.equals(Boolean.toString(true), configuration.get(AUTO_TAKE_ORDER_KEY));
            }
        }
        return false;
    }

    public long getRiskAmount() {
        if (configs != null && configs.getDiancanConfig() != null) {
            Map<String, String> configuration = configs.getDiancanConfig().getConfigKV();
            if (configuration != null) {
                // A missing value falls back to 0 through the fallback argument, the same result
                // as when the store or section is absent.
                return com.sankuai.ng.commonutils.NumberUtils.parseLong(configuration.get(RISK_AMOUNT_KEY), 0L);
            }
        }
        return 0;
    }

    public boolean isAutoCleanTable() {
        CommonBusinessSettingTO tableConfig = getBusinessSettingConfig();
        // On only when the flag equals ON_VALUE (1) in the business settings; missing settings
        // mean off.
        return tableConfig != null && tableConfig.getAutoCleanTable() == ON_VALUE;
    }

    public boolean hasConfigs() {
        return configs != null;
    }

    /**
     * 获取 平板配置
     */
    public PadConfigsTO getPadConfig() {
        return configs != null ? configs.padConfig : null;
    }

    /**
     * 获取未排序的商品配置
     */
    public PosAllGoodsV1TO getRawGoodsConfig() {
        return configs != null ? configs.getGoodsConfig() : null;
    }

    public SwitchStatusConfigTO getPayConfig() {
        return configs != null ? configs.getPayConfig() : null;
    }

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile ConfigCenter2 instance;

    public ConfigCenter2() {
        updateLiveData = new MutableLiveData<>();
        gson = ComponentHolder.getComponent().getGson();
        // postValue is used because the constructor may run off the main thread; until it is
        // delivered, getValue returns null.
        updateLiveData.postValue(false);
    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two threads that passed the first check together from each creating an instance.
     */
    public static ConfigCenter2 getInstance() {
        if (instance == null) {
            synchronized (ConfigCenter2.class) {
                if (instance == null) {
                    instance = new ConfigCenter2();
                }
            }
        }
        return instance;
    }
}
