/*
 * Holds a label name and its sort position, read only through getters. Builder writes into a
 * private scratch instance, and build() returns a copy made by the copy constructor, so later
 * setter calls on the same builder never change configs already built.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 标签配置，标识标签排序和标签名称
 */

public class LabelledSequenceConfig {

    /**
     * 标签排序
     */
    private int sequence;

    /**
     * 标签名称
     */
    private String label;

    /**
     * Copies both fields; build() depends on this to detach its result from the builder, and a
     * null argument throws NullPointerException.
     */
    public LabelledSequenceConfig(LabelledSequenceConfig labelledSequenceConfig) {
        this.sequence = labelledSequenceConfig.sequence;
        this.label = labelledSequenceConfig.label;
    }

    public LabelledSequenceConfig() {
    }

    public int getSequence() {
        return sequence;
    }

    public String getLabel() {
        return label;
    }

    public static class Builder {
        private LabelledSequenceConfig config = new LabelledSequenceConfig();

        public Builder setSequence(int sequence) {
            config.sequence = sequence;
            return this;
        }

        public Builder setLabel(String label) {
            config.label = label;
            return this;
        }

        public LabelledSequenceConfig build() {
            return new LabelledSequenceConfig(config);
        }
    }
}
