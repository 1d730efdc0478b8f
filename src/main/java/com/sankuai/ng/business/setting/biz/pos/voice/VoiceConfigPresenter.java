/*
 * Builds the voice-settings screen from stored voice configs and writes user changes back.
 * loadVoiceConfigs drops table-card-pay entries and splits the rest by category. It turns the
 * VOICE category into titled sections of paired rows, using business-mode, voice-package and
 * scan-pay flags; every other category goes to the view as a raw list. The loaded list is kept in
 * voiceConfigs, and saveVoiceConfig edits and persists that same list, so a load must come before
 * any save.
 */
package com.sankuai.ng.business.setting.biz.pos.voice;

import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;
import com.sankuai.ng.checkout.common.interfaces.ICheckoutCommonModule;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 语音设置Presenter
 */
public class VoiceConfigPresenter extends BasePresenter<VoiceSettingContract.VoiceSettingView>
    implements VoiceSettingContract.VoiceSettingPresenter {

    private static final String TAG = "SettingVoiceConfigPresenter";

    /**
     * Section keys returned by getCategoryIndex; NO_GROUP is never put in the section map, so
     * configs mapped to it are left out of the voice list.
     */
    private static final int ACCOUNT_GROUP = 1;
    private static final int ORDER_GROUP = 2;
    private static final int DINING_GROUP = 3;
    private static final int PRINTER_GROUP = 4;
    private static final int NO_GROUP = 0;

    /**
     * Source of the config list and of the voice-package lookup; both loading and saving go
     * through it.
     */
    VoiceConfigStorage repository = new VoiceConfigStorage();
    /**
     * List from the last load with TABLE_CARD_PAY removed; buildItems and saveVoiceConfig mutate
     * its entries in place.
     */
    private List<VoiceConfig> voiceConfigs;
    /**
     * Row list handed to showVoiceItems; once it has content it is reused and cleared on each load
     * rather than replaced.
     */
    private List<VoiceConfigModel> voiceItems;

    /**
     * 加载语音列表
     */
    @Override
    public void loadVoiceConfigs() {
        voiceConfigs = repository.loadConfigs();
        removeTableCardPay(voiceConfigs);

        //根据catagory进行分组
        Map<VoiceConfig.Catagory, List<VoiceConfig>> groups = new HashMap<>();
        // Configs keep their load order within each group, but the map is a HashMap, so the order
        // in which categories reach the view is not fixed.
        for (int i = 0, len = voiceConfigs.size(); i < len; i++) {
            VoiceConfig item = voiceConfigs.get(i);
            if (groups.containsKey(item.catagory)) {
                groups.get(item.catagory).add(item);
            } else {
                List<VoiceConfig> items = new ArrayList<>();
                items.add(item);
                groups.put(item.catagory, items);
            }
        }

        boolean groupVoiceEnabled = isGroupVoiceEnabled();

        // Table-voice controls are shown only with an analog voice package outside fast mode; for
        // example, an analog package in FAST mode gives false.
        boolean showTableVoice = groupVoiceEnabled && !isFastMode();

        //是否开启提醒用户输入密码功能
        boolean remindInputPWDEnable = isRemindInputPwdEnabled();
        for (Map.Entry<VoiceConfig.Catagory, List<VoiceConfig>> group : groups.entrySet()) {
            if (VoiceConfig.Catagory.VOICE == group.getKey()) {
                // The list is created when null or empty and then cleared, so a second load never
                // appends to old rows.
                if (CollectionUtils2.isEmpty(voiceItems)) {
                    voiceItems = new ArrayList<>();
                }
                voiceItems.clear();
                buildItems(group.getValue(), voiceItems, showTableVoice, remindInputPWDEnable);
                getView().showVoiceItems(voiceItems);
            } else {
                // Non-VOICE categories skip sectioning and pairing entirely.
                getView().showCategoryItems(group.getKey(), group.getValue());
            }
        }
    }

    /**
     * 获取营业模式配置
     *
     * @return 业务配置
     */
    private BusinessConfig3 getBusinessConfig() {
        // Returns null when the config service or its business config is missing; callers read
        // null as neither fast mode nor table mode.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            BusinessConfig2 business = configService.getBusiness();
            if (business != null) {
                return business.getModeConfig();
            }
        }
        return null;
    }

    private boolean isFastMode() {
        BusinessConfig3 businessConfig = getBusinessConfig();
        return businessConfig != null
                && BusinessModeType.FAST == businessConfig.getModeType();
    }

    private boolean isTableModeEnabled() {
        BusinessConfig3 businessConfig = getBusinessConfig();
        return businessConfig != null
                && businessConfig.getPadConfig() != null
                && businessConfig.getPadConfig().isEnabled();
    }

    /**
    * @Description 判断语音包是否为模拟语音
    */
    private boolean isGroupVoiceEnabled() {
        // The null second argument is passed as is; the package counts as analog only when a
        // config exists and its voiceType is ANALOG.
        VoiceConfig config = repository.findConfig(VoiceConfig.Type.VOICE_PACKAGE, null);
        boolean groupVoiceEnabled = config != null && VoiceConfig.VoiceType.ANALOG == config.voiceType;
        Logger2.info(TAG, "group_voice_enable: " + groupVoiceEnabled);
        return groupVoiceEnabled;
    }

    private boolean isRemindInputPwdEnabled() {
        // Reads the scan-pay V2 switch from the checkout module; this flag alone decides whether
        // the REMIND_INPUT_PWD item is shown.
        boolean remindInputPWDEnable =
                ServiceLocator
                        .getService(ICheckoutCommonModule.class)
                        .isScanPayV2Enable();
        Logger2.info(TAG, "remindInputPWDEnable: " + remindInputPWDEnable);
        return remindInputPWDEnable;
    }

    public int getScanPayVoiceTime2() {
        // Gives the seconds value that updateRemindInputPwdText writes into the reminder item's
        // name and description.
        return ServiceLocator.getService(ICheckoutCommonModule.class).getScanPayVoiceTime();
    }

    /**
     * 存储配置
     */
    @Override
    public void saveVoiceConfig(VoiceConfig item) {
        // enabled and the table-voice switch are copied only to the entry that matches both type
        // and category, and the table-voice part only when both sides have one. voiceType is
        // copied to every entry of the same type in any category.
        for (VoiceConfig config : voiceConfigs) {
            if (CollectionUtils3.equals(config.type, item.type)
                    && CollectionUtils3.equals(config.catagory, item.catagory)) {
                config.enabled = item.enabled;
                if (item.tableVoice != null && config.tableVoice != null) {
                    config.tableVoice.enabled = item.tableVoice.enabled;
                }
            }
            if (CollectionUtils3.equals(config.type, item.type)) {
                config.voiceType = item.voiceType;
            }
        }

        // Persists the whole in-memory list, not just the edited item.
        repository.saveConfigs(true, voiceConfigs);
    }

    /**
     * 移除TABLE_CARD_PAY类型的配置
     */
    private void removeTableCardPay(List<VoiceConfig> configs) {
        if (configs != null) {
            // Matches are collected first and removed in one removeAll, because removing inside
            // the for-each would throw ConcurrentModificationException; the caller's list is
            // changed in place.
            List<VoiceConfig> removeItems = new ArrayList<>();
            for (VoiceConfig config : configs) {
                if (config != null && config.type == VoiceConfig.Type.TABLE_CARD_PAY) {
                    removeItems.add(config);
                }
            }
            configs.removeAll(removeItems);
        }
    }

    /**
     * 设置是否展示桌台语音
     */
    private void setTableVoiceVisible(VoiceConfig config, boolean showTableVoice) {
        if (config != null && config.tableVoice != null) {
            // Sets the flag on the shared config object, so it stays on the entry in voiceConfigs
            // until the next load.
            config.tableVoice.showTableVoice = showTableVoice;
        }
    }

    /**
    * @Description 更新scan_pay_voice_time秒
    */
    private void updateRemindInputPwdText(VoiceConfig config, int scanPayVoiceTime) {
        if (config.type == VoiceConfig.Type.REMIND_INPUT_PWD) {
            // With a voice time of 15 the name reads "扫码收款15秒后未获得结果提醒顾客输入密码"; the text is
            // rewritten on every load.
            config.name = "扫码收款" + scanPayVoiceTime + "秒后未获得结果提醒顾客输入密码";
            config.description = "扫码枪收款时，如果扫码" + scanPayVoiceTime + "秒后未获得支付结果，语音提醒顾客输入支付密码";
        }
    }

    private void buildItems(List<VoiceConfig> voiceConfigs, List<VoiceConfigModel> items,
                            boolean showTableVoice, boolean remindInputPwdEnable) {
        // All four section lists exist up front, so each header is emitted even when its section
        // ends up empty.
        Map<Integer, List<VoiceConfig>> groups = new HashMap<>();
        groups.put(ACCOUNT_GROUP, new ArrayList<>());
        groups.put(ORDER_GROUP, new ArrayList<>());
        groups.put(DINING_GROUP, new ArrayList<>());
        groups.put(PRINTER_GROUP, new ArrayList<>());

        if (!CollectionUtils2.isEmpty(voiceConfigs)) {
            for (VoiceConfig config : voiceConfigs) {
                //此时是否需要展示提醒消费者输入密码
                if (!remindInputPwdEnable && config.type == VoiceConfig.Type.REMIND_INPUT_PWD) {
                    // Without the scan-pay V2 switch the reminder item is dropped before
                    // visibility or grouping is applied.
                    continue;
                }
                if (remindInputPwdEnable && config.type == VoiceConfig.Type.REMIND_INPUT_PWD) {
                    int scanPayVoiceTime = getScanPayVoiceTime2();
                    updateRemindInputPwdText(config, scanPayVoiceTime);
                }
                setTableVoiceVisible(config, showTableVoice);

                // Configs that map to NO_GROUP fail containsKey and are skipped.
                int groupIndex = getCategoryIndex(config);
                if (groups.containsKey(groupIndex)) {
                    groups.get(groupIndex).add(config);
                }
            }
        }

        // Sections are appended in a fixed order: account, order, dining, printer, each as a title
        // row followed by its paired rows.
        VoiceConfigModel account = new VoiceConfigModel();
        account.setTitle("结账相关");
        List<VoiceConfigModel> accountItems = new ArrayList<>();
        addPairedItems(accountItems, groups.get(ACCOUNT_GROUP));
        addSection(items, account, accountItems);

        VoiceConfigModel order = new VoiceConfigModel();
        order.setTitle("接单相关");
        List<VoiceConfigModel> orderItems = new ArrayList<>();
        addPairedItems(orderItems, groups.get(ORDER_GROUP));
        addSection(items, order, orderItems);

        VoiceConfigModel dining = new VoiceConfigModel();
        dining.setTitle("点餐相关");
        List<VoiceConfigModel> diningItems = new ArrayList<>();

        // 未开启时移除PAD呼叫服务员的配置
        removePadCallAttendant(groups.get(DINING_GROUP));

        // Pairing runs after the PAD call item is removed, so the removal never leaves a gap in a
        // row.
        addPairedItems(diningItems, groups.get(DINING_GROUP));
        addSection(items, dining, diningItems);

        VoiceConfigModel printer = new VoiceConfigModel();
        printer.setTitle("打印机相关");
        List<VoiceConfigModel> printerItems = new ArrayList<>();
        addPairedItems(printerItems, groups.get(PRINTER_GROUP));
        addSection(items, printer, printerItems);
    }

    /**
     * 未开启时移除PAD呼叫服务员的配置
     */
    private void removePadCallAttendant(List<VoiceConfig> voiceConfigs) {
        if (!CollectionUtils2.isEmpty(voiceConfigs)) {
            Iterator<VoiceConfig> iterator = voiceConfigs.iterator();
            while (iterator.hasNext()) {
                // isTableModeEnabled is evaluated only for a VOICE-category PAD_CALL_ATTENDANT
                // entry and re-reads the business config each time; the iterator's remove edits
                // the section list in place.
                VoiceConfig value = iterator.next();
                if (VoiceConfig.Catagory.VOICE == value.catagory
                        && VoiceConfig.Type.PAD_CALL_ATTENDANT == value.type && !isTableModeEnabled()) {
                    iterator.remove();
                }
            }
        }
    }

    private void addSection(List<VoiceConfigModel> mainItems, VoiceConfigModel head, List<VoiceConfigModel> items) {
        mainItems.add(head);
        mainItems.addAll(items);
    }

    private void addPairedItems(List<VoiceConfigModel> mainItems, List<VoiceConfig> voiceConfigs) {
        if (!CollectionUtils2.isEmpty(voiceConfigs)) {
            for (int i = 0, len = voiceConfigs.size(); i < len; i++) {
                // Two configs go in each row: even indices start a row and odd ones fill its
                // secondConfig, so five configs give the rows (c0,c1), (c2,c3), (c4, none).
                // Because i / 2 indexes mainItems from its start, the list must be empty on entry,
                // and buildItems ensures this with a fresh list per section.
                if (i % 2 == 0) {
                    VoiceConfigModel voiceConfigModel = new VoiceConfigModel();
                    voiceConfigModel.setConfig(voiceConfigs.get(i), true);
                    mainItems.add(voiceConfigModel);
                } else {
                    mainItems.get(i / 2).secondConfig = voiceConfigs.get(i);
                }
            }
        }
    }

    private int getCategoryIndex(VoiceConfig config) {
        //按类型划分分组
        if (config != null && VoiceConfig.Catagory.VOICE == config.catagory
                && config.type != null) {
            // Only VOICE-category configs with a type get a section; unlisted types fall through
            // the default case to NO_GROUP.
            switch (config.type) {
                case WAITER_PAD_PREPAY:
                case QIAN_TAI_CODE_PAY:
                case SCAN_GUN_PAY:
                case REMIND_INPUT_PWD:
                    return ACCOUNT_GROUP;
                case SELF_TAKING:
                case WE_MARKET:
                case PRE_ORDER:
                case WAI_MAI:
                case ORDERING_BY_SELF:
                case THIRD_PARTY_APP_ORDER:
                    return ORDER_GROUP;
                case CALLING_WAITER:
                case PAD_CALL_ATTENDANT:
                    return DINING_GROUP;
                case PRINTER_DISCONNECT_WARN:
                    return PRINTER_GROUP;
                default:
            }
        }
        return NO_GROUP;
    }

}
