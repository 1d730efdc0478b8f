/*
 * Hands out one logger per name, first shortening names longer than 23 characters, and caches
 * loggers in a concurrent map keyed by the shortened name. Names that shorten to the same text
 * share one logger, and subclasses supply the loggers through createLogger.
 */
package com.sankuai.print.log.impl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory;

abstract class AbstractLoggerRegistry implements LoggerFactory {
    private static final String NULL_NAME = "null";
    private static final int MAX_NAME_LENGTH = 23;

    private final ConcurrentMap<String, Logger2> loggers = new ConcurrentHashMap<>();

    abstract Logger2 createLogger(String name);

    @Override
    public Logger2 getLogger(String name) {
        name = shortenName(name);
        Logger2 logger = loggers.get(name);
        if (logger == null) {
            final Logger2 newLogger = createLogger(name);
            // If another thread stored a logger first, putIfAbsent returns that one and newLogger
            // is discarded, so every caller for a name gets the same instance.
            logger = loggers.putIfAbsent(name, newLogger);
            if (logger == null) {
                logger = newLogger;
            }
        }
        return logger;
    }

    private static String shortenName(String loggerName) {
        // A null name becomes "null" and so shares the logger of that literal name.
        if (loggerName == null) {
            loggerName = NULL_NAME;
            return loggerName;
        }
        final int nameLength = loggerName.length();
        if (nameLength <= MAX_NAME_LENGTH) {
            return loggerName;
        }
        final StringBuilder buf = new StringBuilder(26);
        int start = 0;
        int lastSegmentLength = 0;
        // Each segment before a dot shrinks to its first letter plus '*' (a one-letter segment
        // stays bare), e.g. "com.example.pkg.MyLogger" (24 chars) becomes "c*.e*.p*.MyLogger".
        while (true) {
            final int nextPos = loggerName.indexOf('.', start);
            if (nextPos == -1) {
                // lastSegmentLength is the prefix length built in buf and is 0 only for a dotless
                // name; if the prefix plus last segment exceed 23, as in
                // "com.sankuai.print.log.impl.LogcatLogger" (15 + 12 = 27), only the last segment
                // "LogcatLogger" is kept.
                if (lastSegmentLength != 0
                        && nameLength - start + lastSegmentLength <= MAX_NAME_LENGTH) {
                    buf.append(loggerName, start, nameLength);
                    loggerName = buf.toString();
                    return loggerName;
                }
                loggerName = abbreviateLastSegment(loggerName);
                return loggerName;
            }
            buf.append(loggerName.charAt(start));
            if (nextPos - start > 1) {
                buf.append('*');
            }
            buf.append('.');
            start = nextPos + 1;
            lastSegmentLength = buf.length();
            if (lastSegmentLength > MAX_NAME_LENGTH) {
                loggerName = abbreviateLastSegment(loggerName);
                return loggerName;
            }
        }
    }

    private static String abbreviateLastSegment(final String str) {
        final int nameLength = str.length();
        final int lastDot = str.lastIndexOf('.');
        // A last segment longer than 23, or a dotless name, keeps its final 22 characters behind
        // '*', giving exactly 23.
        if (lastDot == -1
                || nameLength - (lastDot + 1) > MAX_NAME_LENGTH) {
            return '*' + str.substring(nameLength - MAX_NAME_LENGTH + 1);
        }
        return str.substring(lastDot + 1);

    }
}
