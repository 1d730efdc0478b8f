/*
 * Holds two extras of one scan, whether an enter key ended it and how long it lasted, filled only
 * through Builder.
 */
package com.sankuai.ng.common.hid;

public class ScanExtendInfo {
    private boolean withEnter;//是否带有回车按键
    private long duration;//扫码持续时间

    public boolean getWithEnter() {
        return withEnter;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Package-private, so code outside this package gets instances only from Builder; build
     * returns the same instance on every call.
     */
    ScanExtendInfo() {
    }

    public static class Builder {

        private ScanExtendInfo mInstance = new ScanExtendInfo();

        public Builder setWithEnter(boolean withEnter) {
            mInstance.withEnter = withEnter;
            return this;
        }

        public Builder setDuration(long duration) {
            mInstance.duration = duration;
            return this;
        }

        public ScanExtendInfo build() {
            return mInstance;
        }
    }
}
