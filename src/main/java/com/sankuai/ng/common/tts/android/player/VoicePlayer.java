/*
 * Android queue player. The base class chooses which text plays next, and realPlayVoice wraps it
 * with the client id and a freshly built TTSConfig into a VoicePlayTask submitted to
 * ThreadExecutor. One TTSPlayer, created once with the singleton, serves every task. The callback
 * closes the loop: on end or failure it clears the busy flag, notifies listeners and calls
 * playNext to pull the following text. currentText, voiceTask and future always describe the last
 * submitted text, which realStopVoice uses to decide whether a stop request targets it.
 */
package com.sankuai.ng.common.tts.android.player;

import android.media.AudioManager;

import com.meituan.ai.speech.embedtts.TTSConfig;
import com.meituan.ai.speech.embedtts.player.TTSPlayer;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.tts.TTSNotifier;
import com.sankuai.ng.common.tts.android.PlayerCallback;
import com.sankuai.ng.common.tts.android.VoicePlayTask;
import com.sankuai.ng.common.tts.android.bean.VoiceWrapper;
import com.sankuai.ng.common.tts.env.Environment2;
import com.sankuai.ng.common.tts.env.VoiceConfig2;
import com.sankuai.ng.common.tts.player.AbstractVoicePlayer;
import com.sankuai.ng.common.tts.thread.ThreadExecutor;
import com.sankuai.ng.common.tts.util.StringUtils2;

import java.util.concurrent.Future;

/**
 * description: Android端播放器
 *
 */
public class VoicePlayer extends AbstractVoicePlayer {
    private static final String TAG = "VoicePlayer";
    private TTSPlayer ttsPlayer;
    /**
     * Last text handed to realPlayVoice; it is not cleared when playback ends, so it keeps holding
     * the finished text.
     */
    private String currentText;
    private VoicePlayTask voiceTask;
    private Future<?> future;
    private String clientId;

    /**
     * Output goes to the music stream, so it follows the device's media volume.
     */
    private VoicePlayer() {
        ttsPlayer = new TTSPlayer.Builder()
                .setAudioSource(AudioManager.STREAM_MUSIC)
                .build();
    }

    public static VoicePlayer getInstance() {
        return VoicePlayer.InstanceHolder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE on the first getInstance call, once and thread-safely, without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final VoicePlayer INSTANCE = new VoicePlayer();
    }

    @Override
    protected void realPlayVoice(final String text) {
        Logger2.info(TAG, "[realPlayVoice]", text);
        // Set before the task is submitted so that a stop for this text arriving right after play
        // can match it.
        currentText = text;

        VoiceWrapper voiceWrapper = VoiceWrapper.VoiceWrapperBuilder.aVoiceWrapper()
                .withClientId(clientId)
                .withTtsConfig(buildConfig())
                .withPlayVoice(text)
                .build();

        voiceTask = new VoicePlayTask(ttsPlayer, voiceWrapper, new PlayerCallback() {
            @Override
            public void onStart() {
                Logger2.info(TAG, "[onStart] text : " + text);
                TTSNotifier.notifyStart(text);
            }

            @Override
            public void onEnd() {
                Logger2.info(TAG, "[onEnd] text : " + text);
                // markIdle must come before playNext, otherwise playNext still sees busy and
                // returns, and the queue stalls.
                markIdle();
                TTSNotifier.notifyEnd(text);
                playNext();
            }

            @Override
            public void onFailed(int code, String message) {
                Logger2.info(TAG, "[onFailed] text : " + text  + ", code : " + code + ", message"+ message);
                markIdle();
                TTSNotifier.notifyFailed(text, code, message);
                playNext();
            }
        });
        future = ThreadExecutor.submit(voiceTask);
    }

    @Override
    protected void realStopVoice(String text) {
        // 判断当前播放的内容进行停止
        if (StringUtils2.isEqual(currentText, text) && future != null) {
            if (voiceTask != null) {
                // Cancelling the task stops the player if playback has begun; future.cancel(true)
                // covers a task still waiting in the executor or interrupts its thread.
                voiceTask.cancel(true);
            }
            boolean result = future.cancel(true);
            Logger2.info(TAG, "[realStopVoice]", text,",停止合成&播放=", result);
        }
    }

    public void setClientId(String clientId) {
        Logger2.info(TAG, "[setClientId]", clientId);
        this.clientId = clientId;
    }

    /**
     * Reads the global config on every call; getConfig falls back to DEFAULT_CONFIG, so
     * voiceConfig is not null.
     */
    private static TTSConfig buildConfig(){
        TTSConfig config = new TTSConfig();
        VoiceConfig2 voiceConfig = Environment2.getConfig();

        config.setVoiceName(voiceConfig.getVoiceName());  // 设置发音人
        config.setSpeed(voiceConfig.getSpeed());          // 设置语速
        config.setVolume(voiceConfig.getVolume());        // 设置音量
        config.setCacheTime(voiceConfig.getCacheTime());  // 设置缓存时间 毫秒
        return config;
    }
}
