/*
 * Log4j pattern converter for the keys XMDT and xmdt that packs the pressure-test flag, trace id
 * and security-scan flag from the event's context map into one delimited block. format reads the
 * three entries, decides whether to print at all, then appends the present fields in a fixed order
 * separated by single spaces. newInstance returns one shared stateless instance regardless of
 * options.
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
 * 输出请求上下文中的以下数据：
 * (1) 链路跟踪 上下文中的__traceId__，输出 "__traceId__=xxx";
 * (2) 压测识别 上下文中的__ptTest__为true时，输出 "__ptTest__=true";
 * (3) 安全扫描识别 上下文中存在__secScan__时，输出 "__secScan__=true";
 *
 * 有traceId或压测标记时，就按照指定格式输出。如果都没有，就不输出。
 */
@Plugin(name = "XMDTPatternConverter", category = "Converter")
@ConverterKeys({"XMDT", "xmdt"})
public class XMDTPatternConverter extends LogEventPatternConverter {
    protected static final Logger logger = StatusLogger.getLogger();

    private static final XMDTPatternConverter INSTANCE = new XMDTPatternConverter();

    public static XMDTPatternConverter newInstance(String[] options) {
        return INSTANCE;
    }

    private XMDTPatternConverter() {
        super("PtTest", "ptTest");
    }

    /**
     * Constructs an instance of LogEventPatternConverter.
     *
     * @param name  The name of the pattern converter.
     * @param style The CSS style for the generated output.
     */
    protected XMDTPatternConverter(String name, String style) {
        super(name, style);
    }

    /**
     * traceId和压测标记都没有的时候，就不打印值了
     * 如果有数据，就需要打印 。
     * 固定格式：#XMDT#{__ptTest__=true __traceId__=xxxxx __secScan__=true}#XMDT#
     * @param event      The LogEvent.
     * @param toAppendTo The StringBuilder to contain the processed pattern.
     */
    @Override
    public void format(LogEvent event, StringBuilder toAppendTo) {
        if (event instanceof Log4jLogEvent) {
            Map<String, String> mapInfo = ((Log4jLogEvent) event).getContextMap();
            if (mapInfo != null) {
                String traceId = mapInfo.get("__traceId__");
                // Only the exact string "true" sets the test flag, whereas the scan flag depends
                // on the key's presence alone, so __secScan__ mapped to any value, even "false",
                // counts.
                boolean istestData = "true".equals(mapInfo.get("__ptTest__"));
                boolean sectScan = mapInfo.containsKey("__secScan__");
                // The scan flag alone never opens the block: a context holding only __secScan__
                // produces no output.
                if (traceId != null || istestData) {
                    toAppendTo.append("#XMDT#{");
                    // Records whether a field was already written so a space goes only between
                    // fields, never right after the opening brace.
                    boolean hasPreviousData = false;
                    if (istestData) {
                        toAppendTo.append("__ptTest__=true");
                        hasPreviousData = true;
                    }
                    if (traceId != null) {
                        if (hasPreviousData) {
                            toAppendTo.append(" ");
                        }
                        // Example: test flag true, trace id abc and __secScan__ present give
                        // #XMDT#{__ptTest__=true __traceId__=abc __secScan__=true}#XMDT#. An empty
                        // trace id still passes the null check and prints __traceId__= with
                        // nothing after it.
                        toAppendTo.append("__traceId__=").append(traceId);
                        hasPreviousData = true;
                    }
                    if (sectScan) {
                        if (hasPreviousData) {
                            toAppendTo.append(" ");
                        }
                        toAppendTo.append("__secScan__=true");
                    }
                    toAppendTo.append("}#XMDT#");
                }
            }
        }
    }
}
