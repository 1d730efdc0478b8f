/*
 * 驱动状态变化的详细信息：一次变化的uuid、设备puid、新状态和断开时查到的原因。
 */
package com.sankuai.erp.core.bean;

/**
 * Holds public fields that can be set directly or through the chained setters of Builder; the
 * getters and toString only read them, so any field never given a value stays null.
 */
public class DriverStatusInfo {
    public String uuid;
    public String puid;
    public DriverStatus driverStatus;
    public ErrorReason errorReason;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUuid() {
        return uuid;
    }

    public String getPuid() {
        return puid;
    }

    public DriverStatus getDriverStatus() {
        return driverStatus;
    }

    public ErrorReason getErrorReason() {
        return errorReason;
    }

    @Override
    public String toString() {
        return "DriverStatusInfo{uuid=" + uuid + ", puid=" + puid + ", driverStatus=" + driverStatus
                + ", errorReason=" + errorReason + "}";
    }

    public static class Builder {
        /**
         * Builder writes straight into this one instance, so build returns the same object on
         * every call, and a setter called after build still changes the object already handed out.
         */
        private final DriverStatusInfo info = new DriverStatusInfo();

        public Builder uuid(String uuid) {
            info.uuid = uuid;
            return this;
        }

        public Builder puid(String puid) {
            info.puid = puid;
            return this;
        }

        public Builder driverStatus(DriverStatus driverStatus) {
            info.driverStatus = driverStatus;
            return this;
        }

        public Builder errorReason(ErrorReason errorReason) {
            info.errorReason = errorReason;
            return this;
        }

        public DriverStatusInfo build() {
            return info;
        }
    }
}
