/*
 * Persists the voice broadcast settings as one list under a single key in a preference file. The
 * constructor seeds the default list once, guarded by a flag, and initFromHorn runs once to set
 * the voice package's voice type from the group voice switch, then saves with a backup. Every read
 * goes through loadConfigs, which rebuilds the default list and overlays stored values on it. As a
 * result, findConfig, isEnabled and isTableVoiceEnabled only ever see entries present in the
 * defaults, matched by type and catagory.
 */
package com.sankuai.ng.business.setting.biz.pos.voice;

import com.sankuai.ng.business.common.setting.config.GroupVoiceConfig;
import com.sankuai.ng.business.setting.base.storage.AbstractStorage;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public final class VoiceConfigStorage extends AbstractStorage {
    private static final String TAG = "VoiceConfigStorage";
    private static final String PREFERENCE_FILE = "file_setting_voice_config";
    private static final String KEY_VOICE_CONFIG = "key_setting_voice_config";
    /**
     * Flag meaning the default list has already been written, so construction does not overwrite
     * user changes.
     */
    private static final  String KEY_INIT_DONE = "init_setting_voice_config";
    /**
     * Flag meaning initFromHorn has already applied the group voice switch once.
     */
    private static final String KEY_INIT_FROM_HORN = "key_init_from_horn";

    public VoiceConfigStorage() {
        super();
        this.initDefaults();
    }

    /**
     * The flag is written only after saveConfigs returns, so if the save throws, seeding is tried
     * again on the next construction.
     */
    private void initDefaults() {
        Preference2 preference = getPreference(PREFERENCE_FILE);
        boolean done = preference.getBoolean(KEY_INIT_DONE, false);
        if(!done) {
            // Saves without a backup, so seeding defaults never calls IBackupService.
            saveConfigs(false, createDefaultConfigs());
            preference.putBoolean(KEY_INIT_DONE, true).apply();
        }
    }

    public void initFromHorn() {
        Logger2.info(TAG, "start initFromHorn");
        Preference2 preference = getPreference(PREFERENCE_FILE);
        boolean isInit = preference.getBoolean(KEY_INIT_FROM_HORN, false);
        Logger2.info(TAG, "initFromHorn = "+isInit);
        // Runs only once per preference file; later changes to the group switch do not reset a
        // voice type the user picked.
        if(!isInit) {
            boolean tts = GroupVoiceConfig.isGroupVoiceEnabled();
            Logger2.info(TAG, "initFromHorn ,tts = "+tts);
            // loadConfigs returns the merged, default-shaped list, so saving it below rewrites
            // storage with every default entry.
            List<VoiceConfig> ll = loadConfigs();
            for(VoiceConfig config : ll) {
                if(VoiceConfig.Type.VOICE_PACKAGE == config.type) {
                    // A true switch selects ANALOG and a false one ACTUAL; the break stops after
                    // the first VOICE_PACKAGE entry, and the defaults hold only one.
                    config.voiceType = tts ? VoiceConfig.VoiceType.ANALOG : VoiceConfig.VoiceType.ACTUAL;
                    break;
                }
            }
            saveConfigs(true, ll);
            Logger2.info(TAG, "initFromHorn ,done and save");
            preference.putBoolean(KEY_INIT_FROM_HORN, true).apply();
        }
    }

    /**
     * The list is written before the backup is requested, so the backup call comes after the new
     * values are stored.
     */
    public void saveConfigs(boolean doBackup, List<VoiceConfig> ll) {
        saveList(ll, PREFERENCE_FILE, KEY_VOICE_CONFIG);
        if(doBackup) {
            IBackupService backup = ServiceLocator.getService(IBackupService.class);
            backup.backupConfig(BackupConfigType.DEVICE_VOICE);
        }
    }

    /**
     * Each call builds fresh objects from defaults and storage, so changes to a returned config
     * are kept only after it is passed back to saveConfigs.
     */
    public List<VoiceConfig> loadConfigs() {
        return mergeWithDefaults(loadList(PREFERENCE_FILE, KEY_VOICE_CONFIG, VoiceConfig.class));
    }

    /**
     * The result always has the defaults' order and membership, and stored entries with no
     * matching default are dropped. For example, a stored SCAN_GUN_PAY/MSG entry with enabled
     * false turns off only the MSG default, and SCAN_GUN_PAY/VOICE stays true. A stored null
     * tableVoice keeps the default one, and an empty stored list returns the defaults unchanged.
     */
    private List<VoiceConfig> mergeWithDefaults(List<VoiceConfig> storageConfigs) {
        List<VoiceConfig> defaultConfigs = createDefaultConfigs();
        for(VoiceConfig config : defaultConfigs) {
            if(config == null) {
                continue;
            }
            for(VoiceConfig c : storageConfigs) {
                if(c == null) {
                    continue;
                }
                if(config.type == c.type
                        && config.catagory == c.catagory) {
                    config.enabled = c.enabled;
                    if(c.tableVoice != null) {
                        config.tableVoice = c.tableVoice;
                    }
                }
                if(config.type == c.type
                        && config.catagory == c.catagory
                        && c.voiceType != null) {
                    config.voiceType = c.voiceType;
                }
            }
        }
        return defaultConfigs;
    }

    private void addMissingDefaults(List<VoiceConfig> storageConfigs) {
        if(storageConfigs == null) {
            storageConfigs = new ArrayList<>();
        }
        List<VoiceConfig> defaultConfigs = createDefaultConfigs();
        List<VoiceConfig> missVoiceConfigs = new ArrayList<>();
        for(VoiceConfig config : defaultConfigs) {
            if(config == null) {
                continue;
            }
            boolean isFound = false;
            for(VoiceConfig storageConfig : storageConfigs) {
                //设置默认分类
                if (storageConfig != null && storageConfig.catagory == null) {
                    storageConfig.catagory = VoiceConfig.Catagory.VOICE;
                }
                if(storageConfig == null
                        || config.type != storageConfig.type
                        || config.catagory != storageConfig.catagory) {
                    continue;
                }
                isFound = true;

                //保留用户已设置的值，其它VoiceConfig以默认值为准
                storageConfig.name = config.name;
                storageConfig.description = config.description;
                if(storageConfig.tableVoice == null && config.tableVoice != null) {
                    storageConfig.tableVoice = config.tableVoice;
                }
                break;
            }
            if(!isFound) {
                missVoiceConfigs.add(config);
            }
        }
        storageConfigs.addAll(missVoiceConfigs);
    }

    /**
     * Reads and merges from preferences on every call and returns the first match, or null when
     * the pair is not among the defaults, such as WAI_MAI with MSG.
     */
    public VoiceConfig findConfig(VoiceConfig.Type type, VoiceConfig.Catagory catagory) {
        for(VoiceConfig config : loadConfigs()) {
            if(config != null
                    && config.type == type
                    && config.catagory == catagory) {
                return config;
            }
        }
        return null;
    }

    /**
     * A missing entry counts as disabled.
     */
    public boolean isEnabled(VoiceConfig.Type type, VoiceConfig.Catagory catagory) {
        VoiceConfig config = findConfig(type, catagory);
        return config != null && config.enabled;
    }

    /**
     * In the defaults only WAITER_PAD_PREPAY, ORDERING_BY_SELF, CALLING_WAITER and
     * PAD_CALL_ATTENDANT carry a TableVoice, so other types report false unless their stored entry
     * supplies one.
     */
    public boolean isTableVoiceEnabled(VoiceConfig.Type type, VoiceConfig.Catagory catagory) {
        VoiceConfig config = findConfig(type, catagory);
        return config != null && config.tableVoice != null && config.tableVoice.enabled;
    }

    /**
     * Builds new objects on every call, so mergeWithDefaults can mutate them without touching
     * shared state. SCAN_GUN_PAY appears twice, under VOICE and MSG, and the two are told apart
     * only by catagory. The voice package entry uses a different constructor that sets the ANALOG
     * voice type.
     */
    private List<VoiceConfig> createDefaultConfigs() {
        List<VoiceConfig> defaultConfigs = new ArrayList<>();

        //语音分类
        defaultConfigs.add(new VoiceConfig("扫码收款","使用扫码枪收款、顾客扫副屏二维码", true, VoiceConfig.Type.SCAN_GUN_PAY, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("扫码收款3秒后未获得结果提醒顾客输入密码","扫码枪收款时，如果扫码3秒后未获得支付结果，语音提醒顾客输入支付密码", true, VoiceConfig.Type.REMIND_INPUT_PWD, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("前台码结账","使用微信、支付宝前台码收款", true, VoiceConfig.Type.QIAN_TAI_CODE_PAY, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("点餐助手/平板点餐结账","在点餐助手/平板点餐端结账", true, VoiceConfig.Type.WAITER_PAD_PREPAY, VoiceConfig.Catagory.VOICE,new VoiceConfig.TableVoice(true)));
        defaultConfigs.add(new VoiceConfig("台卡付款","顾客扫台卡二维码", true, VoiceConfig.Type.TABLE_CARD_PAY, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("扫码点餐","自动接单、超时未确认自动拒单、自动接单失败、超时未下单制作", true, VoiceConfig.Type.ORDERING_BY_SELF, VoiceConfig.Catagory.VOICE,new VoiceConfig.TableVoice(true)));
        defaultConfigs.add(new VoiceConfig("外卖订单","手动接单、自动接单、退单、订单取消", true, VoiceConfig.Type.WAI_MAI, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("预点餐订单","自动接单、超时未确认自动拒单、自动接单失败、超时未下单制作", true, VoiceConfig.Type.PRE_ORDER, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("第三方小程序订单","手动接单、自动接单、自动接单失败、自动下单失败、退单",true, VoiceConfig.Type.THIRD_PARTY_APP_ORDER, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("微商城订单","新自提订单、自提订单取消", true, VoiceConfig.Type.WE_MARKET, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("自提订单","手动接单、自动接单、自动接单失败、自动下单失败、订单取消", true, VoiceConfig.Type.SELF_TAKING, VoiceConfig.Catagory.VOICE));
        defaultConfigs.add(new VoiceConfig("扫码点餐呼叫服务员","顾客扫码点餐后，呼叫服务员", true, VoiceConfig.Type.CALLING_WAITER, VoiceConfig.Catagory.VOICE, new VoiceConfig.TableVoice(true)));
        defaultConfigs.add(new VoiceConfig("平板点餐呼叫服务员","顾客在平板上点餐后，呼叫服务员", true, VoiceConfig.Type.PAD_CALL_ATTENDANT, VoiceConfig.Catagory.VOICE, new VoiceConfig.TableVoice(true)));
        defaultConfigs.add(new VoiceConfig("打印机断连提醒", "打印机因为网络、缺纸等原因断连", true, VoiceConfig.Type.PRINTER_DISCONNECT_WARN, VoiceConfig.Catagory.VOICE));

        //消息分类
        defaultConfigs.add(new VoiceConfig("扫码收款","使用前台码、扫码枪收款、顾客扫副屏二维码支付成功后屏幕右上角出现弹窗提醒", true, VoiceConfig.Type.SCAN_GUN_PAY, VoiceConfig.Catagory.MSG));

        //语音包分类
        defaultConfigs.add(new VoiceConfig("语音包", VoiceConfig.VoiceType.ANALOG, VoiceConfig.Type.VOICE_PACKAGE));
        return defaultConfigs;
    }
}
