/*
 * Describes one voice broadcast: text, key, repeat count, speed, listener and request code, built
 * through VoiceDataBuilder. Only times can change after construction. The listener is held through
 * a WeakReference, so it can be garbage-collected once nothing else refers to it, after which
 * get() returns null. Equality and hashing use content, key, speed and request code but not times
 * or listener. Two items that differ only in repeat count therefore compare equal.
 */
package com.sankuai.ng.business.callnumber;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class VoiceData {
    private final String content;

    public String getContent() {
        return content;
    }

    private final String key;

    public String getKey() {
        return key;
    }

    /**
     * The only mutable field. setTimes changes it without affecting equals or hashCode.
     */
    private int times;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    private final VoiceSpeedEnum speed;

    public VoiceSpeedEnum getSpeed() {
        return speed;
    }

    private final WeakReference<VoiceListener> listener;

    /**
     * Returns the reference itself, so callers must check get() for null before calling back.
     */
    public WeakReference<VoiceListener> getListener() {
        return listener;
    }

    private final int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    private VoiceData(String content, String key, int times, VoiceSpeedEnum speed, VoiceListener listener, int requestCode) {
        this.content = content;
        this.key = key;
        this.times = times;
        this.speed = speed;
        // Wraps the listener in a new WeakReference, separate from the one the builder held.
        this.listener = new WeakReference<>(listener);
        this.requestCode = requestCode;
    }

    /**
     * Compares speed by identity, which matches enum equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        VoiceData speechVoiceData = (VoiceData) obj;
        return Objects.equals(content, speechVoiceData.content) &&
                Objects.equals(key, speechVoiceData.key) &&
                speed == speechVoiceData.speed &&
                requestCode == speechVoiceData.requestCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, key, speed, requestCode);
    }

    @Override
    public String toString() {
        return "VoiceData{" +
                "content='" + content + '\'' +
                ", key='" + key + '\'' +
                ", times=" + times +
                ", speed=" + speed +
                ", listener=" + listener.get() +
                ", requestCode" + requestCode +
                '}';
    }

    /**
     * With its defaults (empty content and key, one repetition, NORMAL speed, no listener, request
     * code 0), build() works even when no setter is called.
     */
    public static class VoiceDataBuilder {
        private String content = "";
        private String key = "";
        private int times = 1;
        private VoiceSpeedEnum speed = VoiceSpeedEnum.NORMAL;
        private WeakReference<VoiceListener> listener = new WeakReference<>(null);
        private int requestCode = 0;

        public VoiceDataBuilder content(String content) {
            this.content = content;
            return this;
        }

        public VoiceDataBuilder key(String key) {
            this.key = key;
            return this;
        }

        public VoiceDataBuilder times(int times) {
            this.times = times;
            return this;
        }

        public VoiceDataBuilder speed(VoiceSpeedEnum speed) {
            this.speed = speed;
            return this;
        }

        public VoiceDataBuilder listener(VoiceListener listener) {
            this.listener = new WeakReference<>(listener);
            return this;
        }

        public VoiceDataBuilder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public VoiceData build() {
            // Unwraps the builder's reference and re-wraps it in the constructor. If the listener
            // was already collected, the built item gets a null listener.
            return new VoiceData(this.content, this.key, this.times, this.speed, this.listener.get(), this.requestCode);
        }
    }
}
