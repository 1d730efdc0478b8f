/*
 * Message type filter that speaks messages aloud. The constructor initialises the shared voice
 * player, setAllowedTypes plays a voice built from the given types, and accepts depends only on
 * the stored TTS setting.
 */
package com.sankuai.erp.waiter.ng.message;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.tech.util.DishSettingsStore;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.ui.MessageTypeFilter;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.tts.VoicePlayManager;
import com.sankuai.ng.tts.config.Voice;

public class VoiceMessageNotifier implements MessageTypeFilter {

    public VoiceMessageNotifier(){
        VoicePlayManager.getInstance(AppUtils.getApplication()).init();
    }

    @Override
    public void setAllowedTypes(String[] types) {
        // A null or empty array plays nothing.
        if (types==null||types.length<=0){
            return;
        }
        Voice voice= new Voice(false,"",types);
        VoicePlayManager.getInstance(ContextHolder.getContext()).play(voice);
    }

    @Override
    public boolean accepts(MessageTypeEnum messageTypeEnum) {
        // The message type is ignored, so every type passes or fails together with the setting.
        return DishSettingsStore.isOdcTtsEnabled();
    }
}
