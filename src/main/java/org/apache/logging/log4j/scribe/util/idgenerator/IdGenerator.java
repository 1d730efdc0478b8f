/*
 * Sequence ids for loss tracking: each key (a Scribe category) has its own counter, and an id is
 * source, host, pid and the next number of that counter, joined by the separator. The number runs
 * from 1 to limit and then starts again at 1.
 */
package org.apache.logging.log4j.scribe.util.idgenerator;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

public class IdGenerator {

    private final String prefix;
    private final long limit;
    private final ConcurrentMap<String, AtomicLong> counters = new ConcurrentHashMap<String, AtomicLong>();

    private IdGenerator(Builder builder) {
        this.prefix = builder.source + builder.separator + builder.hostName + builder.separator + builder.pid
                + builder.separator;
        this.limit = builder.limit;
    }

    public String nextId(String key) {
        AtomicLong counter = counters.get(key);
        if (counter == null) {
            AtomicLong created = new AtomicLong();
            counter = counters.putIfAbsent(key, created);
            if (counter == null) {
                counter = created;
            }
        }
        return prefix + (counter.getAndIncrement() % limit + 1);
    }

    public static class Builder {
        private String source;
        private String hostName;
        private String pid;
        private long limit = Long.MAX_VALUE;
        private String separator = "#";

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setHostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public Builder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder setLimit(long limit) {
            this.limit = limit;
            return this;
        }

        public Builder setSeparator(String separator) {
            this.separator = separator;
            return this;
        }

        public IdGenerator build() {
            return new IdGenerator(this);
        }
    }
}
