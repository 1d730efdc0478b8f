/*
 * A route selector that ignores both thread id and level and always returns SYNCHRONOUS.
 */
package org.apache.logging.log4j.scribe.async;

import org.apache.logging.log4j.Level;

public class SynchronousRouteSelector implements EventRouteSelector {

    @Override
    public EventRouteAsyncScribe route(final long backgroundThreadId, final Level level) {
        return EventRouteAsyncScribe.SYNCHRONOUS;
    }
}
