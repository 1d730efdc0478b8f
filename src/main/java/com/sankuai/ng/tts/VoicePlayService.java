/*
 * Plays text-to-speech requests one after another inside a foreground service. start() packs a
 * Voice and an optional ResultReceiver into an Intent; each onStartCommand queues it and calls
 * playNext(). playNext() starts the head of the queue only when nothing is playing. VoicePlayer
 * calls back into onPlayEnd or onPlayError, which report the outcome for current, clear playing
 * and pull the next request. When dedup is on, enqueue compares a new voice with the queue tail,
 * or with the voice playing when the queue is empty.
 */
package com.sankuai.ng.tts;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.os.ResultReceiver;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.tts.config.Voice;

import java.util.concurrent.LinkedBlockingDeque;

public class VoicePlayService extends Service implements VoicePlayCallback {

    public static final String TAG = "VoicePlayService";
    public static final String EXTRA_VOICE = "voice";
    public static final String EXTRA_PLAYED_VOICE = "played_voice";
    public static final String EXTRA_RESULT_RECEIVER = "result_receiver";
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    private static final int NOTIFICATION_ID = 259;

    private VoicePlayer player;
    private boolean playing = false;
    /**
     * Bounded to 128 entries; offer() on a full deque returns false, so extra requests are dropped
     * without an error.
     */
    private final LinkedBlockingDeque<PlayRequest> queue = new LinkedBlockingDeque<>(128);
    /**
     * The request most recently started; it stays set after playback ends, so notifyResult()
     * always reports on that request.
     */
    private PlayRequest current = null;

    /**
     * Rejects a null context, a null voice or an empty text list before building the intent. Any
     * exception from starting the service is logged and not rethrown.
     */
    public static void start(@NonNull Context context, Voice voice, ResultReceiver receiver) {
        if (context == null || voice == null || voice.getTexts().length <= 0) return;
        Intent intent = new Intent(context, VoicePlayService.class);
        intent.putExtra(EXTRA_VOICE, voice);
        intent.putExtra(EXTRA_RESULT_RECEIVER, receiver);
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is launched through startForegroundService, so it must enter the foreground
        // here, before any playback work.
        startForeground(NOTIFICATION_ID, buildNotification());
        this.player = VoicePlayer.getInstance(getApplicationContext());
        // Registering this service as callback lets end and error events drive the queue.
        player.setCallback(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Voice voice = intent.getParcelableExtra(EXTRA_VOICE);
        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER);
        // Unlike start(), this also needs a non-null source. playNext() runs even when nothing was
        // queued.
        if (voice != null && voice.getSource() != null && voice.getTexts().length > 0) {
            enqueue(voice, receiver);
        }
        playNext();
        // If the process is killed, the system does not restart the service, so queued requests
        // are lost.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Notification buildNotification() {
        Notification notification;
        // On O and later a channel must exist before the notification can be built;
        // IMPORTANCE_NONE keeps it silent. Older versions take a bare Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.sankuai.ng.cashier";
            String channelName = "tts foreground service";
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_NONE);
            channel.setLightColor(Color.TRANSPARENT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            service.createNotificationChannel(channel);
            notification = new NotificationCompat.Builder(this, channelId)
                    .setOngoing(true)
                    .setPriority(NotificationManager.IMPORTANCE_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
        } else {
            notification = new Notification();
        }
        return notification;
    }

    /**
     * 如果同类型（相同的文本列表）则不添加到队列
     */
    public void enqueue(Voice voice, ResultReceiver receiver) {

        PlayRequest playRequest = new PlayRequest(voice, receiver);

        // Voices without dedup are always offered, even when they repeat the tail.
        if (!voice.needDeduplicate()) {
            queue.offer(playRequest);
            return;
        }

        // With a non-empty queue, only the tail is checked: queue [A, B] plus B stays [A, B],
        // while plus A becomes [A, B, A].
        if (!queue.isEmpty()) {
            PlayRequest lastPlayRequest = queue.getLast();
            if (!isSameVoice(voice, lastPlayRequest.getVoice())) {
                Logger2.debug(TAG, "mVoiceQueue is not empty, and is not same type voice:" + joinVoiceText(voice.getTexts()));
                queue.offer(playRequest);
            } else {
                Logger2.debug(TAG, "mVoiceQueue is not empty, and is same type voice:" + joinVoiceText(voice.getTexts()));
            }
            return;
        }

        // With an empty queue, the voice is dropped only if the same texts are playing right now.
        if (!isSameAsCurrent(voice)) {
            Logger2.debug(TAG, "mVoiceQueue is empty, and is not same type voice:" + joinVoiceText(voice.getTexts()));
            queue.offer(playRequest);
        } else {
            Logger2.debug(TAG, "mVoiceQueue is empty, and is same type voice:" + joinVoiceText(voice.getTexts()));
        }
    }

