/*
 * 某一类平板（类型 1、2）所配置的平板 id 列表。
 */
package com.sankuai.ng.config.sdk.pad;

import java.util.List;

/**
 * One pad type code with its id list. The no-arg constructor leaves the type at 0 and the list
 * null.
 */
public class PadTypeConfig {
    private int type;
    private List<Long> idList;

    public PadTypeConfig() {
    }

    /**
     * Keeps the list that was passed in, not a copy.
     */
    public PadTypeConfig(int type, List<Long> idList) {
        this.type = type;
        this.idList = idList;
    }

    public int getType() {
        return type;
    }

    public List<Long> getIdList() {
        return idList;
    }
}
