/*
 * Log4j pattern converter for the keys PT and ptTest that writes PT_TEST when the event's context
 * map holds __ptTest__ with the exact value "true", and writes nothing otherwise. Log4j obtains it
 * through newInstance, which ignores the options and returns one shared instance; sharing works
 * because format keeps no state between calls.
 */
package com.meituan.inf.xmdlog.pattern;

import java.util.Map;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.core.pattern.ConverterKeys;
import org.apache.logging.log4j.core.pattern.LogEventPatternConverter;
import org.apache.logging.log4j.status.StatusLogger;

/**
 * 上下文中__ptTest__为true时，在日志中输出PT_TEST标记，用于区分压测请求。
 */
@Plugin(name = "PtTestPatternConverter", category = "Converter")
@ConverterKeys({"PT", "ptTest"})
public class PtTestPatternConverter extends LogEventPatternConverter {
    protected static final Logger logger = StatusLogger.getLogger();

    private static final PtTestPatternConverter INSTANCE = new PtTestPatternConverter();

    public static PtTestPatternConverter newInstance(String[] options) {
        return INSTANCE;
    }

    private PtTestPatternConverter() {
        super("PtTest", "traceId");
    }

    /**
     * Constructs an instance of LogEventPatternConverter.
     *
     * @param name  The name of the pattern converter.
     * @param style The CSS style for the generated output.
     */
    protected PtTestPatternConverter(String name, String style) {
        super(name, style);
    }

    /**
     * Formats the event.
     *
     * @param event      The LogEvent.
     * @param toAppendTo The StringBuilder to contain the processed pattern.
     */
    @Override
    public void format(LogEvent event, StringBuilder toAppendTo) {
        // Only a Log4jLogEvent is read through getContextMap here, so any other LogEvent
        // implementation leaves the output untouched.
        if (event instanceof Log4jLogEvent) {
            Map<String, String> mapInfo = ((Log4jLogEvent) event).getContextMap();
            if (mapInfo != null) {
                String value = mapInfo.get("__ptTest__");
                // The comparison is exact and case-sensitive: "true" prints the marker, while
                // "TRUE", "yes" or a missing key print nothing.
                if (value != null && value.equals("true")) {
                    toAppendTo.append("PT_TEST");
                }
            }
        }
    }
}
