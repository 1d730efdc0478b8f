/*
 * Decides whether a message type should be spoken by mapping each type to a voice switch in the
 * settings voice-config service; concrete subclasses supply the actual playback of single texts
 * and text arrays. isPlayVoice first covers payment, call, printer and pad types by name, then
 * whole families by module number. checkPlayVoiceConfig is a narrower variant that asks
 * checkVoiceSwitch about four cases only. isVoiceEnabled reports the group-wide voice setting,
 * independent of message type.
 */
package com.sankuai.ng.business.messagecenter.common.utils;

import com.sankuai.ng.business.common.setting.config.GroupVoiceConfig;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.ui.MessageVoicePlayer;
import com.sankuai.ng.business.setting.common.interfaces.voice.ISettingVoiceConfigService;
import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;

public abstract class BaseVoiceHelper implements MessageVoicePlayer {

    private static final String TAG = "BaseVoiceHelper";

    /**
     * Resolved once at construction; both checks treat null as a missing service.
     */
    private final ISettingVoiceConfigService voiceConfigService = ServiceLocator.getService(ISettingVoiceConfigService.class);

    @Override
    public abstract void playVoiceText(String tag, String voiceText);

    @Override
    public abstract void playVoiceTexts(String[] voiceTexts);

    @Override
    public boolean isVoiceEnabled() {
        return GroupVoiceConfig.isGroupVoiceEnabled();
    }

    @Override
    public boolean isPlayVoice(MessageTypeEnum messageType) {
        // Types that match no branch keep this true, so they are spoken.
        boolean result = true;
        // A missing type or service means silence here, the opposite of checkPlayVoiceConfig,
        // which returns true in the same case.
        if (messageType == null || voiceConfigService == null) {
            Logger2.error(TAG, "isPlayVoice error:" + messageType + "/" + voiceConfigService);
            result = false;
        } else if (messageType == MessageTypeEnum.PAY_B_SCAN_C) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.SCAN_GUN_PAY);
        } else if (messageType == MessageTypeEnum.PAY_C_SCAN_B) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.SCAN_GUN_PAY);
        } else if (messageType == MessageTypeEnum.ONLINE_ORDER_SELF_PAY) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.SCAN_GUN_PAY);
        } else if (messageType == MessageTypeEnum.ONLINE_ORDER_REMIND) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.CALLING_WAITER);
        } else if (messageType == MessageTypeEnum.PRINT_DISCONNECT) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.PRINTER_DISCONNECT_WARN);
        } else if (messageType == MessageTypeEnum.PAY_ORDER_WAITER_OR_PAD_CHECKOUT) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.WAITER_PAD_PREPAY);
        } else if (messageType == MessageTypeEnum.ONLINE_ORDER_CALL_WAITER) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.PAD_CALL_ATTENDANT);
        } else if (messageType == MessageTypeEnum.PAY_FRONT_QR_CODE) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.QIAN_TAI_CODE_PAY);
        } else if (isModuleType(messageType, 12)) {
            // 按消息所属模块编号判断
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.ORDERING_BY_SELF);
        } else if (isModuleType(messageType, 16)) {
            // Order among the module branches does not matter, since each type yields exactly one
            // module number.
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.PRE_ORDER);
        } else if (isModuleType(messageType, 13)) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.WAI_MAI);
        } else if (isModuleType(messageType, 19)) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.WE_MARKET);
        } else if (isModuleType(messageType, 20)) {
            result = voiceConfigService.isVoiceSwitchOpen(VoiceConfig.Type.SELF_TAKING);
        }
        return result;
    }

    @Override
    public boolean checkPlayVoiceConfig(MessageTypeEnum messageType) {
        // Starts true, so a null type or service, and every type not named below, passes the
        // check.
        boolean result = true;
        if (messageType == null || voiceConfigService == null) {
            Logger2.error(TAG, "isPlayVoice error:" + messageType + "/" + voiceConfigService);
        } else if (messageType == MessageTypeEnum.PAY_ORDER_WAITER_OR_PAD_CHECKOUT) {
            Logger2.error(TAG, "isPlayVoice :" + messageType + "/" + VoiceConfig.Type.WAITER_PAD_PREPAY);
            result = voiceConfigService.checkVoiceSwitch(VoiceConfig.Type.WAITER_PAD_PREPAY);
        } else if (messageType == MessageTypeEnum.ONLINE_ORDER_REMIND) {
            Logger2.error(TAG, "isPlayVoice :" + messageType + "/" + VoiceConfig.Type.CALLING_WAITER);
            result = voiceConfigService.checkVoiceSwitch(VoiceConfig.Type.CALLING_WAITER);
        } else if (messageType == MessageTypeEnum.ONLINE_ORDER_CALL_WAITER) {
            Logger2.error(TAG, "isPlayVoice :" + messageType + "/" + VoiceConfig.Type.PAD_CALL_ATTENDANT);
            result = voiceConfigService.checkVoiceSwitch(VoiceConfig.Type.PAD_CALL_ATTENDANT);
        } else if (messageType != MessageTypeEnum.ONLINE_ORDER_SELF_PAY && isModuleType(messageType, 12)) {
            Logger2.error(TAG, "isPlayVoice :" + messageType + "/" + VoiceConfig.Type.ORDERING_BY_SELF);
            result = voiceConfigService.checkVoiceSwitch(VoiceConfig.Type.ORDERING_BY_SELF);
        }
        return result;
    }

    /**
     * 检查消息的模块是否是参数指定的模块
     *
     * @param toCheckType  要检查的消息类型
     * @param expectModule 期望的模块编号
     * @return 如果toCheckType为null, 则返回true。 否则，返回消息的模块编号是否等于参数提供的模块编号。
     */
    private boolean isModuleType(MessageTypeEnum toCheckType, int expectModule) {
        // Both callers reject null before reaching here, so this branch is never taken from within
        // this class.
        if (toCheckType == null) {
            return true;
        }
        // Integer division drops the remainder: with d = getModuleSchemer(), every type code from
        // 12·d up to 13·d − 1 belongs to module 12.
        return toCheckType.getTypeCode() / MessageTypeEnum.getModuleSchemer() == expectModule;
    }

}
