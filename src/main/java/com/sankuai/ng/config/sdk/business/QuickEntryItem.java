/*
 * 快捷入口配置项：入口类型、展示规则（2 下拉、3 外露）、排序，以及下拉和外露时自定义的名称
 */
package com.sankuai.ng.config.sdk.business;

public class QuickEntryItem {

    /**
     * itemType and showRule are boxed and may be null, so unbox or compare with == only after a
     * null check.
     */
    public Integer itemType;

    public Integer showRule;

    /**
     * Primitive int, so an item with no sort reads as 0.
     */
    public int sort;

    public String dropDefinedName;

    public String leakageDefinedName;

    public String getDropDefinedName() {
        return dropDefinedName;
    }

    public String getLeakageDefinedName() {
        return leakageDefinedName;
    }

    /**
     * SELF carries code 4; compare itemType against SELF.type, not against the ordinal.
     */
    public enum ItemType {
        SELF(4);

        public final int type;

        ItemType(int type) {
            this.type = type;
        }
    }
}
