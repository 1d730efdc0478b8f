/*
 * Rolling file appender that configures itself in start. It sets a SecureEncode encoder, the
 * active file path and a size-and-time rolling policy, all derived from HostContext and the
 * appender name, before calling the parent start. The base directory and suffix are computed once
 * and kept in static fields shared by every instance, so HostContext must be set up before the
 * first appender starts.
 */
package com.sankuai.sjst.rms.ls.common.logger;

import ch.qos.logback.core.encoder.Encoder;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy;
import ch.qos.logback.core.util.FileSize;

import com.sankuai.sjst.local.server.config.context.HostContext;

public class SecureRollingFileAppender<E> extends RollingFileAppender<E> {

    private static String baseDir;

    private static String suffix;

    private static String getSuffix() {
        if (suffix == null) {
            // The suffix is encrylog.txt for encrypted output and log otherwise, and it is cached
            // after the first call.
            suffix = SecureEncode.encrypt() ? "encrylog.txt" : "log";
        }
        return suffix;
    }

    private static String getZip() {
        return HostContext.getAppEnv().getEnv().isOnline() ? ".zip" : "";
    }

    private static String getBaseDir() {
        if (baseDir == null) {
            baseDir = HostContext.getFilePath() + "/logs";
        }
        return baseDir;
    }

    @Override
    public void start() {
        // The encoder, file and policy must all be set before super.start.
        initEncoder();
        initFile();
        initPolicy();
        this.setAppend(true);
        super.start();
    }

    private void initPolicy() {
        SizeAndTimeBasedRollingPolicy policy = new SizeAndTimeBasedRollingPolicy();
        policy.setContext(this.getContext());
        // For an appender named app with plain logs, archives are named logs/app.<day>.<n>.log. In
        // an online environment .zip is appended, which makes logback compress each archive.
        policy.setFileNamePattern(getBaseDir() + "/" + getName() + ".%d{yyyy-MM-dd}.%i." + getSuffix() + getZip());
        // Rolls over at 10MB or at each day boundary, keeps 7 days, and holds at most 100MB of
        // archives.
        policy.setMaxFileSize(FileSize.valueOf("10MB"));
        policy.setMaxHistory(7);
        policy.setTotalSizeCap(FileSize.valueOf("100MB"));
        policy.setParent(this);
        policy.start();
        this.setRollingPolicy(policy);
        this.setTriggeringPolicy(policy);
    }

    private void initFile() {
        this.setFile(String.format("%s/%s.%s", getBaseDir(), getName(), getSuffix()));
    }

    private void initEncoder() {
        SecureEncode encoder = new SecureEncode();
        encoder.setContext(this.getContext());
        encoder.setParent(this);
        encoder.start();
        this.setEncoder((Encoder<E>) encoder);
    }
}
