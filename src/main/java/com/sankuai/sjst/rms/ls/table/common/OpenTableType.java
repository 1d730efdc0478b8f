/*
 * 开台方式：开台（桌台须空闲）与拼桌（在已开台的桌台上再开一单）。
 * 编码在树中没有出处，是选定的。
 */
package com.sankuai.sjst.rms.ls.table.common;

public enum OpenTableType {
    OPEN_TABLE(1),
    SHARE_TABLE(2);

    /**
     * Fixed integer code per opening mode, independent of ordinal(), returned by getCode.
     */
    private final int code;

    OpenTableType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
