/*
 * A yes/no code enum where NO is 1 and YES is 2, not 0 and 1. YES_VALUE and NO_VALUE expose these
 * codes as static ints.
 */
package com.sankuai.sjst.rms.ls.book.common;

/**
 * 封装是否类型的code 代码防差错
 */
public enum Whether {
    NO(1, "否"),
    YES(2, "是");

    public static final int YES_VALUE = Whether.YES.code;
    public static final int NO_VALUE = Whether.NO.code;

    int code;

    String description;


    Whether(final int code, final String description) {
        this.code = code;
        this.description = description;
    }


}
