/*
 * Queues call-number voice items and plays them one at a time through a pluggable CallVoicePlayer,
 * repeating each item until its play count is used up. Items enter through addVoiceData. Player
 * callbacks (onStart, onSuccess, onFailure) come back through this object as a VoiceListener.
 * Every entry point hops onto Schedulers.getScheduler() before touching the queue, currentVoice or
 * the playing flag. Each finish or failure clears the flag and calls playNextPending, which
 * replays currentVoice or polls the next item; PlaybackCallback listeners get onDone after every
 * queue or playback change, and setPlayerImpl must be called before anything can play.
 */
package com.sankuai.ng.business.callnumber.callplayer;

import android.support.annotation.Nullable;

import com.sankuai.ng.business.callnumber.CallVoicePlayer;
import com.sankuai.ng.business.callnumber.PlaybackCallback;
import com.sankuai.ng.business.callnumber.VoiceData;
import com.sankuai.ng.business.callnumber.VoiceListener;
import com.sankuai.ng.business.callnumber.messages.CallNumberEvent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.rxbus.RxBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 功能描述：叫号语音播放管理器
 */

public class KdsCallPlayerManager implements VoiceListener {
    private static final String TAG = "KdsCallPlayerManager";

    /**
     * Set once a voice is handed to the player and cleared when the matching success or failure is
     * handled; while it is set, playNextPending starts nothing.
     */
    private AtomicBoolean playing = new AtomicBoolean(false);

    private @Nullable CallVoicePlayer playerImpl;

    /**
     * Holds items waiting their turn; the voice being played has already been polled out of it and
     * lives in currentVoice instead.
     */
    private final LinkedList<VoiceData> pendingVoices = new LinkedList<>();

    private final List<PlaybackCallback> listeners = new ArrayList<>();

    /**
     * The voice being played or waiting for its next repeat; it stays set between repeats and is
     * cleared only once its last play ends or fails.
     */
    private @Nullable VoiceData currentVoice;

    private static final class CallPlayerHolder {
        static final KdsCallPlayerManager INSTANCE = new KdsCallPlayerManager();
    }

    private KdsCallPlayerManager() {
    }

    public static KdsCallPlayerManager getInstance() {
        return CallPlayerHolder.INSTANCE;
    }

    public void setPlayerImpl(CallVoicePlayer playerImpl) {
        this.playerImpl = playerImpl;
    }

