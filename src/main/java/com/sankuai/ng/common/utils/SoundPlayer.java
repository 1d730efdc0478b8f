/*
 * Plays short sound resources through one SoundPool of up to five streams, loading each resource
 * the first time it is played. mSoundIds maps a resource id to its pool sound id. mPendingLoops
 * holds the loop count of sounds still loading, so a first play happens from the load-complete
 * listener and later plays go straight to the pool. release unloads every mapped sound and
 * releases the pool.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * 基于SoundPool的音效播放器
 *
 * @see android.media.SoundPool
 */
@SuppressWarnings("deprecation")
public final class SoundPlayer {
    private static final boolean DEBUG = false;

    private static final String TAG = "SoundPlayer";

    private static final int MAX_STREAMS = 5;

    private SoundPool mSoundPool;
    private SparseIntArray mSoundIds;
    private final SparseIntArray mPendingLoops = new SparseIntArray();

    public SoundPlayer() {
        mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        mSoundIds = new SparseIntArray();
    }

    public void play(Context context, final int resId) {
        playWithLoop(context, resId, 0);
    }

    /**
     * @param loop    repeat how many times 0=once, 2=three times, -1=forever
     */
    public void playWithLoop(final Context context, final int resId, final int loop) {
        // SparseIntArray returns 0 for a missing key, so 0 here means no pool id has been stored
        // for this resource yet and it must be loaded first.
        final int soundId = mSoundIds.get(resId);
        if (soundId == 0) {
            final int id = mSoundPool.load(context, resId, 1);
            mSoundIds.put(resId, id);
            // Keyed by the pool's sound id, which is what the load-complete callback receives, so
            // several loads in flight each keep their own loop count.
            mPendingLoops.put(id, loop);
            // The pool keeps one listener, so pending plays are kept per sound id and each
            // completion plays its own sound. Status 0 means the load succeeded.
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int i, int status) {
                    int index = mPendingLoops.indexOfKey(i);
                    if (index >= 0) {
                        int pendingLoop = mPendingLoops.valueAt(index);
                        mPendingLoops.removeAt(index);
                        if (status == 0) {
                            // Priority 5 and rate 1.0 match the direct path below. Example:
                            // playWithLoop(ctx, r, 2) on a fresh resource plays it three times
                            // once loading finishes.
                            soundPool.play(i, 1.0F, 1.0F, 5, pendingLoop, 1.0F);
                        }
                    }
                }
            });
        } else {
            mSoundPool.play(soundId, 1.0F, 1.0F, 5, loop, 1.0F);
        }
    }

    /**
     * Unloads all loaded sounds and releases the sound pool.
     */
    public void release() {
        if (mSoundIds != null) {
            // valueAt walks the stored pool ids, not the resource keys, so each unload gets an id
            // the pool issued.
            for (int i = 0, size = mSoundIds.size(); i < size; i++) {
                mSoundPool.unload(mSoundIds.valueAt(i));
            }
            mSoundIds.clear();
            mSoundIds = null;
        }
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
