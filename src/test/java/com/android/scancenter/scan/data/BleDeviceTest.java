/*
 * Checks that a BleDevice put into a Bundle comes back from a Parcel round trip with its signal
 * strength and timestamp unchanged; Robolectric supplies the Android Bundle and Parcel classes on
 * the JVM.
 */
package com.android.scancenter.scan.data;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BleDeviceTest {

    @Test
    public void deviceInABundleIsReadBackAfterParceling() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device", new BleDevice(null, -60, new byte[]{1, 2}, 7L));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed because the write leaves the position at the end of
        // the data, where readBundle would find nothing.
        parcel.setDataPosition(0);
        // The class loader lets the Bundle find BleDevice when it rebuilds the parcelable stored
        // under "device".
        Bundle read = parcel.readBundle(BleDevice.class.getClassLoader());
        parcel.recycle();

        BleDevice device = read.getParcelable("device");
        assertEquals(-60, device.getRssi());
        assertEquals(7L, device.getTimestampNanos());
    }
}
