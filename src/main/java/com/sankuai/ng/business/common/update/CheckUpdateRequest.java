/*
 * Holds the parameters of one update check, set through the chained Builder and read back only
 * through getters. getSignature joins every field into one string and hashes it, so two requests
 * with equal fields give equal signatures. The type defaults to EVA when none is set.
 */
package com.sankuai.ng.business.common.update;

import com.sankuai.ng.commonutils.Md5Utils;

/**
 * 检查更新请求实体封装
 */
public final class CheckUpdateRequest {

    /**
     * Package-private, so classes in this package can read them directly as well as through the
     * getters.
     */
    String platform;
    String evaName;
    String additionalEvaName;
    int versionCode;
    int additionalVersionCode;
    String channel;
    int apiLevel;
    String userId;
    long cityId;
    Type type;

    private CheckUpdateRequest(Builder builder) {
        this.platform = builder.platform;
        this.evaName = builder.evaName;
        this.additionalEvaName = builder.additionalEvaName;
        this.versionCode = builder.versionCode;
        this.additionalVersionCode = builder.additionalVersionCode;
        this.channel = builder.channel;
        this.apiLevel = builder.apiLevel;
        this.userId = builder.userId;
        this.cityId = builder.cityId;
        // A null type becomes EVA, so getSignature and toString always have a type to print.
        this.type = builder.type != null ? builder.type : Type.EVA;
    }


    public String getPlatform() {
        return platform;
    }

    public String getEvaName() {
        return evaName;
    }

    public String getAdditionalEvaName() {
        return additionalEvaName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getAdditionalVersionCode() {
        return additionalVersionCode;
    }

    public String getChannel() {
        return channel;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public String getUserId() {
        return userId;
    }

    public long getCityId() {
        return cityId;
    }

    public Type getType() {
        return type;
    }

    /**
     * Fields are joined with no separators, and nulls print as null. For example, platform
     * android, evaName a, additionalEvaName unset, versions 12 and 0, channel c, apiLevel 28,
     * userId u, cityId 1 and type EVA give androidanull120c28u1EVA.
     */
    public String getSignature() {
        String raw = platform
                + evaName
                + additionalEvaName
                + versionCode
                + additionalVersionCode
                + channel
                + getApiLevel()
                + userId
                + cityId
                + type.toString();
        // getBytes uses the platform default charset, so non-ASCII field values are hashed in that
        // encoding.
        return Md5Utils.md5Hex(raw.getBytes());
    }

    @Override
    public String toString() {
        return "CheckUpdateRequest{" +
                "platform='" + platform + '\'' +
                ", evaName='" + evaName + '\'' +
                ", additionalEvaName='" + additionalEvaName + '\'' +
                ", versionCode=" + versionCode +
                ", additionalVersionCode=" + additionalVersionCode +
                ", channel='" + channel + '\'' +
                ", apiLevel=" + apiLevel +
                ", userId='" + userId + '\'' +
                ", cityId=" + cityId +
                ", type=" + type +
                '}';
    }

    /**
     * Unset fields keep Java defaults: 0 for the ints and cityId, null for the strings and the
     * type. Every setter returns the builder so calls can be chained.
     */
    public static final class Builder {
        private String platform;
        private String evaName;
        private String additionalEvaName;
        private int versionCode;
        private int additionalVersionCode;
        private String channel;
        private int apiLevel;
        private String userId;
        private long cityId;
        private Type type;

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setAdditionalEvaName(String additionalEvaName) {
            this.additionalEvaName = additionalEvaName;
            return this;
        }

        public Builder setEvaName(String evaName) {
            this.evaName = evaName;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setAdditionalVersionCode(int additionalVersionCode) {
            this.additionalVersionCode = additionalVersionCode;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setApiLevel(int apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCityId(long cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new request from the current values; later setter calls don't change
         * requests already built.
         */
        public CheckUpdateRequest build() {
            return new CheckUpdateRequest(this);
        }
    }


    /**
     * The signature uses the constant name from toString, not id.
     */
    public enum Type {
        EMIS_THROUGH_EVA(0),
        EMIS(1),
        EVA(2);

        /**
         * Fixed numeric id from 0 to 2, which here matches the declaration order.
         */
        private int id;

        Type(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }
}
