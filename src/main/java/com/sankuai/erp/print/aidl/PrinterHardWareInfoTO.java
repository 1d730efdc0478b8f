/*
 * Parcelable copy of five text fields of a DriverHardWareInfo (device id, custom brand name, brand
 * name, model id, model version) for passing across Binder. It is built either from a
 * DriverHardWareInfo or from a Parcel, and the class has no no-argument constructor. writeToParcel
 * and the Parcel constructor use the same field order.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.sankuai.erp.core.bean.DriverHardWareInfo;

/**
 * Kept from shrinking so the class name and the CREATOR field survive for Parcel's lookup by name.
 */
@Keep
public class PrinterHardWareInfoTO implements Parcelable
{

    private String puid;

    private String customBrandName;

    private String brandName;

    private String modelId;

    private String modelVersion;


    /**
     * Copies the values once, so later changes to hardWareInfo do not reach this object. A null
     * argument throws NullPointerException.
     */
    public PrinterHardWareInfoTO(DriverHardWareInfo hardWareInfo)
    {
        this.puid = hardWareInfo.getPuid();
        this.customBrandName = hardWareInfo.getCustomBrandName();
        this.brandName = hardWareInfo.getBrandName();
        this.modelId = hardWareInfo.getModelId();
        this.modelVersion = hardWareInfo.getModelVersion();
    }

    protected PrinterHardWareInfoTO(Parcel in)
    {
        // Five strings, read in the same order writeToParcel writes them.
        this.puid = in.readString();
        this.customBrandName = in.readString();
        this.brandName = in.readString();
        this.modelId = in.readString();
        this.modelVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.puid);
        dest.writeString(this.customBrandName);
        dest.writeString(this.brandName);
        dest.writeString(this.modelId);
        dest.writeString(this.modelVersion);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getPuid()
    {
        return puid;
    }

    public void setPuid(String puid)
    {
        this.puid = puid;
    }

    public String getCustomBrandName()
    {
        return customBrandName;
    }

    public void setCustomBrandName(String customBrandName)
    {
        this.customBrandName = customBrandName;
    }

    public String getBrandName()
    {
        return brandName;
    }

    public void setBrandName(String brandName)
    {
        this.brandName = brandName;
    }

    public String getModelId()
    {
        return modelId;
    }

    public void setModelId(String modelId)
    {
        this.modelId = modelId;
    }

    public String getModelVersion()
    {
        return modelVersion;
    }

    public void setModelVersion(String modelVersion)
    {
        this.modelVersion = modelVersion;
    }

    /**
     * Parcel finds this field by name when it rebuilds the object in the receiving process.
     */
    public static final Parcelable.Creator<PrinterHardWareInfoTO> CREATOR = new Parcelable.Creator<PrinterHardWareInfoTO>()
    {
        @Override
        public PrinterHardWareInfoTO createFromParcel(Parcel source)
        {
            return new PrinterHardWareInfoTO(source);
        }

        @Override
        public PrinterHardWareInfoTO[] newArray(int size)
        {
            return new PrinterHardWareInfoTO[size];
        }
    };
}
