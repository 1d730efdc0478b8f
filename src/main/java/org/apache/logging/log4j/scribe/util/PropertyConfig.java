/*
 * Wraps a Log4j Property array in a name-to-value map and offers typed getters with
 * caller-supplied defaults. The time and size getters pass the raw string, or the string default,
 * to ConfigValueParser, so suffixes like "5s" or "10mb" are understood there.
 */
package org.apache.logging.log4j.scribe.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.core.config.Property;

/**
 * Property app config
 */
public class PropertyConfig {

    /**
     * ConcurrentHashMap rejects null keys and values, so a Property with a null name or value
     * makes the constructor throw NullPointerException.
     */
    private Map<String, String> values = new ConcurrentHashMap<String, String>();

    private Property[] properties;


    public PropertyConfig(final Property[] properties) {
        this.properties = properties;
        for (Property property : properties) {
            // With duplicate names the later Property overwrites the earlier one.
            values.put(property.getName(), property.getValue());
        }
    }

    public int getInt(final String key, final int defaultValue) {
        // The default applies only when the key is absent; a present but non-numeric value throws
        // NumberFormatException from the parse.
        return values.containsKey(key) ? Integer.parseInt(values.get(key)) : defaultValue;
    }

    public double getDouble(final String key, final double defaultValue) {
        return values.containsKey(key) ? Double.parseDouble(values.get(key)) : defaultValue;
    }

    public String getString(final String key, final String defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }


    public boolean getBoolean(final String key, final boolean defaultValue) {
        // A present value other than "true" in any case yields false, not the default.
        return values.containsKey(key) ? Boolean.parseBoolean(values.get(key)) : defaultValue;
    }

    /**
     * 获取 指定默认秒数
     */
    public long getTimeSec(final String key, final String defaultValue) {
        // The default is a string parsed the same way as a configured value; a null default with a
        // missing key throws NullPointerException inside the parser.
        return ConfigValueParser.parseTimeSec(getString(key, defaultValue));
    }


    /**
     * 获取 指定默认毫秒数
     */
    public long getTimeMs(final String key, final String defaultValue) {
        return ConfigValueParser.parseTimeMs(getString(key, defaultValue));
    }

    /**
     * 获取配置字节数
     */
    public long getSizeBytes(final String key, final String defaultValue) {
        return ConfigValueParser.parseSizeBytes(getString(key, defaultValue));
    }

    public long getSizeMiB(final String key, final String defaultValue) {
        return ConfigValueParser.parseSizeMiB(getString(key, defaultValue));
    }

    public long getSizeKiB(final String key, final String defaultValue) {
        return ConfigValueParser.parseSizeKiB(getString(key, defaultValue));
    }

    public long getSizeGiB(final String key, final String defaultValue) {
        return ConfigValueParser.parseSizeGiB(getString(key, defaultValue));
    }

}
