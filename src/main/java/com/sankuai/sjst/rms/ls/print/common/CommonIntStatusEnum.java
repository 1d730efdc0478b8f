/*
 * Maps an integer on/off status code to OPEN (1) or CLOSE (2), and from turns a raw code back into
 * its constant.
 */
package com.sankuai.sjst.rms.ls.print.common;

/**
 *  status
 */
public enum CommonIntStatusEnum {
    /**
     * 开启
     */
    OPEN(1, "开启"),
    /**
     * 关闭
     */
    CLOSE(2, "关闭"),
    ;

    private String name;

    private Integer code;

    CommonIntStatusEnum(Integer code, String name) {
        this.name = name;
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Callers must null-check the result: from(0) or from(3) falls to the default branch and
     * returns null.
     */
    public static CommonIntStatusEnum from(int status) {
        switch (status) {
            case 1:
                return OPEN;
            case 2:
                return CLOSE;
            default:
                return null;
        }
    }
}
