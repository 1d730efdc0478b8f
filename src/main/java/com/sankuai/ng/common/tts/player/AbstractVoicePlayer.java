/*
 * Serializes playback: texts go into a bounded deque, and playNext hands at most one at a time to
 * the subclass's realPlayVoice, guarded by the busy flag. Subclasses must call markIdle and then
 * playNext when a text ends or fails, or the queue stops moving. stopVoice drops a queued text, and
 * marks idle only when the text is the one last handed to realPlayVoice, before asking the subclass
 * to stop it.
 */
package com.sankuai.ng.common.tts.player;

import static com.sankuai.ng.common.tts.constants.TTSConstants.TEXT_LENGTH_LIMIT;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.tts.TTSNotifier;
import com.sankuai.ng.common.tts.constants.ErrorReason;
import com.sankuai.ng.common.tts.util.StringUtils2;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * description: 队列播放
 *
 */
public abstract class AbstractVoicePlayer {

    private static final String TAG = "AbstractVoicePlayer";
    /**
     * Capacity 128; offer returns false when full, so a text added while 128 are pending is
     * dropped without notice.
     */
    private LinkedBlockingDeque<String> queue = new LinkedBlockingDeque<>(128);
    private final AtomicBoolean busy = new AtomicBoolean(false);
    private volatile String playingText;

    /**
     * 添加语音播放
     * @param text 播放文案
     */
    public void addVoice(String text) {
        queue.offer(text);
        // Starts the text at once if nothing is playing; otherwise it waits for the current text's
        // end callback.
        playNext();
    }

    /**
     * 取队列播放语音
     */
    protected synchronized void playNext() {
        // 播放中，直接返回
        if (busy.get()) {
            return;
        }

        String text = queue.poll();
        if (text == null) {
            return;
        }

        // Empty and over-limit texts are skipped by recursing; each step consumes one element, so
        // recursion ends when the queue empties.
        if (StringUtils2.isEmpty(text)) {
            playNext();
            return;
        }

        // Example: a 1001-character text is reported as TEXT_TOO_LENGTH and skipped, while exactly
        // 1000 characters is played.
        if (text.length() > TEXT_LENGTH_LIMIT) {
            Logger2.info(TAG, "[playVoiceInQueue] The text length exceeds 1000 words");
            TTSNotifier.notifyFailed(text, ErrorReason.TEXT_TOO_LENGTH.getCode(),
                ErrorReason.TEXT_TOO_LENGTH.getMsg());
            playNext();
            return;
        }

        // busy is set before realPlayVoice, and the method is synchronized, so a concurrent or
        // re-entrant playNext returns early instead of starting a second text.
        markBusy();
        playingText = text;
        realPlayVoice(text);
    }

    /**
     * 播放语音
     * @param text 播放文案
     */
    protected abstract void realPlayVoice(String text);

    protected void markBusy() {
        busy.compareAndSet(false, true);
    }

    protected void markIdle() {
        busy.compareAndSet(true, false);
    }

    /**
     * 停止播放语音
     * @param text 停止文案
     */
    public void stopVoice(String text) {
        queue.remove(text);
        // No playNext follows, so the next queued text starts only on a later addVoice or playback
        // callback.
        if (StringUtils2.isEqual(playingText, text)) {
            markIdle();
        }
        realStopVoice(text);
    }

    /**
     * 真实停止播放
     * @param text 真实停止文案
     */
    protected abstract void realStopVoice(String text);

}
