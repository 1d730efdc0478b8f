/*
 * Parcelable print task that carries the target device id, source type, template text, job id,
 * bizz flag, raw print bytes, source string and width across Binder. The Parcel constructor reads
 * the eight fields in exactly the order writeToParcel writes them, and any change to one must be
 * made in the other. The rest is plain getters and setters.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * 打印任务
 *
 */

@Keep
public class PrintJobTO implements Parcelable
{

    /**
     * 打印设备唯一id
     */
    private String puid;

    /**
     * 打印源类型
     */
    private int type;

    /**
     * 打印的小票的数据
     */
    private String templatetData;

    /**
     * 打印任务的参数，flag，业务方设定
     */
    private String jobId;

    /**
     * 是否是业务任务
     */
    private boolean isBizz;

    /**
     * 字节码的打印数据
     */
    private byte[] printData;

    private String source;

    /**
     * 打印的宽度
     */
    private int width;


    public PrintJobTO()
    {
    }

    protected PrintJobTO(Parcel in)
    {
        // Read order must mirror writeToParcel: puid, type, templatetData, jobId, isBizz,
        // printData, source, width.
        this.puid = in.readString();
        this.type = in.readInt();
        this.templatetData = in.readString();
        this.jobId = in.readString();
        this.isBizz = in.readByte() != 0;
        // A null array written by writeByteArray comes back as null here.
        this.printData = in.createByteArray();
        this.source = in.readString();
        this.width = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.puid);
        dest.writeInt(this.type);
        dest.writeString(this.templatetData);
        dest.writeString(this.jobId);
        // The boolean travels as one byte, and the reader maps any non-zero value to true.
        dest.writeByte((byte) (this.isBizz ? 1 : 0));
        dest.writeByteArray(this.printData);
        dest.writeString(this.source);
        dest.writeInt(this.width);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getTemplatetData()
    {
        return templatetData;
    }

    public void setTemplatetData(String templatetData)
    {
        this.templatetData = templatetData;
    }

    public String getJobId()
    {
        return jobId;
    }

    public void setJobId(String jobId)
    {
        this.jobId = jobId;
    }


    public boolean isBizz()
    {
        return isBizz;
    }

    public void setBizz(boolean bizz)
    {
        isBizz = bizz;
    }

    public byte[] getPrintData()
    {
        // Returns the stored array itself, so changes made through it alter this job's data.
        return printData;
    }

    public void setPrintData(byte[] printData)
    {
        this.printData = printData;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public String getPuid()
    {
        return puid;
    }

    public void setPuid(String puid)
    {
        this.puid = puid;
    }

    /**
     * printData is left out, so logging a job does not dump its raw bytes.
     */
    @Override
    public String toString()
    {
        return "PrintJobTO{" +
                "puid='" + puid + '\'' +
                ", type=" + type +
                ", templatetData='" + templatetData + '\'' +
                ", jobId='" + jobId + '\'' +
                ", isBizz=" + isBizz +
                ", source='" + source + '\'' +
                ", width=" + width +
                '}';
    }

    /**
     * Parcel looks this field up by name to build instances on the receiving side.
     */
    public static final Parcelable.Creator<PrintJobTO> CREATOR = new Parcelable.Creator<PrintJobTO>()
    {
        @Override
        public PrintJobTO createFromParcel(Parcel source)
        {
            return new PrintJobTO(source);
        }

        @Override
        public PrintJobTO[] newArray(int size)
        {
            return new PrintJobTO[size];
        }
    };
}
