/*
 * Deep-copies a Parcelable by writing it into a pooled Parcel, rewinding to the start and reading
 * it back. The Parcel is recycled whether or not the copy succeeds.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable 工具类。
 */

public final class ParcelUtils {

    /**
     * 对 Parcelable 类的对象进行深度拷贝。
     */
    public static <T extends Parcelable> T copyParcelable(T parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel p = null;
        try {
            p = Parcel.obtain();
            p.writeParcelable(parcelable, 0);
            p.setDataPosition(0);
            // The object's own class loader is used so that its class can be resolved while
            // reading.
            return p.readParcelable(parcelable.getClass().getClassLoader());
        } catch (Exception e) {
            // On any exception the method falls through and returns the original instance, so
            // callers cannot tell whether they received a copy.
            e.printStackTrace();
        } finally {
            if (p != null) {
                // Recycling in finally returns the Parcel to the pool on both the success and
                // failure paths.
                p.recycle();
            }
        }
        return parcelable;
    }
}
