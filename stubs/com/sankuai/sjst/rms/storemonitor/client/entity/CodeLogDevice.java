/*
 * 替身（stand-in for the maker's store-monitor reporting SDK）：代码日志所属的设备。
 */
package com.sankuai.sjst.rms.storemonitor.client.entity;

public final class CodeLogDevice {

    private final CodeLogDevicePlatformType platformType;

    private final String platformVersion;

    private final String unionId;

    private final String brand;

    private final String model;

    private CodeLogDevice(Builder builder) {
        this.platformType = builder.platformType;
        this.platformVersion = builder.platformVersion;
        this.unionId = builder.unionId;
        this.brand = builder.brand;
        this.model = builder.model;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private CodeLogDevicePlatformType platformType;

        private String platformVersion;

        private String unionId;

        private String brand;

        private String model;

        public Builder codeLogDevicePlatformType(CodeLogDevicePlatformType platformType) {
            this.platformType = platformType;
            return this;
        }

        public Builder devicePlatformVersion(String platformVersion) {
            this.platformVersion = platformVersion;
            return this;
        }

        public Builder deviceUnionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        public Builder deviceBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder deviceModel(String model) {
            this.model = model;
            return this;
        }

        public CodeLogDevice build() {
            return new CodeLogDevice(this);
        }
    }
}
