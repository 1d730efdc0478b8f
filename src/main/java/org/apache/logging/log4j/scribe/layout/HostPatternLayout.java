/*
 * Formats each log event as one text line from a pattern fixed at construction: timestamp and
 * level, the local host name and IP address captured once from InetAddress, then logger, message
 * and exception. The builder fills in defaults and a configuration. The constructor resolves the
 * host info, embeds it as literal text in the pattern and parses that into formatters. formatEvent
 * runs those formatters per event and applies an optional regex replacement. Header and footer
 * bytes pass through the configuration's variable substitutor each time they are requested.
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

@Plugin(name = "DwLayout", category = "Core", elementType = "layout", printObject = true)
public class HostPatternLayout extends AbstractStringLayout {
    public static final String DEFAULT_PATTERN = "%m%n%ex";
    public static final String FULL_PATTERN = "%r [%t] %p %c %x - %m%n%ex";
    public static final String THREAD_PATTERN = "%d [%t] %p %c - %m%n%ex";
    public static final String CONVERTER_NAME = "Converter";

    public static final String DATE_LEVEL_PATTERN = "%d{yyyy-MM-dd HH:mm:ss,SSS} %p";
    public static final String LOGGER_PATTERN = "%c %m%n%ex";

    /**
     * Set only by initHostInfo during construction and read once to build the pattern.
     */
    private String hostName;

    private String hostAddress;

    @Override
    public String toSerializable(LogEvent event) {
        return formatEvent(event);
    }

    /**
     * Uses fixed placeholder values when the local host cannot be resolved, so the pattern never
     * gets null here.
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
     * Optional. When null, formatEvent returns the formatted text unchanged.
     */
    private final RegexReplacement replacement;
    private final String pattern;
    private final Configuration configuration;
    private final boolean alwaysWriteExceptions;
    private final boolean noConsoleNoAnsi;
    /**
     * Parsed once from pattern and reused for every event. The list order is the output order.
     */
    private final List<PatternFormatter> formatters;

    private HostPatternLayout(final Configuration config, final RegexReplacement replace, final Charset charset,
            final boolean alwaysWriteExceptions, final boolean noConsoleNoAnsi,
            final String headerPattern, final String footerPattern) {
        // The super call must come first, so header and footer are encoded by the static toBytes
        // helper before any instance state exists.
        super(charset, toBytes(headerPattern, charset), toBytes(footerPattern, charset));
        // The host lookup must happen before the pattern is assembled, otherwise both values would
        // be concatenated as the text null.
        initHostInfo();
        // Host values become literal pattern text. For host name web01 and address A the result is
        // %d{yyyy-MM-dd HH:mm:ss,SSS} %p web01 A %c %m%n%ex.
        String pattern = new String(DATE_LEVEL_PATTERN + " " + hostName+ " " +  hostAddress +  " " + LOGGER_PATTERN);
        this.replacement = replace;
        this.pattern = pattern;
        this.configuration = config;
        this.alwaysWriteExceptions = alwaysWriteExceptions;
        this.noConsoleNoAnsi = noConsoleNoAnsi;
        // The parser is taken from the configuration, so components asking for the same key share
        // it.
        PatternParser parser = createPatternParser(config);
        this.formatters = parser.parse(pattern == null ? DEFAULT_PATTERN : pattern,
                this.alwaysWriteExceptions, this.noConsoleNoAnsi);
    }

    /**
     * Keeps null as null so a missing header or footer stays absent. Uses the platform charset
     * when none is given.
     */
    private static byte[] toBytes(final String str, final Charset charset) {
        return str != null ? str
                .getBytes(charset == null ? Charset.defaultCharset() : charset) : null;
    }

    /**
     * Decodes with the layout charset, lets the configuration's StrSubstitutor resolve variable
     * references, then re-encodes. Null bytes or a null configuration return the input unchanged.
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
     * Unlike getHeader, substitution is applied on every call, so each call builds a new array
     * when a configuration is present.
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
     * Describes the output as unstructured conversion text. The reported format already contains
     * the host values fixed at construction.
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
     * Every formatter appends to one fresh buffer in list order. The replacement, if any, then
     * runs over the whole finished line, including exception text.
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
     * With a configuration, the parser is cached under CONVERTER_NAME and reused. With null, a new
     * uncached parser is built on every call.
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
                // Reads the parser back after adding it, so the caller gets the instance the
                // configuration actually holds.
                parser = config.getComponent(CONVERTER_NAME);
            }
        }

        return parser;
    }

    public String getConversionPattern() {
        return pattern;
    }

    /**
     * Plugin entry point. Every attribute goes through the builder, so defaults and the
     * configuration fallback match newBuilder().build().
     */
    @PluginFactory
    public static HostPatternLayout createLayout(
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
     * Uses the builder defaults: UTF-8, exceptions always written, no header or footer, and a new
     * DefaultConfiguration.
     */
    public static HostPatternLayout createDefaultLayout() {
        return newBuilder().build();
    }


    @PluginBuilderFactory
    public static HostPatternLayoutBuilder newBuilder() {
        return new HostPatternLayoutBuilder();
    }

    /**
     * Collects plugin attributes before construction. Fields start at the same defaults the
     * factory attributes declare.
     */
    public static class HostPatternLayoutBuilder implements org.apache.logging.log4j.core.util.Builder<HostPatternLayout> {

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

        private HostPatternLayoutBuilder() {
        }

        public HostPatternLayoutBuilder setConfiguration(final Configuration configuration) {
            this.configuration = configuration;
            return this;
        }

        public HostPatternLayoutBuilder setReplacement(final RegexReplacement replacement) {
            this.replacement = replacement;
            return this;
        }

        public HostPatternLayoutBuilder setCharset(final Charset charset) {
            this.charset = charset;
            return this;
        }

        public HostPatternLayoutBuilder setAlwaysWriteExceptions(final boolean alwaysWriteExceptions) {
            this.alwaysWriteExceptions = alwaysWriteExceptions;
            return this;
        }

        public HostPatternLayoutBuilder setNoConsoleNoAnsi(final boolean noConsoleNoAnsi) {
            this.noConsoleNoAnsi = noConsoleNoAnsi;
            return this;
        }

        public HostPatternLayoutBuilder setHeader(final String header) {
            this.header = header;
            return this;
        }

        public HostPatternLayoutBuilder setFooter(final String footer) {
            this.footer = footer;
            return this;
        }

        @Override
        public HostPatternLayout build() {
            // The fallback is stored in the builder, so later build calls on the same builder
            // share this DefaultConfiguration.
            if (configuration == null) {
                configuration = new DefaultConfiguration();
            }
            return new HostPatternLayout(configuration, replacement, charset, alwaysWriteExceptions, noConsoleNoAnsi, header, footer);
        }
    }
}
