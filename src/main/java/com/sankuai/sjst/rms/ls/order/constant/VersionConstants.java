package com.sankuai.sjst.rms.ls.order.constant;

/**
 * <p>
 * 版本号常量
 * </p>
 */
public interface VersionConstants {

    /**
     * 5.0.10版本号
     */
    int VERSION_CODE_5_0_10 = 5001000;

}
