/*
 * Wraps one text-to-speech request as a task for a worker thread. safeRun validates the player and
 * wrapper, then hands the client id, text, config and callback to the TTSPlayer. cancel stops that
 * same player from another thread. Both paths run the same checkParam and report a failure through
 * the callback with code -1 instead of throwing.
 */
package com.sankuai.ng.common.tts.android;

import com.meituan.ai.speech.embedtts.player.TTSPlayer;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.tts.android.bean.VoiceWrapper;
import com.sankuai.ng.common.tts.thread.SafeRunnable;
import com.sankuai.ng.common.tts.util.StringUtils2;

/**
 * description: 播放任务
 *
 */
public class VoicePlayTask extends SafeRunnable {
    private static final String TAG = "VoicePlayTask";

    private TTSPlayer player;
    private VoiceWrapper voiceWrapper;
    private PlayerCallback callback;
    private boolean cancelled;

    public VoicePlayTask(TTSPlayer player, VoiceWrapper voiceWrapper, PlayerCallback callback) {
        this.player = player;
        this.voiceWrapper = voiceWrapper;
        this.callback = callback;
    }

    /**
     * Passing false only records the flag. Passing true also stops the player given at
     * construction, which ends whatever that player is currently producing.
     */
    public void cancel(boolean cancel) {
        this.cancelled = cancel;
        if (cancel) {
            if (!checkParam()) {
                if (callback != null) {
                    callback.onFailed(-1, "VoicePlayTask [safeRun], Parameter verification failed");
                }
                return;
            }
            player.stop();
        }
    }

    @Override
    public void safeRun() {
        if (!checkParam()) {
            if (callback != null) {
                callback.onFailed(-1, "VoicePlayTask [safeRun], Parameter verification failed");
            }
            return;
        }
        // The callback is handed to the player itself, so the player decides when onStart, onEnd
        // or onFailed fire.
        player.play(voiceWrapper.getClientId(), voiceWrapper.getPlayVoice(), voiceWrapper.getTTSConfig(), callback);
    }

    /**
     * Checks run in order and stop at the first failure, logging which field was missing. An empty
     * client id or text counts the same as null, so "" fails here instead of reaching the player.
     */
    private boolean checkParam() {
        if (player == null) {
            Logger2.info(TAG, "[checkParam] mTTSPlayer is null");
            return false;
        }

        if (voiceWrapper == null) {
            Logger2.info(TAG, "[checkParam] mVoiceWrapper is null");
            return false;
        }

        if (voiceWrapper.getTTSConfig() == null) {
            Logger2.info(TAG, "[checkParam] mVoiceWrapper.getTTSConfig() is null");
            return false;
        }

        if (StringUtils2.isEmpty(voiceWrapper.getClientId())) {
            Logger2.info(TAG, "[checkParam] mVoiceWrapper.getClientId() is null");
            return false;
        }

        if (StringUtils2.isEmpty(voiceWrapper.getPlayVoice())) {
            Logger2.info(TAG, "[checkParam] mVoiceWrapper.getPlayVoice() is null");
            return false;
        }

        return true;
    }
}
