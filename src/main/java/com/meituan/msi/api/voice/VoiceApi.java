/*
 * Plays a local voice file through one shared MediaPlayer, with pause and stop. play checks the
 * resolved path, resumes the player when the same file is asked for again, and otherwise releases
 * it and prepares a new one. Completion, stop and the delayed timer all end in release.
 */
package com.meituan.msi.api.voice;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiContext;
import com.meituan.msi.util.file.FileUtil;

import java.io.File;

public class VoiceApi implements IMsiApi {

  /**
   * Null whenever nothing is loaded; set and cleared together with currentPath.
   */
  MediaPlayer mediaPlayer;

  /**
   * File loaded in mediaPlayer, compared in play to choose between resuming and reloading.
   */
  String currentPath;

  private final Handler handler = new Handler(Looper.getMainLooper());
  // Stops playback once the requested duration has elapsed.
  private final Runnable stopRunnable = new Runnable() {
    @Override
    public void run() {
      release();
    }
  };

  public synchronized void play(VoicePlayParams params, MsiContext context) {

    String path = FileUtil.getRealPath(params.filePath, context.request);
    if (TextUtils.isEmpty(path)) {
      context.onError(400, "invalid path" + params.filePath);
    } else {
      File file = new File(path);
      if (!file.exists()) {
        context.onError(400, "file not exists" + params.filePath);
      } else {
        try {
          if (mediaPlayer != null) {
            // Same file: resume from the paused position; the stop timer from the earlier call is
            // left running.
            if (path.equals(currentPath)) {
              mediaPlayer.start();
              context.onSuccess("");
              return;
            }
            release();
          }

          mediaPlayer = new MediaPlayer();
          mediaPlayer.setDataSource(path);
          mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
              release();
            }
          });

          mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
              com.meituan.msi.log.MsiLogger.log("playVoice fail " + extra);
              // Returning false makes MediaPlayer call the completion listener, which releases the
              // player.
              return false;
            }
          });
          mediaPlayer.prepare();
          currentPath = path;
          mediaPlayer.start();
          context.onSuccess("");
          // duration is in seconds; for example 5 posts stopRunnable after 5000 ms.
          handler.postDelayed(stopRunnable, params.duration * 1000);
        } catch (Exception e) {
          if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
          }
          currentPath = null;
          context.onError("playVoice " + e.getMessage());
        }
      }
    }
  }

  public synchronized void pause(MsiContext context) {
    if (mediaPlayer != null) {
      mediaPlayer.pause();
    }
    context.onSuccess("");
  }

  public synchronized void stop(MsiContext context) {
    release();
    context.onSuccess("");
  }

  private synchronized void release() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
    // Cancelling here keeps an old timer from stopping a player created later.
    handler.removeCallbacks(stopRunnable);
    mediaPlayer = null;
    currentPath = null;
  }
}
