/*
 * Caches one logger per shortened name in a concurrent map and creates it through the subclass's
 * createLogger on first request. Names longer than 23 characters are abbreviated before lookup, so
 * two long names that abbreviate alike share one logger.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.ILoggerFactory;
import com.sankuai.print.log.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AbstractLoggerFactory implements ILoggerFactory {

    private static final int MAX_NAME_LENGTH = 23;
    private static final String NULL_NAME = "null";
    private final ConcurrentMap<String, Logger> loggerMap = new ConcurrentHashMap<String, Logger>();

    AbstractLoggerFactory() {
    }

    /**
     * Return an appropriate {@link Logger} instance by name.
     */
    @Override
    public Logger getLogger(String name) {
        name = shortenName(name);

        Logger logger = loggerMap.get(name);
        if (logger != null) {
            return logger;
        } else {
            return createAndPutLogger(name);
        }
    }

    private Logger createAndPutLogger(String name) {
        Logger newInstance = createLogger(name);
        // putIfAbsent settles races: if another thread stored a logger first, that one is returned
        // and this new instance is dropped.
        Logger oldInstance = loggerMap.putIfAbsent(name, newInstance);
        return oldInstance == null ? newInstance : oldInstance;
    }


    abstract Logger createLogger(String name);

    /**
     * Shorten the name to at most {@link #MAX_NAME_LENGTH} characters.
     */
    private static String shortenName(String className) {
        if (className == null) {
            return NULL_NAME;
        }
        final int length = className.length();
        if (length <= MAX_NAME_LENGTH) {
            return className;
        }

        // Each package segment is cut to its first letter, followed by '*' when the segment had
        // more than one character. com.example.service.OrderHandler (32 chars) becomes
        // c*.e*.s*.OrderHandler (21 chars), and a one-letter segment such as a. stays a.
        StringBuilder sb = new StringBuilder(26);
        int lastSeparatorIndex = 0;
        int startAt = 0;

        while (true) {
            int nextSeparatorIndex = className.indexOf('.', startAt);
            if (nextSeparatorIndex == -1) {
                break;
            }
            // first character of the current segment
            sb.append(className.charAt(startAt));

            lastSeparatorIndex = startAt;
            startAt = nextSeparatorIndex + 1;

            // add the separator
            if (nextSeparatorIndex - lastSeparatorIndex > 1) {
                sb.append('*');
            }
            sb.append('.');

            if (sb.length() > MAX_NAME_LENGTH) {
                return abbreviateTail(className);
            }
        }

        // A name with no dot at all is cut from the tail instead.
        if (sb.length() == 0) {
            return abbreviateTail(className);
        }

        // If the abbreviated prefix plus the last segment still exceeds 23 characters, the tail
        // form is used.
        if (sb.length() + (length - startAt) > MAX_NAME_LENGTH) {
            return abbreviateTail(className);
        }

        sb.append(className, startAt, length);

        return sb.toString();
    }

    /**
     * Keeps the part after the last dot when it fits in 23 characters. Otherwise it returns '*'
     * plus the last 22 characters, exactly 23 in all.
     */
    private static String abbreviateTail(String className) {
        int length = className.length();
        int tailIndex = className.lastIndexOf('.');
        if (tailIndex != -1 && ((length - tailIndex - 1) <= (MAX_NAME_LENGTH))) {
            return className.substring(tailIndex + 1);
        } else {
            return '*' + className.substring(length - (MAX_NAME_LENGTH) + 1);
        }
    }
}
