/*
 * Picks the Scribe category of an event: the event's context map may name one under
 * "scribeCategory"; otherwise the appender's configured category is used.
 */
package org.apache.logging.log4j.scribe.util;

import java.util.Map;

public class ContextMapUtil {

    public static final String CATEGORY_KEY = "scribeCategory";

    public static String resolveTag(Map<String, String> contextMap, String defaultCategory) {
        if (contextMap != null) {
            String category = contextMap.get(CATEGORY_KEY);
            if (category != null && !category.trim().isEmpty()) {
                return category.trim();
            }
        }
        return defaultCategory;
    }
}
