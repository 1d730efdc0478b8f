/*
 * Maps a model string to a DriverModel and keeps it only when that model reports isInner, so any
 * other model gives null.
 */
package com.sankuai.erp.print.utils;

import android.os.Build;

import com.sankuai.erp.core.bean.DriverModel;

/**
 * desc: 设备Model相关工具类
 */
public class DriverModelUtils {

    /**
     * Uses the running device's Build.MODEL.
     */
    public static DriverModel getCurrentDriverModel() {
        return getInnerDriverModel(Build.MODEL);
    }

    public static DriverModel getInnerDriverModel(String model){
        DriverModel currentModel = DriverModel.fromModel(model);
        if(!currentModel.isInner()){
            return null;
        }
        return currentModel;
    }

}
