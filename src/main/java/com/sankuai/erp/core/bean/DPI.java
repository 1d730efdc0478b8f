/*
 * 打印机分辨率（每英寸点数）。针式机180，热敏机203；fromDpi 把配置里的数值换成对应档位，未知数值按203处理。
 */
package com.sankuai.erp.core.bean;

public enum DPI {
    _180(180),
    _203(203);

    public final int dpi;

    DPI(int dpi) {
        this.dpi = dpi;
    }

    /**
     * Exact match on the number: 180 gives _180 and 203 gives _203, while 300, 0 or any negative
     * value gives _203.
     */
    public static DPI fromDpi(int dpi) {
        for (DPI value : values()) {
            if (value.dpi == dpi) {
                return value;
            }
        }
        return _203;
    }
}
