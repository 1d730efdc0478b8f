/*
 * Defines the voice-settings presenter, which loads and saves voice configs, and the view that
 * renders them either as per-category lists or as one flat sectioned list with an analog-voice
 * toggle.
 */
package com.sankuai.ng.business.setting.biz.pos.voice;

import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

public interface VoiceSettingContract {
    interface VoiceSettingPresenter extends MvpPresenter<VoiceSettingView> {
        /**
         * 加载语音列表
         */
        void loadVoiceConfigs();

        /**
         * 存储配置 Voice
         */
        void saveVoiceConfig(VoiceConfig item);
    }

    interface VoiceSettingView extends MvpView<VoiceSettingPresenter> {
        void showVoiceItems(List<VoiceConfigModel> data);

        void showItems(List<VoiceConfigModel> data);

        void showCategoryItems(VoiceConfig.Catagory catagory, List<VoiceConfig> data);

        void showAnalogToggle(boolean enabled);
    }
}
