/*
 * 替身（stand-in for the maker's store-monitor reporting SDK）：上报配置——上报类型与代码日志配置。
 */
package com.sankuai.sjst.rms.storemonitor.client.entity;

public final class ReporterConfig {

    private final ReporterType reporterType;

    private final CodeLogConfig codeLogConfig;

    private ReporterConfig(Builder builder) {
        this.reporterType = builder.reporterType;
        this.codeLogConfig = builder.codeLogConfig;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private ReporterType reporterType;

        private CodeLogConfig codeLogConfig;

        public Builder reporterType(ReporterType reporterType) {
            this.reporterType = reporterType;
            return this;
        }

        public Builder codeLogConfig(CodeLogConfig codeLogConfig) {
            this.codeLogConfig = codeLogConfig;
            return this;
        }

        public ReporterConfig build() {
            return new ReporterConfig(this);
        }
    }
}
