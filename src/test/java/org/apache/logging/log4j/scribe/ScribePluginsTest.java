/*
 * Boots log4j2 once for the whole class from log4j2-scribe-test.xml against a local
 * ScribeCollector, then checks what reaches the collector under each category and what the
 * configured layouts print. The collector and logger context are static and shared by every test.
 * For that reason each test that ships lines uses its own category, and each one clears any
 * thread-context keys it sets. Other tests call the route selectors, the time and size parser and
 * the metrics recorder directly, with no configuration involved. The event helper builds a fixed
 * ERROR event for the layout and appender calls.
 */
package org.apache.logging.log4j.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meituan.inf.xmdlog.XmdLogEnv;
import com.meituan.scribe.collector.ScribeCollector;
import com.meituan.scribe.thrift.LogEntry;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.impl.ContextDataFactory;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.apache.logging.log4j.message.SimpleMessage;
import org.apache.logging.log4j.scribe.appender.MetricsRecorder;
import org.apache.logging.log4j.scribe.appender.ScribeAppender;
import org.apache.logging.log4j.scribe.async.EventRouteAsyncScribe;
import org.apache.logging.log4j.scribe.async.EventRouteSelector;
import org.apache.logging.log4j.scribe.async.EventRouteSelectorFactory;
import org.apache.logging.log4j.scribe.async.ThresholdRouteSelector;
import org.apache.logging.log4j.scribe.util.ConfigValueParser;
import org.apache.logging.log4j.util.StringMap;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Scribe plug-ins loaded by log4j2 from log4j2-scribe-test.xml, shipping to the collector stand-in; stopping the
 * sync appender sends the lines it still holds; the metrics cap keeps counting the categories it has.
 */
public class ScribePluginsTest {

    /**
     * Started in startCollectorAndLogging and stopped in stop; tests read the entries it received,
     * one category at a time.
     */
    private static ScribeCollector collector;
    private static LoggerContext context;

    @BeforeClass
    public static void startCollectorAndLogging() throws Exception {
        collector = new ScribeCollector(false);
        // The port that start reports is published as scribe.port before the configuration loads,
        // and the stop test reads it back from there.
        System.setProperty("scribe.port", String.valueOf(collector.start(0)));
        context = Configurator.initialize("scribe-test", "log4j2-scribe-test.xml");
    }

    @AfterClass
    public static void stop() {
        // The logging context is shut down before the collector, so appenders that send on stop
        // still find it listening.
        Configurator.shutdown(context);
        collector.stop();
    }

    @Test
    public void syncAppenderShipsLinesToTheCollector() throws Exception {
        Logger logger = context.getLogger("sync");
        logger.info("sync line one");
        logger.warn("sync line two");
        // Entries are checked by index, so line one must arrive before line two.
        List<LogEntry> entries = collector.awaitEntries("sync_category", 2, 10000);
        assertEquals(2, entries.size());
        assertTrue(entries.get(0).message.contains("[INFO]") && entries.get(0).message.contains("sync line one"));
        assertTrue(entries.get(1).message.contains("[WARN]") && entries.get(1).message.contains("sync line two"));
    }

    @Test
    public void asyncAppenderShipsLinesWithTraceAndHostTags() throws Exception {
        Logger logger = context.getLogger("async");
        ThreadContext.put("__traceId__", "trace-42");
        try {
            logger.info("async line");
        } finally {
            // Cleared in finally so the trace id cannot leak into later events on this thread,
            // including the DEBUG call below.
            ThreadContext.clearMap();
        }
        // The assertion of exactly one entry below expects this DEBUG line to be filtered out.
        logger.debug("below the logger level");
        List<LogEntry> entries = collector.awaitEntries("async_category", 1, 10000);
        assertEquals(1, entries.size());
        String message = entries.get(0).message;
        assertTrue(message, message.contains(XmdLogEnv.getHostName2()));
        // The trailing space expects the trace id as the first of several tags inside the block.
        assertTrue(message, message.contains("#XMDT#{__traceId__=trace-42 "));
        assertTrue(message, message.contains("_mt_client_cell_=unconfigured"));
        assertTrue(message, message.contains("async line"));
    }

    @Test
    public void contextMapChoosesTheCategory() throws Exception {
        // With scribeCategory in the thread context, the line goes to order_category instead of
        // async_category, where the same logger sent it in the test above.
        ThreadContext.put("scribeCategory", "order_category");
        try {
            context.getLogger("async").info("routed line");
        } finally {
            ThreadContext.clearMap();
        }
        assertEquals(1, collector.awaitEntries("order_category", 1, 10000).size());
    }

    @Test
    public void convertersPrintPressureTestTraceAndScanFlags() {
        Layout<?> layout = context.getConfiguration().getAppender("trace").getLayout();
        // Worked example: __secScan__=x still prints as true, and __ptTest__=true becomes the
        // PT_TEST prefix ahead of the trace id.
        assertEquals("PT_TEST|t1|#XMDT#{__ptTest__=true __traceId__=t1 __secScan__=true}#XMDT#",
                layout.toSerializable(event("__ptTest__", "true", "__traceId__", "t1", "__secScan__", "x")));
        // With only the scan flag set, all three fields print empty: no prefix, no trace id and no
        // tag block.
        assertEquals("||", layout.toSerializable(event("__secScan__", "x")));
    }

