/*
 * Shared constants for the TTS module: voice names, PCM audio format values, cache-time defaults
 * and the text length limit. The PCM values agree with each other: 16-bit samples on 1 channel
 * give 16 / 8 × 1 = 2 bytes per frame. CACHE_TIME is the default cache time, and MIN_CACHE_TIME is
 * the floor that AbstractEnvironment.setTTSConfig enforces. TEXT_LENGTH_LIMIT is the character
 * count above which the queue player rejects a text.
 */
package com.sankuai.ng.common.tts.constants;

import com.sankuai.ng.common.annotation.Keep;

/**
 * description: 常量
 *
 */
@Keep
public final class TTSConstants {

    /**
     * Private so the holder cannot be instantiated.
     */
    private TTSConstants(){}

    /**
     * COMMON_FILE_NAME
     */
    public static final String COMMON_FILE_NAME = "common";

    /**
     * VOICE_NAME_XIAOYU
     */
    public static final String VOICE_NAME_XIAOYU = "xiaoyu";

    /**
     * VOICE_NAME_XIAOQI
     */
    public static final String VOICE_NAME_XIAOQI = "xiaoqi";

    /**
     * PCM16k_SAMPLE_RATE
     */
    public static final float PCM_SAMPLE_RATE = 16000.0f;

    /**
     * PCM_FRAME_RATE
     */
    public static final float PCM_FRAME_RATE = 16000.0f;

    /**
     * PCM_SAMPLE_SIZE_IN_BITS
     */
    public static final int PCM_SAMPLE_SIZE_IN_BITS = 16;

    /**
     * PCM_CHANNELS
     */
    public static final int PCM_CHANNELS = 1;


    /**
     * PCM_FRAME_SIZE
     */
    public static final int PCM_FRAME_SIZE = 2;

    /**
     * PCM_BIG_ENDIAN
     */
    public static final boolean PCM_BIG_ENDIAN = false;


    /**
     * CACHE_TIME
     */
    public static final int CACHE_TIME = 1200;


    /**
     * MIN_CACHE_TIME
     */
    public static final int MIN_CACHE_TIME = 500;

    /**
     * TEXT_LENGTH_LIMIT
     */
    public static final int TEXT_LENGTH_LIMIT = 1000;

}
