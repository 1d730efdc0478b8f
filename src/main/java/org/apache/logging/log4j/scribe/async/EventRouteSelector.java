/*
 * Decides, for each event, which route an appender should use.
 */
package org.apache.logging.log4j.scribe.async;

import org.apache.logging.log4j.Level;

public interface EventRouteSelector {

    EventRouteAsyncScribe route(long backgroundThreadId, Level level);
}
