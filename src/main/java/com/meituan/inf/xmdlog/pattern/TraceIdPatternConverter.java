/*
 * Log4j pattern converter for the keys TID and traceId that copies the __traceId__ entry of the
 * event's context map into the log line unchanged. newInstance ignores its options and returns one
 * shared instance, which works because format reads only the event it is given and keeps no state.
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
 * 输出上下文中的traceId
 */
@Plugin(name = "TraceIdPatternConverter", category = "Converter")
@ConverterKeys({"TID", "traceId"})
public class TraceIdPatternConverter extends LogEventPatternConverter {
    protected static final Logger logger = StatusLogger.getLogger();

    private static final TraceIdPatternConverter INSTANCE = new TraceIdPatternConverter();

    public static TraceIdPatternConverter newInstance(String[] options) {
        return INSTANCE;
    }

    private TraceIdPatternConverter() {
        super("TraceId", "traceId");
    }

    /**
     * Constructs an instance of LogEventPatternConverter.
     *
     * @param name  The name of the pattern converter.
     * @param style The CSS style for the generated output.
     */
    protected TraceIdPatternConverter(String name, String style) {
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
        // Events that are not Log4jLogEvent are not read here and produce empty output.
        if (event instanceof Log4jLogEvent) {
            Map<String, String> mapInfo = ((Log4jLogEvent) event).getContextMap();
            if (mapInfo != null) {
                String value = mapInfo.get("__traceId__");
                // A missing or empty trace id appends nothing, so the line gets no placeholder; a
                // value abc123 is appended as abc123, with no prefix or separator.
                if(value!=null && !value.isEmpty()) {
                    toAppendTo.append(value);
                }
            }
        }
    }
}
