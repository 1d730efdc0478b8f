/*
 * 一次语音播报请求：要依次读出的文本列表、来源和是否去重。作为 Parcelable 放进 Intent 交给
 * VoicePlayService，播放结果也以它回传给 ResultReceiver。
 */
package com.sankuai.ng.tts.config;

import android.os.Parcel;
import android.os.Parcelable;

public class Voice implements Parcelable {

    /**
     * 为 true 时，与队尾（或正在播放的）文本完全相同的请求不再入队
     */
    private boolean deduplicate;
    /**
     * 请求来源
     */
    private String source;
    /**
     * 依次播放的文本
     */
    private String[] texts;

    /**
     * The texts array is kept by reference as passed, not copied.
     */
    public Voice(boolean deduplicate, String source, String[] texts) {
        this.deduplicate = deduplicate;
        this.source = source;
        this.texts = texts;
    }

    /**
     * Fields must be read in the same order writeToParcel wrote them: the flag byte, then source,
     * then texts.
     */
    protected Voice(Parcel in) {
        // The boolean travels as one byte: 1 for true and 0 for false.
        deduplicate = in.readByte() != 0;
        source = in.readString();
        // createStringArray gives back null when a null array was written, so getTexts can return
        // null after parcelling.
        texts = in.createStringArray();
    }

    public boolean needDeduplicate() {
        return deduplicate;
    }

    public String getSource() {
        return source;
    }

    public String[] getTexts() {
        return texts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these three writes defines the parcel layout that the Parcel constructor
        // reads back.
        dest.writeByte((byte) (deduplicate ? 1 : 0));
        dest.writeString(source);
        dest.writeStringArray(texts);
    }

    @Override
    public int describeContents() {
        // 0 means the object carries no file descriptors.
        return 0;
    }

    public static final Creator<Voice> CREATOR = new Creator<Voice>() {
        @Override
        public Voice createFromParcel(Parcel in) {
            return new Voice(in);
        }

        @Override
        public Voice[] newArray(int size) {
            // The returned array is filled with nulls; Parcel fills its slots.
            return new Voice[size];
        }
    };
}
