package com.sankuai.ng.common.tts.platform;

import com.sankuai.ng.common.tts.env.Environment2;

/**
 * description: 平台
 *
 */
public abstract class TTSPlatform {

    /**
     * 播放器初始化
     */
    public abstract void init(Environment2 Environment2);

    /**
     * 播放语音
     *
     * @param content 播放内容
     */
    public abstract void playVoice(String content);

    /**
     * 停止播放语音
     *
     * @param content 停止内容
     */
    public abstract void stopVoice(String content);
}
