/*
 * Keeps one static EventInfoBuilder as the current event context, which any caller can set or
 * read. getCurrentVersion reads its version, or returns -1 when nothing is set. The builder is a
 * plain holder of public fields; each with-method assigns one field and returns the same instance,
 * so calls chain.
 */
package com.sankuai.ng.business.common.service.event;

public final class EventContextHolder {

    /**
     * Static and unsynchronized, so one value is shared across all callers and threads. setCurrent
     * replaces it outright, and passing null clears it.
     */
    private static EventContextHolder.EventInfoBuilder current;

    private EventContextHolder() {

    }

    public static EventContextHolder.EventInfoBuilder getCurrent() {
        return current;
    }

    public static void setCurrent(EventContextHolder.EventInfoBuilder current) {
        EventContextHolder.current = current;
    }

    public static int getCurrentVersion() {
        EventContextHolder.EventInfoBuilder builder = getCurrent();
        // Returns -1 when no builder is set, which is distinct from a set builder whose version
        // was never assigned and so reads 0.
        return builder != null ? builder.version : -1;
    }

    /**
     * Fields keep their Java defaults (null or 0) until a with-method assigns them; fields can
     * also be written directly.
     */
    public static class EventInfoBuilder {
        public String title;
        public int code;
        public String detail;
        public int level;
        public String source;
        public int flags;
        public long timestamp;
        public int version;

        public EventInfoBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public EventInfoBuilder withCode(int code) {
            this.code = code;
            return this;
        }

        public EventInfoBuilder withDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public EventInfoBuilder withLevel(int level) {
            this.level = level;
            return this;
        }

        public EventInfoBuilder withSource(String source) {
            this.source = source;
            return this;
        }

        public EventInfoBuilder withFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public EventInfoBuilder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public EventInfoBuilder withVersion(int version) {
            this.version = version;
            return this;
        }
    }
}
