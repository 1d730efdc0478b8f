/*
 * Wraps cash-drawer driver statuses as immutable code and label pairs. A static cache keyed by
 * code is filled from every DriverStatus constant plus an extra motor-working entry with code 14.
 * Both lookups return a cached instance and fall back to the entry for DriverStatus.NOT_EXIST.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱箱状态,用户根据status 反查,code进行判断
 */
public class InnerDriverStatus {

    /**
     * CACHE and MOTO_WORKING are declared before the static block, so both exist when the block
     * runs and puts MOTO_WORKING.
     */
    private static final Map<Integer, InnerDriverStatus> CACHE = new HashMap<Integer, InnerDriverStatus>();
    public static final InnerDriverStatus MOTO_WORKING = new InnerDriverStatus(14, "电机工作");
    public final int code;
    public final String status;

    static {
        for (DriverStatus driverStatus : DriverStatus.values()) {
            InnerDriverStatus innerDriverStatus = new InnerDriverStatus(driverStatus.getCode(),
                    driverStatus.getStatus());
            CACHE.put(driverStatus.getCode(), innerDriverStatus);
        }
        // Added last, so it replaces any DriverStatus entry that also has code 14.
        CACHE.put(MOTO_WORKING.code, MOTO_WORKING);
    }

    private InnerDriverStatus(int code, String status) {
        this.code = code;
        this.status = status;
    }

    public static InnerDriverStatus fromStatus(int code) {
        // Keys are the codes, so this scan returns the same result as CACHE.get(code), except that
        // a miss falls back to NOT_EXIST.
        for (InnerDriverStatus innerDriverStatus : CACHE.values()) {
            if (innerDriverStatus.code == code) {
                return innerDriverStatus;
            }
        }
        return CACHE.get(DriverStatus.NOT_EXIST.getCode());
    }

    public static InnerDriverStatus fromStatus(DriverStatus status) {
        // A null status resolves to the NOT_EXIST entry, just like an unknown code.
        if (status == null) {
            return CACHE.get(DriverStatus.NOT_EXIST.getCode());
        }

        for (InnerDriverStatus innerDriverStatus : CACHE.values()) {
            if (innerDriverStatus.code == status.getCode()) {
                return innerDriverStatus;
            }
        }
        return CACHE.get(DriverStatus.NOT_EXIST.getCode());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final InnerDriverStatus that = (InnerDriverStatus) o;
        return code == that.code && CommonUtils.isEqual(status, that.status);
    }

    @Override
    public int hashCode() {
        // Hashing on code alone is consistent with equals, because equal objects always share a
        // code.
        return code;
    }
}
