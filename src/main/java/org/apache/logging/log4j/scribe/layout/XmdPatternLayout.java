/*
 * Formats each log event as one text line from a pattern fixed at construction: timestamp with
 * dot-separated milliseconds, two values read once from XmdLogEnv, bracketed level, thread,
 * logger, the %XMDT conversion, message and exception. The builder supplies defaults and a
 * configuration. The constructor fetches the XmdLogEnv values, embeds them as literal text and
 * parses the pattern into formatters. formatEvent runs those formatters per event and applies an
 * optional regex replacement. Header and footer bytes go through the configuration's variable
 * substitutor on each request.
 */
package org.apache.logging.log4j.scribe.layout;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.meituan.inf.xmdlog.XmdLogEnv;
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

@Plugin(name = "LcLayout", category = "Core", elementType = "layout", printObject = true)
public class XmdPatternLayout extends AbstractStringLayout {
    public static final String DEFAULT_PATTERN = "%m%n%ex";
    public static final String FULL_PATTERN = "%r [%t] %p %c %x - %m%n%ex";
    public static final String THREAD_PATTERN = "%d [%t] %p %c - %m%n%ex";
    public static final String CONVERTER_NAME = "Converter";

    public static final String DATE_PATTERN = "%d{yyyy-MM-dd HH:mm:ss.SSS}";
    public static final String XMDT_PATTERN = "[%p] %t %c %XMDT %m%n%ex";


    /**
     * Filled from XmdLogEnv.getHostName2 during construction and used only to build the pattern.
     */
    private String hostName;

    private String hostAddress;

    @Override
    public String toSerializable(LogEvent event) {
        return formatEvent(event);
    }

    /**
     * Runs only from the constructor. The returned value is placed verbatim into the pattern.
     */
    private void initHostName() {
        hostName = XmdLogEnv.getHostName2();
    }

    /**
     * The hostAddress field receives XmdLogEnv.getAppName(), which becomes the second literal
     * token of the pattern.
     */
    private void initHostAddress() {
        hostAddress = XmdLogEnv.getAppName();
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

    private XmdPatternLayout(final Configuration config, final RegexReplacement replace, final Charset charset,
            final boolean alwaysWriteExceptions, final boolean noConsoleNoAnsi,
            final String headerPattern, final String footerPattern) {
        // The super call must come first, so header and footer are encoded by the static toBytes
        // helper before instance fields exist.
        super(charset, toBytes(headerPattern, charset), toBytes(footerPattern, charset));
        // Both XmdLogEnv values must be read before the pattern is assembled, otherwise they would
        // appear as the text null.
        initHostName();
        initHostAddress();
        // For host value h and app value app, the result is %d{yyyy-MM-dd HH:mm:ss.SSS} h app [%p]
        // %t %c %XMDT %m%n%ex. The %XMDT token must be resolvable by the parser.
        String pattern = new String(DATE_PATTERN + " " + hostName+ " " +  hostAddress + " " + XMDT_PATTERN);
        this.replacement = replace;
        this.pattern = pattern;
        this.configuration = config;
        this.alwaysWriteExceptions = alwaysWriteExceptions;
        this.noConsoleNoAnsi = noConsoleNoAnsi;
        // The parser comes from the configuration, so it is shared with other components using the
        // same key.
        PatternParser parser = createPatternParser(config);
        this.formatters = parser.parse(pattern == null ? DEFAULT_PATTERN : pattern,
                this.alwaysWriteExceptions, this.noConsoleNoAnsi);
    }

    /**
     * Keeps null as null so an absent header or footer stays absent. Falls back to the platform
     * charset when none is given.
     */
    private static byte[] toBytes(final String str, final Charset charset) {
        return str != null ? str
                .getBytes(charset == null ? Charset.defaultCharset() : charset) : null;
    }

    /**
     * Decodes with the layout charset, resolves variable references through the configuration's
     * StrSubstitutor, then re-encodes. Null bytes or a null configuration pass through unchanged.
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
     * Unlike getHeader, substitution happens on every call, producing a new array whenever a
     * configuration is present.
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
     * Reports unstructured conversion output. The format string already holds the XmdLogEnv values
     * fixed at construction.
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
     * Formatters append in list order to one fresh buffer. The optional replacement then rewrites
     * the complete line, including exception text.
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
     * With a configuration, the parser is cached under CONVERTER_NAME and reused across layouts.
     * With null, a fresh uncached parser is created per call.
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
                // Reads back after adding, so the returned parser is the one the configuration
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
     * Plugin entry point. Passing every attribute through the builder keeps its defaults and
     * configuration fallback identical to newBuilder().build().
     */
    @PluginFactory
    public static XmdPatternLayout createLayout(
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
     * Builder defaults only: UTF-8, exceptions always written, no header or footer, new
     * DefaultConfiguration.
     */
    public static XmdPatternLayout createDefaultLayout() {
        return newBuilder().build();
    }


    @PluginBuilderFactory
    public static XmdPatternLayoutBuilder newBuilder() {
        return new XmdPatternLayoutBuilder();
    }

    /**
     * Gathers plugin attributes before construction, starting from the same defaults the factory
     * attributes declare.
     */
    public static class XmdPatternLayoutBuilder implements org.apache.logging.log4j.core.util.Builder<XmdPatternLayout> {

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

        private XmdPatternLayoutBuilder() {
        }

        public XmdPatternLayoutBuilder setConfiguration(final Configuration configuration) {
            this.configuration = configuration;
            return this;
        }

        public XmdPatternLayoutBuilder setReplacement(final RegexReplacement replacement) {
            this.replacement = replacement;
            return this;
        }

        public XmdPatternLayoutBuilder setCharset(final Charset charset) {
            this.charset = charset;
            return this;
        }

        public XmdPatternLayoutBuilder setAlwaysWriteExceptions(final boolean alwaysWriteExceptions) {
            this.alwaysWriteExceptions = alwaysWriteExceptions;
            return this;
        }

        public XmdPatternLayoutBuilder setNoConsoleNoAnsi(final boolean noConsoleNoAnsi) {
            this.noConsoleNoAnsi = noConsoleNoAnsi;
            return this;
        }

        public XmdPatternLayoutBuilder setHeader(final String header) {
            this.header = header;
            return this;
        }

        public XmdPatternLayoutBuilder setFooter(final String footer) {
            this.footer = footer;
            return this;
        }

        @Override
        public XmdPatternLayout build() {
            // The fallback is kept in the builder, so repeated build calls on one builder reuse
            // the same DefaultConfiguration.
            if (configuration == null) {
                configuration = new DefaultConfiguration();
            }
            return new XmdPatternLayout(configuration, replacement, charset, alwaysWriteExceptions, noConsoleNoAnsi, header, footer);
        }
    }
}
