/*
 * Holds one weight reading, made of five status flags plus weight and load floats, and carries it
 * across a Parcel so a bound service call can return it. The private Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR routes unparceling through
 * that constructor. update fills an existing instance in place on the sending side.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import android.support.annotation.RequiresApi;

public class WeightInfo implements Parcelable {
    private boolean active;
    private boolean locked;
    private boolean hot;
    private boolean ready;
    private boolean online;
    private float weight;
    private float load;

    /**
     * readBoolean needs API 29, hence the annotation. The read order must match writeToParcel
     * exactly: a Parcel carries no field names, so one shifted read would put the wrong value in
     * every later field.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private WeightInfo(Parcel parcel) {
        this.active = parcel.readBoolean();
        this.locked = parcel.readBoolean();
        this.hot = parcel.readBoolean();
        this.ready = parcel.readBoolean();
        this.online = parcel.readBoolean();
        this.weight = parcel.readFloat();
        this.load = parcel.readFloat();
    }

    /**
     * Leaves every flag false and both floats 0 until update is called.
     */
    public WeightInfo() {
    }

    public void update(boolean active, boolean locked, boolean hot, boolean ready, boolean online, float weight, float load) {
        this.active = active;
        this.locked = locked;
        this.ready = ready;
        this.hot = hot;
        this.online = online;
        this.weight = weight;
        this.load = load;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isHot() {
        return this.hot;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isOnline() {
        return this.online;
    }

    public float getLoad() {
        return this.load;
    }

    public float getWeight() {
        return this.weight;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBoolean(this.active);
        parcel.writeBoolean(this.locked);
        parcel.writeBoolean(this.hot);
        parcel.writeBoolean(this.ready);
        parcel.writeBoolean(this.online);
        parcel.writeFloat(this.weight);
        parcel.writeFloat(this.load);
    }

    /**
     * Required by the Parcelable contract. createFromParcel takes on the API 29 requirement of the
     * constructor it calls.
     */
    public static final Parcelable.Creator<WeightInfo> CREATOR = new Parcelable.Creator<WeightInfo>() {
        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public WeightInfo createFromParcel(Parcel in) {
            return new WeightInfo(in);
        }

        @Override
        public WeightInfo[] newArray(int size) {
            return new WeightInfo[size];
        }
    };
}
