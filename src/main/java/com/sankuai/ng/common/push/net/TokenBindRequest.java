/*
 * Holds the JSON body sent to bind or unbind a push token. Each field's serialized name is pinned
 * by its annotation, so renaming a Java field keeps the wire key, but editing an annotation
 * changes the payload the server sees.
 */
package com.sankuai.ng.common.push.net;

import com.google.gson.annotations.SerializedName;

public class TokenBindRequest {

    @SerializedName(value = "appId")
    private String appId;

    /**
     * applicationName is an int, like the int applicationName query parameter of the poll
     * endpoints.
     */
    @SerializedName(value = "applicationName")
    private int applicationName;

    @SerializedName(value = "pushPlatform")
    private int pushPlatform;

    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "appVersion")
    private String appVersion;

    @SerializedName(value = "pushType")
    private int pushType;

    @SerializedName(value = "businessLine")
    private int businessLine;

    /**
     * Leaves strings null and ints 0 until the setters are called; it also gives reflection-based
     * JSON deserializers a constructor to use.
     */
    public TokenBindRequest() {
    }

    /**
     * Leaves appVersion null and pushType at 0. Use the seven-argument constructor or the setters
     * when those two values must be sent.
     */
    public TokenBindRequest(String appId, int applicationName, int pushPlatform, String token, int businessLine) {
        this.appId = appId;
        this.applicationName = applicationName;
        this.pushPlatform = pushPlatform;
        this.token = token;
        this.businessLine = businessLine;
    }

    /**
     * Sets all seven fields in one step; it is the only constructor that fills appVersion and
     * pushType.
     */
    public TokenBindRequest(String appId, int applicationName, int pushPlatform, String token, String appVersion, int pushType, int businessLine) {
        this.appId = appId;
        this.applicationName = applicationName;
        this.pushPlatform = pushPlatform;
        this.token = token;
        this.appVersion = appVersion;
        this.pushType = pushType;
        this.businessLine = businessLine;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(int applicationName) {
        this.applicationName = applicationName;
    }

    public int getPushPlatform() {
        return pushPlatform;
    }

    public void setPushPlatform(int pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(int businessLine) {
        this.businessLine = businessLine;
    }
}
