/*
 * Turns each log event into one text line using a pattern fixed at construction: timestamp and
 * level, the local host name and IP address looked up once through InetAddress, then logger,
 * message and exception. The builder provides defaults and a configuration. The constructor
 * resolves the host, writes it into the pattern as literal text and parses the result into
 * formatters. Each event then runs through those formatters and an optional regex replacement.
 * Header and footer bytes are passed through the configuration's substitutor whenever they are
 * fetched.
 */
package org.apache.logging.log4j.scribe.layout;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.DefaultConfiguration;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginBuilderAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginBuilderFactory;
import org.apache.logging.log4j.core.config.plugins.PluginConfiguration;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.layout.AbstractStringLayout;
import org.apache.logging.log4j.core.pattern.LogEventPatternConverter;
import org.apache.logging.log4j.core.pattern.PatternFormatter;
import org.apache.logging.log4j.core.pattern.PatternParser;
import org.apache.logging.log4j.core.pattern.RegexReplacement;

@Plugin(name = "ScribeLayout", category = "Core", elementType = "layout", printObject = true)
public class ScribeLayout extends AbstractStringLayout {
    public static final String DEFAULT_PATTERN = "%m%n%ex";
    public static final String FULL_PATTERN = "%r [%t] %p %c %x - %m%n%ex";
    public static final String THREAD_PATTERN = "%d [%t] %p %c - %m%n%ex";
    public static final String CONVERTER_NAME = "Converter";

    public static final String DATE_LEVEL_PATTERN = "%d{yyyy-MM-dd HH:mm:ss,SSS} %p";
    public static final String LOGGER_PATTERN = "%c %m%n%ex";

    /**
     * Written only by initHostInfo during construction and read once when the pattern is built.
     */
    private String hostName;

    private String hostAddress;

    @Override
    public String toSerializable(LogEvent event) {
        return formatEvent(event);
    }

    /**
     * Placeholder values replace both fields when the local host cannot be resolved, so the
     * pattern never receives null here.
     */
    private void initHostInfo() {
        try {
            InetAddress addr = InetAddress.getLocalHost();
            hostName = addr.getHostName();
            hostAddress = addr.getHostAddress();
        } catch (UnknownHostException e) {
            hostName = "UnKnow";
            hostAddress = "127.0.0.1";
        }
    }

    /**
     * Optional. When absent, formatEvent returns the formatted text as is.
     */
    private final RegexReplacement replacement;
    private final String pattern;
    private final Configuration configuration;
    private final boolean alwaysWriteExceptions;
    private final boolean noConsoleNoAnsi;
    /**
     * Built once from pattern and reused for every event. The list order is the output order.
     */
    private final List<PatternFormatter> formatters;

    private ScribeLayout(final Configuration config, final RegexReplacement replace, final Charset charset,
            final boolean alwaysWriteExceptions, final boolean noConsoleNoAnsi,
            final String headerPattern, final String footerPattern) {
        // The super call has to come first, so header and footer are encoded by the static toBytes
        // helper before instance state exists.
        super(charset, toBytes(headerPattern, charset), toBytes(footerPattern, charset));
        // The host lookup must precede pattern assembly, or both values would be concatenated as
        // the text null.
        initHostInfo();
        // For host name web01 and address A, the pattern becomes %d{yyyy-MM-dd HH:mm:ss,SSS} %p
        // web01 A %c %m%n%ex, with the host values as fixed text.
        String pattern = new String(DATE_LEVEL_PATTERN + " " + hostName+ " " +  hostAddress +  " " + LOGGER_PATTERN);
        this.replacement = replace;
        this.pattern = pattern;
        this.configuration = config;
        this.alwaysWriteExceptions = alwaysWriteExceptions;
        this.noConsoleNoAnsi = noConsoleNoAnsi;
        // The parser is obtained from the configuration so components using the same key share it.
        PatternParser parser = createPatternParser(config);
        this.formatters = parser.parse(pattern == null ? DEFAULT_PATTERN : pattern,
                this.alwaysWriteExceptions, this.noConsoleNoAnsi);
    }

    /**
     * Null stays null so a missing header or footer remains absent. The platform charset is used
     * when none is given.
     */
    private static byte[] toBytes(final String str, final Charset charset) {
        return str != null ? str
                .getBytes(charset == null ? Charset.defaultCharset() : charset) : null;
    }

    /**
     * Decodes with the layout charset, resolves variable references via the configuration's
     * StrSubstitutor, then re-encodes. Null bytes or a null configuration are returned unchanged.
     */
    private byte[] applySubstitutions(
            final byte... headerFooter)
    {
        if (headerFooter != null && configuration != null) {
            final Charset charset = this.getCharset();
            String str = new String(headerFooter, charset);
            str = configuration.getStrSubstitutor().replace(str);
            return str.getBytes(charset);
        }
        return headerFooter;
    }

    /**
     * Unlike getHeader, substitution is redone on each call, producing a new array when a
     * configuration exists.
     */
    public byte[] getHeaderBytes()
    {
        return applySubstitutions(super.getHeader());
    }

    public byte[] getFooterBytes()
    {
        return applySubstitutions(super.getFooter());
    }


    public String getPattern() {
        return pattern;
    }

