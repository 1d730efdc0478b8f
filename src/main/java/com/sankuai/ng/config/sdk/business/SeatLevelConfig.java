/*
 * Carries a seat level's number, name, description and priority, all private and read through
 * getters. Builder writes into one private instance, and build() returns a field-by-field copy of
 * it. One builder can therefore produce several independent snapshots, each reflecting the setters
 * called before that build().
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 座位级别配置，标识座位级别的信息
 */
public final class SeatLevelConfig {

    /**
     * 级别编号
     */
    private int level;

    /**
     * 级别名称
     */
    private String name;

    /**
     * 级别描述
     */
    private String description;

    /**
     * 级别排序
     */
    private int priority;

    /**
     * Used by build() to snapshot the builder's instance; the Strings are copied by reference,
     * which is enough because String values cannot change. A null argument throws
     * NullPointerException.
     */
    public SeatLevelConfig(SeatLevelConfig seatLevelConfig) {
        this.level = seatLevelConfig.level;
        this.name = seatLevelConfig.name;
        this.description = seatLevelConfig.description;
        this.priority = seatLevelConfig.priority;
    }

    public SeatLevelConfig() {
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPriority() {
        return priority;
    }

    public static class Builder {
        /**
         * Starts with level and priority at 0 and name and description null, so any setter left
         * uncalled builds with those values.
         */
        private SeatLevelConfig config = new SeatLevelConfig();

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder setLevel(int level) {
            config.level = level;
            return this;
        }

        public Builder setDescription(String description) {
            config.description = description;
            return this;
        }

        public Builder setPriority(int priority) {
            config.priority = priority;
            return this;
        }

        public SeatLevelConfig build() {
            return new SeatLevelConfig(config);
        }
    }
}