    public void addListener(PlaybackCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(PlaybackCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Each listener runs in its own try, so one throwing callback is logged and the rest are still
     * told.
     */
    private void notifyListeners() {
        for (PlaybackCallback listener : listeners) {
            try {
                listener.onDone();
            }catch (Throwable throwable) {
                Logger2.exception(TAG, throwable);
            }
        }
    }

    public void addVoiceData(final VoiceData voiceData) {
        Schedulers.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                enqueueVoice(voiceData);
            }
        });
    }

    /**
     * Runs on the scheduler; a null item, or one already waiting in the queue as judged by
     * VoiceData.equals, is dropped with only a debug log.
     */
    private void enqueueVoice(VoiceData voiceData) {
        if (voiceData == null) {
            Logger2.debug(TAG, "voiceData is NULL");
            return;
        }

        if (pendingVoices.contains(voiceData)) {
            Logger2.debug(TAG, "pendingVoiceList contain :" + voiceData);
            return;
        }

        pendingVoices.add(voiceData);
        notifyListeners();
        Logger2.debug(TAG, "addVoiceData: " + voiceData);

        playNextPending();
    }

    private void playNextPending() {
        Schedulers.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (!playing.get()) {
                    // A current voice with plays left takes priority over the queue, so all of its
                    // repeats finish before the next queued item starts.
                    if (currentVoice != null && currentVoice.getTimes() > 0) {
                        startCall(currentVoice);
                        return;
                    }

                    VoiceData nextVoice;
                    // Null entries in the queue are skipped. The loop returns once the queue is
                    // empty, leaving the manager idle until another item is enqueued.
                    do {
                        if (pendingVoices.size() <= 0) {
                            return;
                        }

                        nextVoice = pendingVoices.poll();
                    } while (nextVoice == null);

                    startCall(nextVoice);
                }
            }
        });
    }

    /**
     * With no player set, the flag stays false and currentVoice is left unchanged.
     */
    private void startCall(VoiceData voiceData) {
        if (voiceData == null) {
            Logger2.warn(TAG, "voiceData is NULL.");
            playing.set(false);
            return;
        }

        if (playerImpl != null) {
            currentVoice = voiceData;
            Logger2.debug(TAG, "do Call: " + currentVoice);
            playerImpl.play(voiceData);

            // Marked busy only after play has been called, so a start callback handled before this
            // point still matches because currentVoice was set first.
            playing.set(true);
        } else {
            playing.set(false);
            Logger2.error(TAG, "callPlayerImpl is NULL");
        }
    }

    // 判断播放回调是否对应当前正在播放的语音
    private boolean matchesCurrent(String content, String key) {
        // Callbacks are accepted only when their content equals the current voice's content. When
        // both keys are present, the callback key must also start with the current key, so a
        // current key "k" accepts "k" and "k-2" but not "x-k".
        if (currentVoice == null || !StringUtils2.equals(content, currentVoice.getContent())) return false;

        if (StringUtils2.isEmpty(key) || StringUtils2.isEmpty(currentVoice.getKey())) {
            return StringUtils2.equals(currentVoice.getContent(), content);
        }

        return key.startsWith(currentVoice.getKey());
    }

    private void handlePlayerStart(String content, String key) {
        Logger2.debug(TAG, "doPlayerStart:[" + content + "," + key + "]");
        if (!matchesCurrent(content, key)) {
            return;
        }

        if (currentVoice != null) {
            VoiceListener listener = currentVoice.getListener().get();
            if (listener != null) {
                listener.onStart(currentVoice.getContent(), currentVoice.getKey());
            }
        }
        notifyListeners();
    }

    private void handlePlayerEnd(String content, String key) {
        Logger2.debug(TAG, "doPlayerEnd:[" + content + "," + key + "]");
        if (!matchesCurrent(content, key)) {
            return;
        }

        if (currentVoice != null) {
            VoiceListener listener = currentVoice.getListener().get();
            if (listener != null) {
                listener.onSuccess(currentVoice.getContent(), currentVoice.getKey());
            }

            // Times counts remaining plays. An item queued with times 3 ends with 3→2 and is
            // replayed by playNextPending, then ends with 2→1 and is replayed again. On its third
            // end (times 1) it is posted as a CallNumberEvent and cleared, giving three plays in
            // all.
            if (currentVoice.getTimes() > 1) {
                currentVoice.setTimes(currentVoice.getTimes() - 1);
            } else {
                RxBus.getInstance().post(new CallNumberEvent(currentVoice));
                currentVoice = null;
            }
        }

        playing.set(false);
        notifyListeners();
        playNextPending();
    }

    private void handlePlayerError(String reason, String content, String key) {
        Logger2.debug(TAG, "doPlayerError:[" + reason + "," + content + "," + key + "]");
        if (!matchesCurrent(content, key)) {
            return;
        }

        if (currentVoice != null) {
            VoiceListener listener = currentVoice.getListener().get();
            if (listener != null) {
                listener.onFailure(reason, currentVoice.getContent(), currentVoice.getKey());
            }

            // A failed play uses up a repeat just like a success, but the final failure only
            // clears the voice and never posts a CallNumberEvent.
            if (currentVoice.getTimes() > 1) {
                currentVoice.setTimes(currentVoice.getTimes() - 1);
            } else {
                currentVoice = null;
            }
        }

        playing.set(false);
        notifyListeners();
        playNextPending();
    }

    /**
     * Returns the live queue itself, so callers see the same list that the scheduled tasks change.
     */
    public LinkedList<VoiceData> getPendingVoices() {
        return pendingVoices;
    }

    @Nullable
    public VoiceData getCurrentVoice() {
        return currentVoice;
    }

    @Override
    public void onStart(final String content, final String key) {
        // Player callbacks are moved onto the same scheduler as the queue work before any state is
        // read or changed.
        Schedulers.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                handlePlayerStart(content, key);
            }
        });
    }

    @Override
    public void onSuccess(final String content, final String key) {
        Schedulers.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                handlePlayerEnd(content, key);
            }
        });
    }

    @Override
    public void onFailure(final String reason, final String content, final String key) {
        Schedulers.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                handlePlayerError(reason, content, key);
            }
        });
    }
}
