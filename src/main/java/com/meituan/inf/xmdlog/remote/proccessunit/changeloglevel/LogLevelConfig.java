/*
 * Pairs a logger name with a level string, both set by the constructor and replaceable through
 * setters; the level text is stored exactly as given.
 */
package com.meituan.inf.xmdlog.remote.proccessunit.changeloglevel;

public class LogLevelConfig {

    /**
     * Package-private, so classes in this package can read and write these fields directly,
     * bypassing the setters.
     */
    String loggerName;
    String level;

    public LogLevelConfig(String loggerName, String level) {
        this.loggerName = loggerName;
        this.level = level;
    }

    public String getLoggerName() {
        return loggerName;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
