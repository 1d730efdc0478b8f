/*
 * Wraps a PrintJobTO with three boolean flags so the whole request crosses Binder as one
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: job, bizz, sync,
 * urgent. The bizz flag here is set apart from the job's own isBizz.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class NewPrintJobTO implements Parcelable
{

    private PrintJobTO job;

    private boolean bizz;

    private boolean sync;

    private boolean urgent;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the job's class name before its fields; a null job is read back as null.
        dest.writeParcelable(this.job, flags);
        // Each boolean takes one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.bizz ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sync ? (byte) 1 : (byte) 0);
        dest.writeByte(this.urgent ? (byte) 1 : (byte) 0);
    }

    public NewPrintJobTO()
    {
    }

    protected NewPrintJobTO(Parcel in)
    {
        // Supplies the class loader used to resolve the class name that writeParcelable stored.
        this.job = in.readParcelable(PrintJobTO.class.getClassLoader());
        this.bizz = in.readByte() != 0;
        this.sync = in.readByte() != 0;
        this.urgent = in.readByte() != 0;
    }

    public PrintJobTO getJob()
    {
        return job;
    }

    public void setJob(PrintJobTO job)
    {
        this.job = job;
    }

    public boolean isBizz()
    {
        return bizz;
    }

    public void setBizz(boolean bizz)
    {
        this.bizz = bizz;
    }

    public boolean isUrgent()
    {
        return urgent;
    }

    public void setUrgent(boolean urgent)
    {
        this.urgent = urgent;
    }

    public boolean isSync()
    {
        return sync;
    }

    public void setSync(boolean sync)
    {
        this.sync = sync;
    }

    /**
     * Parcel finds this field by its name to rebuild the object on the receiving side.
     */
    public static final Parcelable.Creator<NewPrintJobTO> CREATOR = new Parcelable.Creator<NewPrintJobTO>()
    {
        @Override
        public NewPrintJobTO createFromParcel(Parcel source)
        {
            return new NewPrintJobTO(source);
        }

        @Override
        public NewPrintJobTO[] newArray(int size)
        {
            return new NewPrintJobTO[size];
        }
    };
}
