/*
 * Three ways to hand a log event to an AsyncScribeAppender. A selector picks one constant per
 * event and then calls logMessage, which queues the event, writes it on the calling thread, or
 * ignores it.
 */
package org.apache.logging.log4j.scribe.async;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.scribe.appender.AsyncScribeAppender;

/**
 * How an event is handed to the async appender: queued, appended in the calling thread, or dropped.
 */
public enum EventRouteAsyncScribe {

    ENQUEUE {
        @Override
        public void logMessage(final AsyncScribeAppender asyncAppender, final LogEvent event) {
            asyncAppender.putEvent(event);
        }
    },
    SYNCHRONOUS {
        @Override
        public void logMessage(final AsyncScribeAppender asyncAppender, final LogEvent event) {
            asyncAppender.appendWithBatch(event);
        }
    },
    DISCARD {
        @Override
        public void logMessage(final AsyncScribeAppender asyncAppender, final LogEvent event) {
            // drop
        }
    };

    /**
     * Called once per event with the chosen route. DISCARD has no side effect here, so any count
     * of dropped events must be kept by the selector.
     */
    public abstract void logMessage(final AsyncScribeAppender asyncAppender, final LogEvent event);
}
