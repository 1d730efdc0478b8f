/*
 * Chooses a route by level alone. Events at or under a fixed threshold are dropped and counted,
 * and all others fall through to the parent's synchronous route. The count is kept in an
 * AtomicLong so concurrent callers share it, and getDiscardedCount reads it without casting. The
 * decision never looks at any queue state.
 */
package org.apache.logging.log4j.scribe.async;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.status.StatusLogger;

/**
 * Discards events at or below a threshold level and routes all others synchronously.
 */
public class ThresholdRouteSelector extends SynchronousRouteSelector {

    private final static Logger LOGGER = StatusLogger.getLogger();
    /**
     * Total number of DISCARD decisions made by this selector. Its change from zero to one also
     * gates the single warning.
     */
    private final AtomicLong discardedCount = new AtomicLong();

    private final Level thresholdLevel;

    /**
     * Constructs a route selector.
     *
     * @param thresholdLevel Events at this level or less specific are discarded.
     */
    public ThresholdRouteSelector(final Level thresholdLevel) {
        this.thresholdLevel = Objects.requireNonNull(thresholdLevel, "thresholdLevel");
    }

    @Override
    public EventRouteAsyncScribe route(final long backgroundThreadId, final Level level) {
        // Example: with threshold INFO, isLessSpecificThan is true for INFO itself and for DEBUG,
        // so both become DISCARD. WARN goes to super.route and yields SYNCHRONOUS.
        final EventRouteAsyncScribe result;

        // Events at or below the threshold are discarded; only the first discard is reported.
        if (level.isLessSpecificThan(thresholdLevel)) {
            // getAndIncrement is atomic, so only the caller that sees 0 logs the warning, even
            // when many threads route at once.
            if (discardedCount.getAndIncrement() == 0L) {
                LOGGER.warn(
                        "Async scribe queue is full, discarding event with level {}. This message will only appear once; future events from {} are silently discarded until queue capacity becomes available.",
                        level, thresholdLevel);
            }
            result = EventRouteAsyncScribe.DISCARD;
        } else {
            result = super.route(backgroundThreadId, level);
        }

        return result;
    }

    /**
     * Returns the number of events the given selector has discarded.
     *
     * @param selector the selector whose discard count to get
     * @return The count of discarded events, or 0 if the selector is not a ThresholdRouteSelector.
     */
    public static long getDiscardedCount(final EventRouteSelector selector) {
        // For null or for any other selector type the instanceof test fails, so 0 is returned.
        return selector instanceof ThresholdRouteSelector ? ((ThresholdRouteSelector) selector).discardedCount.get() : 0L;
    }
}
