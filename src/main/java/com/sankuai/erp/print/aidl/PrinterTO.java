/*
 * Parcelable description of a printer (name, device id, brand, type, status) plus a string map of
 * extra values, which currently stores the model name. Fields are written to the Parcel in the
 * order puid, brand, type, status, name, extra, not in declaration order, and the Parcel
 * constructor must follow the same order. getPrinterModel and setPrinterModel read and write the
 * model entry through DriverModel.
 */
package com.sankuai.erp.print.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;

import java.util.HashMap;
import java.util.Map;

@Keep
public class PrinterTO implements Parcelable
{

    /**
     * Key in extra under which the printer model name is stored.
     */
    public static final String EXTRA_MODEL_KEY = "model";
    /**
     * 设备名称
     */
    private String name;

    /**
     * 设备唯一id
     */
    private String puid;

    /**
     * 设备品牌
     *
     * @see com.sankuai.erp.core.bean.DriverBrand
     */
    private String brand;

    /**
     * 设备类型
     */
    private int type;

    /**
     * 设备状态
     */
    private int status;


    /**
     * 扩展字段
     * <ul>
     * <li>
     * 目前扩展字段里面包含“model”：打印机型号
     * </li>
     * </ul>
     */
    private Map<String, String> extra = new HashMap<>();

    public PrinterTO()
    {

    }


    protected PrinterTO(Parcel in)
    {
        this.puid = in.readString();
        this.brand = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.name = in.readString();
        // Replaces the map created by the field initializer with the one read from the Parcel.
        this.extra = in.readHashMap(PrinterTO.class.getClassLoader());
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPuid()
    {
        return puid;
    }

    public void setPuid(String puid)
    {
        this.puid = puid;
    }

    public String getBrand()
    {
        return brand;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.puid);
        dest.writeString(this.brand);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.name);
        dest.writeMap(this.extra);
    }

    public DriverModel getPrinterModel()
    {
        // Starts from the brand's fallback model and keeps it only when extra has no "model" key.
        // Example: with no setPrinterModel call, the result is fromBrandForOther(brand).
        DriverModel model = DriverModel.fromBrandForOther(brand);
        // Tests for the key, not the value, so a stored null still goes to fromModel.
        if (extra != null && extra.containsKey(EXTRA_MODEL_KEY))
        {
            model = DriverModel.fromModel(DriverBrand.fromBrand(brand), extra.get(EXTRA_MODEL_KEY));
        }
        return model;
    }

    /**
     * The brand argument is used only when modelName is empty and does not change the brand field.
     * Example: ("X", "") stores fromBrandForOther("X").getModel(), while ("X", "M") stores "M".
     */
    public void setPrinterModel(String brand, String modelName)
    {
        if (extra != null)
        {
            // isEmpty treats both null and "" as empty.
            if (!TextUtils.isEmpty(modelName))
            {
                extra.put(EXTRA_MODEL_KEY, modelName);
            } else
            {
                DriverModel model = DriverModel.fromBrandForOther(brand);
                extra.put(EXTRA_MODEL_KEY, model.getModel());
            }
        }
    }


    /**
     * Parcel finds this field by name to rebuild instances on the receiving side.
     */
    public static final Parcelable.Creator<PrinterTO> CREATOR = new Parcelable.Creator<PrinterTO>()
    {
        @Override
        public PrinterTO createFromParcel(Parcel source)
        {
            return new PrinterTO(source);
        }

        @Override
        public PrinterTO[] newArray(int size)
        {
            return new PrinterTO[size];
        }
    };


}
