/*
 * Builds the grouped voice-settings list used by showItems. It loads stored configs and asks a
 * remote switch whether the third-party app order item may appear. It then flattens six titled
 * sections plus a footer into voiceItems and updates the analog toggle. Whatever the request
 * returns, failure included, the list is rendered once per load, and only a successful response
 * keeps THIRD_PARTY_APP_ORDER. Each item carries a view type and a position type set in
 * addSection, and edits go back through saveVoiceConfig on the same voiceConfigs list that was
 * loaded.
 */
package com.sankuai.ng.business.setting.biz.pos.voice;

import com.sankuai.ng.business.setting.base.net.api.VoiceSwitchApi;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;
import com.sankuai.ng.checkout.common.interfaces.ICheckoutCommonModule;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeType;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 语音设置Presenter
 */
public class VoiceConfigGroupedPresenter extends BasePresenter<VoiceSettingContract.VoiceSettingView>
        implements VoiceSettingContract.VoiceSettingPresenter {
    private static final String TAG = "SettingVoiceConfigPresenter";

    /**
     * Turns each section's configs into row models through fromList; addSection then pads the list
     * it returns and sets positions on it.
     */
    private VoiceConfigConverter itemMapper = new VoiceConfigConverter();
    /**
     * Section keys; NO_GROUP is never placed in the section map, so configs mapped to it are
     * omitted.
     */
    private static final int ACCOUNT_GROUP = 1;
    private static final int ORDER_GROUP = 2;
    private static final int DINING_GROUP = 3;
    private static final int PRINTER_GROUP = 4;
    private static final int VOICE_PACKAGE_GROUP = 5;
    private static final int MSG_GROUP = 6;
    private static final int NO_GROUP = 0;

    VoiceConfigStorage repository = new VoiceConfigStorage();
    private List<VoiceConfig> voiceConfigs;
    /**
     * The single flat list shown to the view; refreshItems clears it before buildItems appends to
     * it, the footer included.
     */
    private List<VoiceConfigModel> voiceItems = new ArrayList<>();

    @Override
    public void loadVoiceConfigs() {
        voiceConfigs = repository.loadConfigs();
        removeTableCardPay(voiceConfigs);
        // These flags are computed before the request and captured by the callback, so the list
        // reflects settings as of this load.
        boolean groupVoiceEnabled = isGroupVoiceEnabled();
        boolean showTableVoice = groupVoiceEnabled && !isFastMode();
        boolean remindInputPWDEnable = isRemindInputPwdEnabled();
        // Cleared before the asynchronous request so that the callback's rebuild starts from an
        // empty list.
        voiceItems.clear();
        requestVoiceItems(showTableVoice, remindInputPWDEnable);
    }

    private void refreshItems(boolean showTableVoice, boolean remindInputPWDEnable, boolean response) {
        voiceItems.clear();
        buildItems(voiceConfigs, voiceItems, showTableVoice, remindInputPWDEnable, response);
        // The toggle is refreshed on every rebuild by reading the voice package from storage
        // again, rather than reusing the load-time flag.
        refreshAnalogToggle();
        getView().showItems(voiceItems);
    }

    private void refreshAnalogToggle() {
        VoiceConfig config = repository.findConfig(VoiceConfig.Type.VOICE_PACKAGE, null);
        boolean enabled = config != null && VoiceConfig.VoiceType.ANALOG == config.voiceType;
        getView().showAnalogToggle(enabled);
    }

    /**
     * 获取营业模式配置
     *
     * @return 业务配置
     */
    private BusinessConfig3 getBusinessConfig() {
        final BusinessConfig2 businessModeConfig = getBusinessModeConfig();
        // A null service or business config yields null, which isFastMode and isTableModeEnabled
        // treat as false.
        return businessModeConfig == null ? null
                : businessModeConfig.getModeConfig();
    }

    private BusinessConfig2 getBusinessModeConfig() {
        final IConfigService configService = ServiceLocator.getService(IConfigService.class);
        // getBusiness is called twice, once for the null check and once for the result.
        if (configService == null || configService.getBusiness() == null) {
            return null;
        }
        BusinessConfig2 businessModeConfig = configService.getBusiness();
        return businessModeConfig;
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
    * @Description: 判断语音包是否为模拟语音
    */
    private boolean isGroupVoiceEnabled() {
        VoiceConfig config = repository.findConfig(VoiceConfig.Type.VOICE_PACKAGE, null);
        boolean groupVoiceEnabled = config != null && VoiceConfig.VoiceType.ANALOG == config.voiceType;
        Logger2.info(TAG, "group_voice_enable: " + groupVoiceEnabled);
        return groupVoiceEnabled;
    }


    private boolean isRemindInputPwdEnabled() {
        boolean remindInputPWDEnable =
                ServiceLocator
                        .getService(ICheckoutCommonModule.class)
                        .isScanPayV2Enable();
        Logger2.info(TAG, "remindInputPWDEnable: " + remindInputPWDEnable);
        return remindInputPWDEnable;
    }


    public int getScanPayVoiceTime3() {
        return ServiceLocator.getService(ICheckoutCommonModule.class).getScanPayVoiceTime();
    }

    private void requestVoiceItems(boolean showTableVoice, boolean remindInputPWDEnable) {

        // The switch query argument depends on AppInfo.isTestEnv; results are observed on the main
        // thread so the view is updated there.
        ApiClient.create(VoiceSwitchApi.class)
                .querySwitch(AppInfo.isTestEnv ? 37625 : 157)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onFailure(ApiException e) {
                        // On a network or API failure the list is still built, but with response
                        // false, so THIRD_PARTY_APP_ORDER is left out.
                        Logger2.info(TAG, e.getMessage());
                        refreshItems(showTableVoice, remindInputPWDEnable, false);
                    }

                    @Override
                    public void onNext(@NonNull Object response) {
                        handleResponse((ApiResponse) response);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is registered with the presenter through addDisposable.
                        VoiceConfigGroupedPresenter.this.addDisposable(d);
                    }

                    public void handleResponse(@NonNull ApiResponse<String> response) {
                        // Only isSuccessful decides the flag; the response body is not read.
                        if (response.isSuccessful()) {
                            refreshItems(showTableVoice, remindInputPWDEnable, true);
                        } else {
                            refreshItems(showTableVoice, remindInputPWDEnable, false);
                        }
                    }
                });
    }

    /**
     * 存储配置
     */
    @Override
    public void saveVoiceConfig(VoiceConfig item) {
        // enabled and the table-voice switch go only to the entry matching both type and category,
        // and voiceType goes to every entry of that type; the whole list is then saved.
        // voiceConfigs must have been loaded first.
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
        repository.saveConfigs(true, voiceConfigs);
    }

    /**
     * 移除TABLE_CARD_PAY类型的配置
     */
    private void removeTableCardPay(List<VoiceConfig> configs) {
        if (configs != null) {
            // Matches are collected and then removed with removeAll, which avoids
            // ConcurrentModificationException from removing inside the for-each; the stored list
            // is modified in place.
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
            // Written onto the shared config entry, so the flag stays on voiceConfigs until the
            // next load.
            config.tableVoice.showTableVoice = showTableVoice;
        }
    }

    /**
    * @Description: 更新scan_pay_voice_time秒
    */
    private void updateRemindInputPwdText(VoiceConfig config, int scanPayVoiceTime) {
        if (config.type == VoiceConfig.Type.REMIND_INPUT_PWD) {
            // For a 10-second voice time the name becomes "扫码收款10秒后未获得结果提醒顾客输入密码".
            config.name = "扫码收款" + scanPayVoiceTime + "秒后未获得结果提醒顾客输入密码";
            config.description = "扫码枪收款时，如果扫码" + scanPayVoiceTime + "秒后未获得支付结果，语音提醒顾客输入支付密码";
        }
    }

    private void buildItems(List<VoiceConfig> voiceConfigs, List<VoiceConfigModel> items,
                            boolean showTableVoice, boolean remindInputPWDEnable, boolean response) {
        // Six sections are created up front, so each header appears even when its section is
        // empty.
        Map<Integer, List<VoiceConfig>> groups = new HashMap<>();
        groups.put(VOICE_PACKAGE_GROUP, new ArrayList<>());
        groups.put(ACCOUNT_GROUP, new ArrayList<>());
        groups.put(ORDER_GROUP, new ArrayList<>());
        groups.put(DINING_GROUP, new ArrayList<>());
        groups.put(PRINTER_GROUP, new ArrayList<>());
        groups.put(MSG_GROUP, new ArrayList<>());

        if (!CollectionUtils2.isEmpty(voiceConfigs)) {
            // 对各个组别的数据进行remove不符合预期的添加和移除item操作
            for (VoiceConfig config : voiceConfigs) {
                //此时是否需要展示提醒消费者输入密码
                if (!remindInputPWDEnable && config.type == VoiceConfig.Type.REMIND_INPUT_PWD) {
                    // Filters run in this order: the reminder item is dropped unless scan-pay V2
                    // is on, the reminder text is rewritten, then the third-party order item is
                    // dropped unless the switch request succeeded.
                    continue;
                }
                if (remindInputPWDEnable && config.type == VoiceConfig.Type.REMIND_INPUT_PWD) {
                    int scanPayVoiceTime = getScanPayVoiceTime3();
                    updateRemindInputPwdText(config, scanPayVoiceTime);
                }
                if (!response && config.type == VoiceConfig.Type.THIRD_PARTY_APP_ORDER) {
                    continue;
                }
                // Visibility is set even on configs that then map to NO_GROUP and are not shown.
                setTableVoiceVisible(config, showTableVoice);
                int groupIndex = getCategoryIndex(config);
                if (groups.containsKey(groupIndex)) {
                    groups.get(groupIndex).add(config);
                }
            }
        }
        // Section order is fixed: voice package, account, order, dining, printer, message pop-ups,
        // then a footer.
        VoiceConfigModel voiceHead = new VoiceConfigModel();
        voiceHead.setTitle("语音包相关");
        addSection(items, voiceHead, itemMapper.fromList(groups.get(VOICE_PACKAGE_GROUP)));

        VoiceConfigModel account = new VoiceConfigModel();
        account.setTitle("结账相关");
        addSection(items, account, itemMapper.fromList(groups.get(ACCOUNT_GROUP)));

        VoiceConfigModel order = new VoiceConfigModel();
        order.setTitle("接单相关");
        addSection(items, order, itemMapper.fromList(groups.get(ORDER_GROUP)));

        VoiceConfigModel dining = new VoiceConfigModel();
        dining.setTitle("点餐相关");
        // 未开启时移除PAD呼叫服务员的配置
        removePadCallAttendant(groups.get(DINING_GROUP));
        // PAD call removal happens before conversion, so padding and position types are computed
        // on the remaining items.
        addSection(items, dining, itemMapper.fromList(groups.get(DINING_GROUP)));

        VoiceConfigModel printer = new VoiceConfigModel();
        printer.setTitle("打印机相关");
        addSection(items, printer, itemMapper.fromList(groups.get(PRINTER_GROUP)));

        // 消息配置栏
        VoiceConfigModel msg = new VoiceConfigModel();
        msg.setTitle("消息弹窗设置");
        addSection(items, msg, itemMapper.fromList(groups.get(MSG_GROUP)));

        VoiceConfigModel footer = new VoiceConfigModel();
        footer.setViewType(PoiTypeEnum.FOOTER_TYPE);
       // Appended to the voiceItems field directly; refreshItems passes that same list as items,
       // so the footer ends up last in it.
       voiceItems.add(footer);
    }

    /**
     * 未开启时移除PAD呼叫服务员的配置
     */
    private void removePadCallAttendant(List<VoiceConfig> voiceConfigs) {
        if (!CollectionUtils2.isEmpty(voiceConfigs)) {
            Iterator<VoiceConfig> iterator = voiceConfigs.iterator();
            while (iterator.hasNext()) {
                VoiceConfig value = iterator.next();
                if (VoiceConfig.Catagory.VOICE == value.catagory
                        && VoiceConfig.Type.PAD_CALL_ATTENDANT == value.type && !isTableModeEnabled()) {
                    iterator.remove();
                }
            }
        }
    }

    private void addSection(List<VoiceConfigModel> mainItems, VoiceConfigModel head, List<VoiceConfigModel> items) {
        if (head != null) {
            // The header always becomes a title row with position type 1 and is added even when
            // the section has no items.
            head.setViewType(PoiTypeEnum.TITLE_TYPE);
            head.setPositionType(1);
        }
        mainItems.add(head);
        // 奇数个时补一个空白项
        if (!CollectionUtils3.isEmpty(items) && items.size() % 2 != 0) {
            // Padding makes every non-empty section even-sized; for example, three items become
            // four with a trailing empty item, and one item becomes two.
            VoiceConfigModel lastSpaceItem = new VoiceConfigModel();
            lastSpaceItem.setViewType(PoiTypeEnum.EMPTY_TYPE);
            lastSpaceItem.setPositionType(5);
            items.add(lastSpaceItem);
        }
        // An empty section has size 0 and adds nothing beyond its header. Otherwise the last two
        // entries get 4 and 5, and earlier ones alternate 2 and 3 by index, so four entries get 2,
        // 3, 4, 5 and two entries get 4, 5. The padding item's 5 is set again here.
        int size = items.size();
        if (size >= 2) {
            // 调整最后两项及其余各项的位置类型
            VoiceConfigModel disableTableVoice = items.get(size - 2);
            if (disableTableVoice != null) {
                disableTableVoice.setPositionType(4);
            }
            VoiceConfigModel empty = items.get(size - 1);
            if (empty != null) {
                empty.setPositionType(5);
            }
            for (int i = 0; i < items.size() - 2; i++) {
                VoiceConfigModel disableItem = items.get(i);
                if (disableItem != null) {
                    disableItem.setPositionType((i % 2 == 0) ? 2 : 3);
                }
            }
            mainItems.addAll(items);
        }
    }

    private void addPairedItems(List<VoiceConfigModel> mainItems, List<VoiceConfig> voiceConfigs) {
        if (!CollectionUtils2.isEmpty(voiceConfigs)) {
            for (int i = 0, len = voiceConfigs.size(); i < len; i++) {
                // Two configs go in each row: even indices start a row and odd ones fill
                // secondConfig of row i / 2, so mainItems must be empty on entry. Five configs
                // give three rows, the last with no second config.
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
        if (config != null && config.type != null) {
            // VOICE-category types map to the four main sections; a MSG-category SCAN_GUN_PAY goes
            // to the message section.
            if (VoiceConfig.Catagory.VOICE == config.catagory) {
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
            } else if (VoiceConfig.Catagory.MSG == config.catagory) {
                switch (config.type) {
                    case SCAN_GUN_PAY:
                        return MSG_GROUP;
                    default:
                }

            }
            // Reached when neither switch returned a group, so VOICE_PACKAGE lands in its own
            // section whatever its category.
            if (VoiceConfig.Type.VOICE_PACKAGE == config.type) {
                return VOICE_PACKAGE_GROUP;
            }
        }
        return NO_GROUP;
    }

}
