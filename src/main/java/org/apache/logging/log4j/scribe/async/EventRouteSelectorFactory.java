/*
 * Creates the route selector an AsyncScribe appender uses when its queue is full. The system
 * property log4j2.scribe.routeSelector chooses it: "Discard" drops events at or below
 * log4j2.scribe.discardThreshold (INFO by default) and writes the rest on the calling thread;
 * anything else writes every event on the calling thread.
 */
package org.apache.logging.log4j.scribe.async;

import org.apache.logging.log4j.Level;

public class EventRouteSelectorFactory {

    public static final String SELECTOR_PROPERTY = "log4j2.scribe.routeSelector";
    public static final String THRESHOLD_PROPERTY = "log4j2.scribe.discardThreshold";
    public static final String DISCARD = "Discard";

    public static EventRouteSelector create() {
        if (DISCARD.equalsIgnoreCase(System.getProperty(SELECTOR_PROPERTY))) {
            Level threshold = Level.toLevel(System.getProperty(THRESHOLD_PROPERTY), Level.INFO);
            return new ThresholdRouteSelector(threshold);
        }
        return new SynchronousRouteSelector();
    }
}
