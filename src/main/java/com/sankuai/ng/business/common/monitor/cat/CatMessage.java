/*
 * 一条 Cat 上报：时间戳、命令（接口）、网络与通道类型、HTTP 状态码与业务码、请求/响应字节数、
 * 响应耗时（毫秒）和附加信息；CatUtil 校验后由 CatSender 发出。
 */
package com.sankuai.ng.business.common.monitor.cat;

/**
 * Plain data holder: getters return the fields unchanged, and numeric fields read as zero and
 * strings as null until set.
 */
public class CatMessage {
    private long timestamp;
    private String command;
    private int network;
    private int type;
    private int statusCode;
    private int code;
    private int requestBytes;
    private int responseBytes;
    private int responseTime;
    /**
     * Kept as a raw string; no parsing or length limit is applied here.
     */
    private String extra;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getNetwork() {
        return network;
    }

    public int getType() {
        return type;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return code;
    }

    public int getRequestBytes() {
        return requestBytes;
    }

    public int getResponseBytes() {
        return responseBytes;
    }

    public int getResponseTime() {
        return responseTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Covers command, statusCode, code, responseTime and extra only; timestamp, network, type and
     * the byte counts do not appear in the text.
     */
    @Override
    public String toString() {
        // Built by string concatenation, so a null command or extra prints as the word null
        // instead of throwing.
        return "CatMessage{command=" + command + ", statusCode=" + statusCode + ", code=" + code
                + ", responseTime=" + responseTime + ", extra=" + extra + "}";
    }
}