    @Test
    public void hostLayoutPrintsHostAndAddress() {
        Layout<?> layout = context.getConfiguration().getAppender("host").getLayout();
        String line = (String) layout.toSerializable(event());
        // event() carries no context data, so the line holds only the ERROR level, the host name,
        // the logger name and the message.
        assertTrue(line, line.contains(" ERROR " + XmdLogEnv.getHostName2() + " "));
        assertTrue(line, line.endsWith("test.logger hello" + System.lineSeparator()));
    }

    @Test
    public void thresholdSelectorDropsEventsAtOrBelowItsLevel() {
        EventRouteSelector selector = new ThresholdRouteSelector(Level.INFO);
        // Levels at or below the threshold are discarded: DEBUG and INFO go to DISCARD and WARN
        // goes SYNCHRONOUS, so the discard count reads 2.
        assertEquals(EventRouteAsyncScribe.DISCARD, selector.route(1, Level.DEBUG));
        assertEquals(EventRouteAsyncScribe.DISCARD, selector.route(1, Level.INFO));
        assertEquals(EventRouteAsyncScribe.SYNCHRONOUS, selector.route(1, Level.WARN));
        assertEquals(2, ThresholdRouteSelector.getDiscardedCount(selector));

        System.setProperty(EventRouteSelectorFactory.SELECTOR_PROPERTY, "Discard");
        System.setProperty(EventRouteSelectorFactory.THRESHOLD_PROPERTY, "WARN");
        try {
            // The factory reads both system properties when create is called; Discard with WARN
            // raises the cut-off, so WARN is dropped and ERROR passes.
            EventRouteSelector configured = EventRouteSelectorFactory.create();
            assertEquals(EventRouteAsyncScribe.DISCARD, configured.route(1, Level.WARN));
            assertEquals(EventRouteAsyncScribe.SYNCHRONOUS, configured.route(1, Level.ERROR));
        } finally {
            System.clearProperty(EventRouteSelectorFactory.SELECTOR_PROPERTY);
            System.clearProperty(EventRouteSelectorFactory.THRESHOLD_PROPERTY);
        }
        // With both properties cleared, the factory returns a selector of another type.
        assertFalse(EventRouteSelectorFactory.create() instanceof ThresholdRouteSelector);
    }

    @Test
    public void timeSettingsCarryTheirUnits() {
        assertEquals(50, ConfigValueParser.parseTimeMs("50ms"));
        assertEquals(3000, ConfigValueParser.parseTimeMs("3s"));
        // 2min is 120 in seconds, and a bare 7 is taken as seconds.
        assertEquals(120, ConfigValueParser.parseTimeSec("2min"));
        assertEquals(7, ConfigValueParser.parseTimeSec("7"));
        // Text with no number parses to 0 rather than throwing.
        assertEquals(0, ConfigValueParser.parseTimeMs("soon"));
        // The k suffix multiplies by 1024, so 2k is 2048 bytes.
        assertEquals(2048, ConfigValueParser.parseSizeBytes("2k"));
    }

    @Test
    public void stoppingTheSyncAppenderSendsTheLinesStillHeld() throws Exception {
        ScribeAppender appender = ScribeAppender.createAppender("stopped", new Property[]{
                Property.createProperty("scribeHost", "127.0.0.1"),
                Property.createProperty("scribePort", System.getProperty("scribe.port")),
                Property.createProperty("scribeCategory", "stop_category"),
                Property.createProperty("flushTimeout", "600000")}, PatternLayout.createDefaultLayout(), null);
        // let the first scheduled flush pass before the line is held
        TimeUnit.MILLISECONDS.sleep(500);
        appender.append(event());
        // the call log4j makes on every appender when a configuration stops
        appender.stop(0, TimeUnit.MILLISECONDS);
        // flushTimeout is set far beyond this 3000 wait, so the line is expected from the send
        // that stop makes, not from a timed flush.
        assertEquals(1, collector.awaitEntries("stop_category", 1, 3000).size());
    }

    @Test
    public void metricsKeepCountingKnownCategoriesOnceTheCapIsReached() {
        // With a cap of 2 categories, a and b take the slots and c is not recorded.
        MetricsRecorder recorder = new MetricsRecorder(2);
        recorder.count("a");
        recorder.count("b");
        recorder.count("c");
        // addCount still adds to a category already held at the cap: a is 1 + 5 = 6.
        recorder.addCount("a", 5);
        assertEquals(2, recorder.getCounts().size());
        assertEquals(Long.valueOf(6), recorder.getCounts().get("a"));
    }

    /**
     * Arguments alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException at
     * the last key; inside this method the parameter hides the static context field.
     */
    private static LogEvent event(String... context) {
        StringMap data = ContextDataFactory.createContextData();
        for (int i = 0; i < context.length; i += 2) {
            data.putValue(context[i], context[i + 1]);
        }
        // Every event is ERROR from test.logger with message hello; only the context data varies.
        return Log4jLogEvent.newBuilder().setLoggerName("test.logger").setLevel(Level.ERROR)
                .setMessage(new SimpleMessage("hello")).setContextData(data).build();
    }
}