    /**
     * Reports unstructured conversion output. The format string includes the host values fixed at
     * construction.
     */
    @Override
    public Map<String, String> getContentFormat() {
        Map<String, String> result = new HashMap<>();
        result.put("structured", "false");
        result.put("formatType", "conversion");
        result.put("format", pattern);
        return result;
    }

    /**
     * Formatters append to a single fresh buffer in list order. The optional replacement then
     * rewrites the whole line, including exception text.
     */
    public String formatEvent(final LogEvent event) {
        StringBuilder sb = new StringBuilder();
        for (PatternFormatter formatter : formatters) {
            formatter.format(event, sb);
        }

        String str = sb.toString();

        if (replacement != null) {
            str = replacement.format(str);
        }

        return str;
    }

    /**
     * A non-null configuration caches the parser under CONVERTER_NAME for reuse. A null
     * configuration gets a new uncached parser on every call.
     */
    public static PatternParser createPatternParser(final Configuration config) {

        PatternParser parser;

        if (config == null) {
            parser = new PatternParser(config, CONVERTER_NAME, LogEventPatternConverter.class);
        } else {
            parser = config.getComponent(CONVERTER_NAME);

            if (parser == null) {
                parser = new PatternParser(config, CONVERTER_NAME, LogEventPatternConverter.class);
                config.addComponent(CONVERTER_NAME, parser);
                // Reading back after the add returns the instance the configuration actually
                // holds.
                parser = config.getComponent(CONVERTER_NAME);
            }
        }

        return parser;
    }

    public String getConversionPattern() {
        return pattern;
    }

    /**
     * Plugin entry point. All attributes pass through the builder, so defaults and the
     * configuration fallback match newBuilder().build().
     */
    @PluginFactory
    public static ScribeLayout createLayout(
            @PluginConfiguration final Configuration config,
            @PluginElement("Replace") final RegexReplacement replace,
            @PluginAttribute(value = "charset", defaultString = "UTF-8") final Charset charset,
            @PluginAttribute(value = "alwaysWriteExceptions", defaultBoolean = true) final boolean alwaysWriteExceptions,
            @PluginAttribute(value = "noConsoleNoAnsi", defaultBoolean = false) final boolean noConsoleNoAnsi,
            @PluginAttribute("header") final String headerPattern,
            @PluginAttribute("footer") final String footerPattern) {
        return newBuilder()
                .setConfiguration(config)
                .setReplacement(replace)
                .setCharset(charset)
                .setAlwaysWriteExceptions(alwaysWriteExceptions)
                .setNoConsoleNoAnsi(noConsoleNoAnsi)
                .setHeader(headerPattern)
                .setFooter(footerPattern)
                .build();
    }


    /**
     * Builder defaults: UTF-8, exceptions always written, no header or footer, and a new
     * DefaultConfiguration.
     */
    public static ScribeLayout createDefaultLayout() {
        return newBuilder().build();
    }


    @PluginBuilderFactory
    public static ScribeLayoutBuilder newBuilder() {
        return new ScribeLayoutBuilder();
    }

    /**
     * Collects plugin attributes ahead of construction, starting from the defaults the factory
     * attributes declare.
     */
    public static class ScribeLayoutBuilder implements org.apache.logging.log4j.core.util.Builder<ScribeLayout> {

        @PluginConfiguration
        private Configuration configuration = null;

        @PluginElement("Replace")
        private RegexReplacement replacement = null;

        @PluginBuilderAttribute
        private Charset charset = Charset.forName("UTF-8");

        @PluginBuilderAttribute
        private boolean alwaysWriteExceptions = true;

        @PluginBuilderAttribute
        private boolean noConsoleNoAnsi = false;

        @PluginBuilderAttribute
        private String header = null;

        @PluginBuilderAttribute
        private String footer = null;

        private ScribeLayoutBuilder() {
        }

        public ScribeLayoutBuilder setConfiguration(final Configuration configuration) {
            this.configuration = configuration;
            return this;
        }

        public ScribeLayoutBuilder setReplacement(final RegexReplacement replacement) {
            this.replacement = replacement;
            return this;
        }

        public ScribeLayoutBuilder setCharset(final Charset charset) {
            this.charset = charset;
            return this;
        }

        public ScribeLayoutBuilder setAlwaysWriteExceptions(final boolean alwaysWriteExceptions) {
            this.alwaysWriteExceptions = alwaysWriteExceptions;
            return this;
        }

        public ScribeLayoutBuilder setNoConsoleNoAnsi(final boolean noConsoleNoAnsi) {
            this.noConsoleNoAnsi = noConsoleNoAnsi;
            return this;
        }

        public ScribeLayoutBuilder setHeader(final String header) {
            this.header = header;
            return this;
        }

        public ScribeLayoutBuilder setFooter(final String footer) {
            this.footer = footer;
            return this;
        }

        @Override
        public ScribeLayout build() {
            // The fallback is assigned to the builder field, so later build calls on the same
            // builder share this DefaultConfiguration.
            if (configuration == null) {
                configuration = new DefaultConfiguration();
            }
            return new ScribeLayout(configuration, replacement, charset, alwaysWriteExceptions, noConsoleNoAnsi, header, footer);
        }
    }
}
