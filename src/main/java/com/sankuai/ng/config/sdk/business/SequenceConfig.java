/*
 * Holds one int sequence, package-private and read via getSequence(); Builder sets it on a
 * scratch instance and build() returns a copy, 0 when unset.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 顺序配置
 */

public class SequenceConfig {

    /**
     * 顺序
     */
    int sequence;

    /**
     * Makes the snapshot build() returns; null throws NullPointerException.
     */
    public SequenceConfig(SequenceConfig sequenceConfig) {
        this.sequence = sequenceConfig.sequence;
    }

    public SequenceConfig() {
    }

    public int getSequence() {
        return sequence;
    }

    public static class Builder {
        private SequenceConfig config = new SequenceConfig();

        public Builder setSequence(int sequence) {
            config.sequence = sequence;
            return this;
        }

        public SequenceConfig build() {
            return new SequenceConfig(config);
        }
    }

}
