/*
 * Settings the file logger reads for each write: the target directory, how many days of rotated
 * logs to keep and the file size that triggers rotation. It also holds an optional per-process
 * file-name suffix, a message transformer, the compression mode and an event listener. Instances
 * come from LogConfigBuilder, which fills defaults for unset values. The setters stay public, so
 * the logger can fill in a default directory later.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.LogListener;
import com.sankuai.print.log.MessageTransformer;

public class LogConfig {
    private String logDir;
    /**
     * In days; a day directory further than this from the last sweep is deleted.
     */
    private int keepDays;
    /**
     * In bytes; compared with File.length() before each write.
     */
    private int maxFileSize;
    private boolean processSuffixEnabled; //默认false
    private String processSuffix; //进程后缀,默认空
    /**
     * Applied to each formatted file line only while processSuffixEnabled is true.
     */
    private MessageTransformer filter;
    private Compressor.CompressionMode compressionMode;
    /**
     * Receives each event writeEvent handles, with the raw message, before any filter runs.
     */
    private LogListener listener;

    private LogConfig(LogConfigBuilder builder) {
        setLogDir(builder.logDir);
        setKeepDays(builder.keepDays);
        setMaxFileSize(builder.maxFileSize);
        setFilter(builder.filter);
        setProcessSuffixEnabled(builder.processSuffixEnabled);
        setListener(builder.listener);
        setCompressionMode(builder.compressionMode);
        setProcessSuffix(builder.processSuffix);
    }

    private LogConfig() {
    }

    public LogListener getListener() {
        return listener;
    }

    public void setListener(LogListener listener) {
        this.listener = listener;
    }

    public String getLogDir() {
        return logDir;
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    public int getKeepDays() {
        return keepDays;
    }

    public void setKeepDays(int keepDays) {
        this.keepDays = keepDays;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public boolean isProcessSuffixEnabled() {
        return processSuffixEnabled;
    }

    public void setProcessSuffixEnabled(boolean processSuffixEnabled) {
        this.processSuffixEnabled = processSuffixEnabled;
    }

    public Compressor.CompressionMode getCompressionMode() {
        return compressionMode;
    }

    public void setCompressionMode(Compressor.CompressionMode compressionMode) {
        this.compressionMode = compressionMode;
    }

    public String getProcessSuffix() {
        return processSuffix;
    }

    public void setProcessSuffix(String processSuffix) {
        this.processSuffix = processSuffix;
    }

    public MessageTransformer getFilter() {
        return filter;
    }

    public void setFilter(MessageTransformer filter) {
        this.filter = filter;
    }

    public static final class LogConfigBuilder {
        private String logDir;
        private int keepDays;
        private int maxFileSize;
        private boolean processSuffixEnabled;
        private String processSuffix;
        private Compressor.CompressionMode compressionMode;
        private MessageTransformer filter;
        private LogListener listener;

        public LogConfigBuilder withLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public LogConfigBuilder withKeepDays(int keepDays) {
            this.keepDays = keepDays;
            return this;
        }

        public LogConfigBuilder withListener(LogListener listener) {
            this.listener = listener;
            return this;
        }

        public LogConfigBuilder withMaxFileSize(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public LogConfigBuilder withProcessSuffixEnabled(boolean processSuffixEnabled) {
            this.processSuffixEnabled = processSuffixEnabled;
            return this;
        }

        public LogConfigBuilder withProcessSuffix(String processSuffix) {
            this.processSuffix = processSuffix;
            return this;
        }

        public LogConfigBuilder withCompressionMode(Compressor.CompressionMode compressionMode) {
            this.compressionMode = compressionMode;
            return this;
        }

        public LogConfigBuilder withFilter(MessageTransformer filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Zero or null means unset. maxFileSize then defaults to 5 << 20 = 5242880 bytes, keepDays
         * to 5 and compressionMode to GZ. A negative value passes through unchanged, and logDir,
         * suffix, filter and listener may stay null.
         */
        public LogConfig build() {
            if (maxFileSize == 0) {
                maxFileSize = 5 << 20;//5M
            }
            if (keepDays == 0) {
                keepDays = 5;
            }
            if (compressionMode == null) {
                compressionMode = Compressor.CompressionMode.GZ;
            }

            // The builder's fields are copied at this point, so later with calls do not change an
            // already built config.
            return new LogConfig(this);
        }
    }
}
