/*
 * 语音播报入口：init 交入运行环境（环境在构造时选好平台），再由平台初始化引擎；
 * speak 把文本交给平台排队播报，addListener 登记播报结果的监听。未初始化时 speak 只回调失败。
 */
package com.sankuai.ng.common.tts;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.tts.constants.ErrorReason;
import com.sankuai.ng.common.tts.env.Environment2;
import com.sankuai.ng.common.tts.listener.TTSListener;
import com.sankuai.ng.common.tts.platform.TTSPlatform;

public final class TtsPlayer {
    private static final String TAG = "TtsPlayer";

    private TtsPlayer() {
    }

    public static void init(Environment2 environment) {
        // The platform comes from a static accessor on Environment2, not from the passed
        // environment; when it is null, init only logs.
        TTSPlatform platform = Environment2.getPlatform();
        Logger2.info(TAG, "[init] platform=" + platform);
        if (platform != null) {
            // The platform receives the environment to set up its engine.
            platform.init(environment);
        }
    }

    public static void addListener(TTSListener listener) {
        // Goes to the shared TTSNotifier list, so a listener also hears the not-initialized
        // failure raised by speak.
        TTSNotifier.addListener(listener);
    }

    public static void speak(String content) {
        TTSPlatform platform = Environment2.getPlatform();
        // With no platform yet, listeners get NOT_INIT (code -2) instead of speech.
        if (platform == null) {
            TTSNotifier.notifyFailed(content, ErrorReason.NOT_INIT.getCode(), ErrorReason.NOT_INIT.getMsg());
            return;
        }
        platform.playVoice(content);
    }
}
