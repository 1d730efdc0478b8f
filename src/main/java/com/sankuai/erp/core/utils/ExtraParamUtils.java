/*
 * ExtraParam 的判断工具：未指定 V2 驱动版本时只按品牌创建驱动（createDriverByBrand），
 * 指定 V2 时按品牌+型号参数创建（createDriverByParams）。
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverVersion;
import com.sankuai.erp.core.bean.ExtraParam;

public class ExtraParamUtils {

    public static boolean isBrandOnly(ExtraParam extraParam) {
        // True for a null extraParam and for any driverVersion other than V2, including a null
        // version.
        return extraParam == null || extraParam.driverVersion != DriverVersion.V2;
    }
}
