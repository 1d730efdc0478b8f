/*
 * Wraps a BluetoothDevice together with one scan's RSSI, raw scan record, timestamp and result
 * type, and can be passed through a Parcel. Identity is the device address alone, compared without
 * regard to case. Two reports of the same device with different RSSI or records are therefore
 * equal and hash alike, so hashed collections treat them as one entry.
 */
package com.android.scancenter.scan.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

public class BleDevice implements Parcelable {
    /**
     * TYPE_BATCH is the value isBatch tests for. TYPE_DISCOVERY is the default for every
     * constructor except the parcel one, which restores the stored type.
     */
    public static final int TYPE_DISCOVERY = 1;
    public static final int TYPE_BATCH = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanResultType {
    }

    private final BluetoothDevice device;
    private byte[] scanRecord;
    private int rssi;
    private long timestampNanos;
    private int resultType = TYPE_DISCOVERY;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, @Nullable byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }

    private BleDevice(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them: device, record, rssi,
        // timestamp, type. Changing one side alone garbles every later field.
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.scanRecord = in.createByteArray();
        this.rssi = in.readInt();
        this.timestampNanos = in.readLong();
        this.resultType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.device, flags);
        dest.writeByteArray(this.scanRecord);
        dest.writeInt(this.rssi);
        dest.writeLong(this.timestampNanos);
        dest.writeInt(this.resultType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public String getName() {
        return this.device != null ? this.device.getName() : null;
    }

    public String getAddress() {
        return this.device != null ? this.device.getAddress() : null;
    }

    /**
     * Unlike getAddress, this never returns null, even when the wrapper was built with a null
     * device.
     */
    @NonNull
    public String getAddressOrEmpty() {
        return this.device != null ? this.device.getAddress() : "";
    }

    public boolean isBatch() {
        return this.resultType == TYPE_BATCH;
    }

    public int getResultType() {
        return this.resultType;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public BleDevice setResultType(int resultType) {
        this.resultType = resultType;
        return this;
    }

    @Override
    @NonNull
    public String toString() {
        return "BleDevice{mDevice=" + this.device +
                ", mScanRecord=" + Arrays.toString(this.scanRecord) +
                ", mRssi=" + this.rssi +
                ", mTimestampNanos=" + this.timestampNanos + '}';
    }

    public BluetoothDevice getBluetoothDevice() {
        return this.device;
    }

    public byte[] getScanRecord() {
        return this.scanRecord;
    }

    public int getRssi() {
        return this.rssi;
    }

    /**
     * RSSI is not part of equals or hashCode, so changing it leaves a device's position in hashed
     * collections unchanged.
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getTimestampNanos() {
        return this.timestampNanos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            BleDevice that = (BleDevice) obj;
            // A device without an address equals nothing but itself, not even another device
            // without an address.
            if (that.getAddress() == null || getAddress() == null) {
                return false;
            }
            return that.getAddress().equalsIgnoreCase(getAddress());
        }
        return true;
    }

    @Override
    public int hashCode() {
        String address = getAddress();
        if (address == null) {
            address = "";
        }
        // Upper-casing matches the case-insensitive equals, so "aa:bb" and "AA:BB" hash the same.
        // All devices without an address share one hash, which is still consistent because equals
        // treats them as distinct.
        return address.toUpperCase().hashCode();
    }

    public static final Parcelable.Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        public BleDevice create(Parcel parcel) {
            return new BleDevice(parcel);
        }

        public BleDevice[] createArray(int i) {
            return new BleDevice[i];
        }

        @Override
        public BleDevice createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return createArray(size);
        }
    };
}