    // 如果两个voice实体中文本内容完全一致，则返回true
    public boolean isSameVoice(Voice voice1, Voice voice2) {
        // Texts are compared position by position with equals(), so order matters: [x, y] and [y,
        // x] differ, and different lengths never match.
        String[] resource1 = voice1.getTexts();
        String[] resource2 = voice2.getTexts();
        if (resource1 == null) {
            return true;
        }
        if (resource2 == null) {
            return false;
        }
        if (resource1.length != resource2.length) {
            return false;
        }
        for (int i = 0; i < resource1.length; i++) {
            if (!resource1[i].equals(resource2[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires playing to be true; once onPlayEnd clears it, the same voice is queued again.
     */
    public boolean isSameAsCurrent(Voice voice) {
        //如果当前正在播放，并且与当前的内容为同一类型voice，则不需要播放
        return playing && current != null && isSameVoice(voice, current.getVoice());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        stopPlayback();
    }

    /**
     * Returns at once while playing, so overlapping calls from onStartCommand and the callbacks
     * start at most one request.
     */
    private void playNext() {
        if (playing) return;
        PlayRequest request = queue.poll();
        if (request == null) return;
        startPlayback(request);
    }

    private void startPlayback(PlayRequest request) {
        // An invalid request is skipped by recursing into playNext(), which takes the following
        // entry.
        if (request == null || request.getVoice() == null
                || request.getVoice().getTexts().length <= 0) {
            playNext();
            return;
        }
        // playing and current are set before play(), so callbacks raised by the player refer to
        // this request.
        playing = true;
        current = request;
        if (player != null) {
            Logger2.debug(TAG, "ready to play:" + joinVoiceText(current.getVoice().getTexts()));
            player.play(current.getVoice().getTexts());
        } else {
            Logger2.debug(TAG, "service player is null");
        }
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, VoicePlayService.class);
        context.stopService(intent);
    }

    /**
     * Stops and releases the shared player, empties the queue and nulls the player field; called
     * from onDestroy.
     */
    public void stopPlayback() {
        releasePlayer();
        queue.clear();
        playing = false;
        Logger2.debug(TAG, "stop play");
    }

    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            this.player = null;
        }
    }

    @Override
    public void onPlayStart() {
        Logger2.debug(TAG, "the voice play start");
    }

    /**
     * playing must be cleared before playNext(), or playNext() would return at once. The result is
     * sent before current is replaced by the next request.
     */
    @Override
    public void onPlayEnd() {
        playing = false;
        notifyResult(RESULT_SUCCESS);
        playNext();
        Logger2.debug(TAG, "the voice play end");
    }


    /**
     * Same order as onPlayEnd, but the receiver gets RESULT_ERROR.
     */
    @Override
    public void onPlayError() {
        playing = false;
        notifyResult(RESULT_ERROR);
        playNext();
        Logger2.debug(TAG, "the voice played occours error!");
    }

    @SuppressLint("RestrictedApi")
    public void notifyResult(int resultCode) {
        if (current != null && current.getReceiver() != null) {
            Bundle data = new Bundle();
            data.putParcelable(EXTRA_PLAYED_VOICE, current.getVoice());
            current.getReceiver().send(resultCode, data);
        }
    }

    /**
     * Pairs a voice with the receiver that learns how its playback ended.
     */
    public static class PlayRequest {

        private Voice voice;
        private ResultReceiver receiver;

        public PlayRequest(Voice voice, ResultReceiver receiver) {
            this.voice = voice;
            this.receiver = receiver;
        }

        public Voice getVoice() {
            return voice;
        }

        public void setVoice(Voice voice) {
            this.voice = voice;
        }

        public ResultReceiver getReceiver() {
            return receiver;
        }

        public void setReceiver(ResultReceiver receiver) {
            this.receiver = receiver;
        }
    }

    /**
     * Joins the texts with no separator for log lines, so ["a", "b"] gives "ab"; null or empty
     * input gives an empty string.
     */
    public static String joinVoiceText(String[] texts) {
        if (texts == null || texts.length <= 0) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            builder.append(texts[i]);
        }
        return builder.toString();

    }

}
