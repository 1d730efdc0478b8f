/*
 * Encoder that lays out each event with a fixed UTF-8 pattern beginning with the MDC traceId. It
 * encrypts the line with the log key only when encrypt() is true, which is in an online
 * environment on the Android platform.
 */
package com.sankuai.sjst.rms.ls.common.logger;

import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;

import com.sankuai.ng.common.log.elog.LogCipher;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.rms.ls.common.crypto.SecureUtil;

import java.nio.charset.StandardCharsets;

/**
 * 安全日志编码
 */
public class SecureEncode extends PatternLayoutEncoder {

    public static boolean encrypt() {
        return HostContext.getAppEnv().getEnv().isOnline() && HostContext.getPlatformType().equals(PlatformType.ANDROID);
    }

    public SecureEncode() {
        setCharset(StandardCharsets.UTF_8);
        setPattern("%X{traceId} %d{yyyy-MM-dd HH:mm:ss.SSS} [%thread] %-5level %logger{0}:%L - %msg%n");
    }

    @Override
    public byte[] encode(ILoggingEvent event) {
        String tempLog = layout.doLayout(event);
        if (encrypt()) {
            // Each event's line is encrypted on its own, so the file holds one ciphertext per
            // event.
            return LogCipher.encrypt(tempLog, SecureUtil.getLogKey()).array();
        } else {
            return tempLog.getBytes(getCharset());
        }
    }
}
