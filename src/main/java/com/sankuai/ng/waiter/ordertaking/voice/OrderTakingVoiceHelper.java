/*
 * Plays message-center alerts in two ways. An array of clips goes through the VoicePlayManager
 * singleton, and a plain string goes through TtsPlayer. The support and enabled checks ask the
 * VoiceServiceSettings service from ServiceLocator and return false when it is not registered.
 * Whether the TTS SDK speaks (the Horn switch group_voice_enable) or the clips are read through
 * VoicePlayManager comes from the Horn business configuration.
 */
package com.sankuai.ng.waiter.ordertaking.voice;

import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.ui.MessageVoicePlayer;
import com.sankuai.ng.business.setting.ui.mobile.common.VoiceServiceSettings;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.tts.TtsPlayer;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.tts.VoicePlayManager;
import com.sankuai.ng.tts.config.Voice;

public class OrderTakingVoiceHelper implements MessageVoicePlayer {
    protected static final String TAG = "Voice_Helper_Order_Taking";

    /**
     * Each new instance calls init on the shared VoicePlayManager again.
     */
    public OrderTakingVoiceHelper() {
        VoicePlayManager.getInstance(AppContext.getContext()).init();
    }

    @Override
    public void playVoiceFiles(String[] content) {
        // A null or empty array is skipped silently, with nothing logged.
        if (content != null && content.length > 0) {
            Logger2.log(TAG, "老流程播放语音");
            Voice voice = new Voice(false, "", content);
            VoicePlayManager.getInstance(AppContext.getContext()).play(voice);
        }
    }

    @Override
    public void playSdkVoice(String type, String content) {
        // Only null is skipped, so an empty string is still passed to TtsPlayer. The type is used
        // only in the log line.
        if (content != null) {
            Logger2.log(TAG, "TTSSdk播放新语音（id=" + type + ",word=" + content);
            TtsPlayer.speak(content);
        }
    }

    @Override
    public boolean isPlayEnabled(MessageTypeEnum type) {
        // The message type is ignored, so every type gets the same answer. The service is looked
        // up again on each call.
        VoiceServiceSettings voiceServiceSettings = ServiceLocator.getService(VoiceServiceSettings.class);
        if (voiceServiceSettings == null) {
            return false;
        } else {
            return voiceServiceSettings.isVoiceServiceSupported();
        }
    }

    @Override
    public boolean isTypeEnabled(MessageTypeEnum type) {
        VoiceServiceSettings voiceServiceSettings = ServiceLocator.getService(VoiceServiceSettings.class);
        if (voiceServiceSettings == null) {
            return false;
        } else {
            return voiceServiceSettings.isVoiceServiceEnabled();
        }
    }


    /**
     * 是否允许播报 多团分销消息
     */
    @Override
    public boolean useSdkPlay() {
        // Reads the flag directly from the Horn config, with no null check on businessConfig.
        return HornConfigCenter.getInstance().businessConfig.enableGroupVoice;
    }
}
