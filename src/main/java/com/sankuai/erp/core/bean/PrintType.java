/*
 * Names the three printer kinds and maps strings or hardware types onto them. Each kind carries a
 * numeric code, a Chinese display name, an English key and a default DPI. Every lookup falls back
 * to ESC_THERMAL and never returns null.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;

public enum PrintType {

    /**
     * 热敏小票
     */
    ESC_THERMAL(0, "热敏小票", "THERMAL", DPI._203),
    /**
     * 热敏标签
     */
    TSPL_THERMAL(1, "热敏标签", "LABEL", DPI._203),
    /**
     * 针式小票
     */
    ESC_BUMP(2, "针式小票", "BUMP", DPI._180),

    ;

    private final int code;

    private final String type;
    private final String enType;
    private final DPI defaultDpi;

    PrintType(int code, String type,String enType, DPI defaultDpi) {
        this.code = code;
        this.type = type;
        this.enType = enType;
        this.defaultDpi = defaultDpi;
    }

    /**
     * Matches the English key, so "LABEL" gives TSPL_THERMAL; a null, empty or unknown key gives
     * ESC_THERMAL.
     */
    public static PrintType ofEnType(String enType) {
        if(PrinterTextUtils.isEmpty(enType)){
            return ESC_THERMAL;
        }
        for (PrintType en : PrintType.values()) {
            if (CommonUtils.isEqual(en.enType, enType)) {
                return en;
            }
        }
        return ESC_THERMAL;
    }

    /**
     * Matches the Chinese display name, not the English key, with the same ESC_THERMAL fallback.
     */
    public static PrintType ofType(String type) {
        if(PrinterTextUtils.isEmpty(type)){
            return ESC_THERMAL;
        }
        for (PrintType en : PrintType.values()) {
            if (CommonUtils.isEqual(en.type, type)) {
                return en;
            }
        }
        return ESC_THERMAL;
    }

     /**
      * Only TSPL maps to TSPL_THERMAL. Every other hardware type, and null, maps to ESC_THERMAL,
      * so this method never returns ESC_BUMP.
      */
     public static PrintType ofHardwareType(DriverHardWareType driverHardWareType){
        if(driverHardWareType == null){
            return ESC_THERMAL;
        }
        switch (driverHardWareType){
            case TSPL:
                return TSPL_THERMAL;
            default:
                return ESC_THERMAL;
        }
     }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public DPI getDefaultDpi() {
        return defaultDpi;
    }

    @Override
    public String toString() {
        return "PrintType{" +
                "code=" + code +
                ", type='" + type + '\'' +
                ", defaultDpi=" + defaultDpi +
                '}';
    }
}
