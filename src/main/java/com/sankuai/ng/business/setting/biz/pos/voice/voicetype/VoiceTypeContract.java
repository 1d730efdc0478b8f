/*
 * MVP contract for the voice-package screen. The view shows the title, tip, selected type, a
 * preview button state with its text, and a saved notice. The presenter takes init, selection,
 * save and preview calls.
 */
package com.sankuai.ng.business.setting.biz.pos.voice.voicetype;

import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;
import com.sankuai.ng.common.mvp.IPresenter;
import com.sankuai.ng.common.mvp.IView;

public interface VoiceTypeContract {

    interface View extends IView<Presenter> {
        void setTitle(String str);

        void setTip(String str);

        void onVoiceTypeSaved();

        void showPlayState(VoiceConfig.VoiceType voiceType, boolean playing, String buttonText);

        void showVoiceType(VoiceConfig.VoiceType voiceType);
    }

    interface Presenter extends IPresenter<View> {
        void init(VoiceConfig.VoiceType voiceType);

        void selectVoiceType(VoiceConfig.VoiceType voiceType);

        void saveVoiceType();

        void playVoice(VoiceConfig.VoiceType voiceType);
    }
}
