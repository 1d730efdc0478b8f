/*
 * Builds a one-off JSON heartbeat describing the sending process: category, SDK type and version,
 * two flags, appender name, local host name and current time. buildHeartbeat fills a fresh
 * HeartbeatInfo bean through its setters and passes it to a new Jackson ObjectMapper, whose output
 * is the returned string. Nothing is cached between calls, so every heartbeat resolves the host
 * name again and reads the clock again.
 */
package org.apache.logging.log4j.scribe.appender;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetAddress;

public class HeartbeatBuilder {

    /**
     * Returns "Unknown" when InetAddress cannot resolve the local host, so a heartbeat can still
     * be built when name resolution fails.
     */
    private static String resolveHostName() {
        String hostName = "Unknown";
        try {
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
        }
        return hostName;
    }

    /**
     * Serialization errors propagate as JsonProcessingException, and the caller decides whether to
     * log them. The timestamp is epoch milliseconds taken when the heartbeat is built, not when it
     * is sent.
     */
    public static String buildHeartbeat(String category, String sdkType, String version, boolean printException, String appenderName,boolean debug) throws JsonProcessingException {
        ObjectMapper mapper = new ObjectMapper();
        String hostName = resolveHostName();
        long timestamp = System.currentTimeMillis();
        HeartbeatInfo info = new HeartbeatInfo();
        info.setCategory(category);
        info.setPrintException(printException);
        info.setHostName(hostName);
        info.setSdkType(sdkType);
        info.setVersion(version);
        info.setDebug(debug);
        info.setAppenderName(appenderName);
        info.setTimestamp(timestamp);
        return mapper.writeValueAsString(info);
    }

    /**
     * A static nested bean, so it can be created without a HeartbeatBuilder instance. Jackson
     * serializes it through its getters and reads printException and debug from their is-getters,
     * which gives eight JSON properties.
     */
    public static class HeartbeatInfo {

        private String category;
        private String version;
        private boolean printException;
        private String hostName;
        private String sdkType;
        private String appenderName;
        private long timestamp;
        private boolean debug;

        public HeartbeatInfo(){}

        /**
         * Sets every field except debug, which stays false. buildHeartbeat uses the no-argument
         * constructor and the setters instead.
         */
        public HeartbeatInfo(String category, String version, boolean printException,
                             String hostName, String sdkType,
                             String appenderName, long timestamp) {
            this.category = category;
            this.version = version;
            this.printException = printException;
            this.hostName = hostName;
            this.sdkType = sdkType;
            this.appenderName = appenderName;
            this.timestamp = timestamp;
        }

        public boolean isDebug() {
            return debug;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setPrintException(boolean printException) {
            this.printException = printException;
        }

        public boolean isPrintException() {
            return printException;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public String getHostName() {
            return hostName;
        }

        public void setSdkType(String sdkType) {
            this.sdkType = sdkType;
        }

        public String getSdkType() {
            return sdkType;
        }

        public void setAppenderName(String appenderName) {
            this.appenderName = appenderName;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getAppenderName() {
            return appenderName;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
