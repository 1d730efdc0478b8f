/*
 * VoicePlayer 播放一组文本的开始、结束和出错回调；VoicePlayService 靠它驱动播放队列。
 */
package com.sankuai.ng.tts;

/**
 * VoicePlayer delivers each of these calls through a main-looper Handler, so implementations run
 * on the main thread.
 */
public interface VoicePlayCallback {

    void onPlayStart();

    void onPlayEnd();

    void onPlayError();
}
