/*
 * 播放本地语音文件的入参：文件路径和最长播放秒数。
 */
package com.meituan.msi.api.voice;

/**
 * Unset fields read as null for filePath and 0 for duration.
 */
public class VoicePlayParams {

    public String filePath;
    public int duration;
}
