/*
 * Declares a voice-service contract that reports enabled and supported states and holds its
 * settings key constant.
 */
package com.sankuai.ng.business.setting.ui.mobile.common;

/**
 * 语音服务设置接口
 */
public interface VoiceServiceSettings {

    /**
     * 语音服务KEY
     */
    String KEY_VOICE_SERVICE = "KEY_SETTING_COMMON_VOICE_SERVICE";

    boolean isVoiceServiceEnabled();

    boolean isVoiceServiceSupported();

}
