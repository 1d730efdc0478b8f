/*
 * 一次播报的回调：开始、结束、失败（错误码与信息），由引擎播放器回调。
 */
package com.sankuai.ng.common.tts.android;

import com.meituan.ai.speech.embedtts.player.TTSPlayerCallback;

/**
 * Adds nothing to the engine callback; it only gives it a local name.
 */
public interface PlayerCallback extends TTSPlayerCallback {
}
