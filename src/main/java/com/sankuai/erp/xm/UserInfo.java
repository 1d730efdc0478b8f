/*
 * Serializable value holding a user's uid, device type and app id. equals and hashCode both use
 * all three fields, so the same uid with a different device type or app id is a different key.
 */
package com.sankuai.erp.xm;

import java.io.Serializable;
import java.util.Arrays;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = -8974031069292862616L;
    /*! uid */
    private long mUid;
    /*! 用户设备类型 */
    private int mDeviceType;
    /*! 来源App */
    private short mAppId;

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        this.mDeviceType = deviceType;
    }

    public short getAppId() {
        return mAppId;
    }

    public void setAppId(short appId) {
        this.mAppId = appId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so an instance of a subclass never equals
        // a plain UserInfo.
        if (o == null || getClass() != o.getClass()) return false;
        UserInfo userInfo = (UserInfo) o;
        return mUid == userInfo.mUid && mDeviceType == userInfo.mDeviceType &&
                mAppId == userInfo.mAppId;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the boxed Long, Integer and Short stays consistent with equals
        // because it covers the same three fields.
        return Arrays.hashCode(new Object[]{mUid, mDeviceType, mAppId});
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "mUid=" + mUid +
                ", mDeviceType=" + mDeviceType +
                ", mAppId=" + mAppId +
                '}';
    }
}
