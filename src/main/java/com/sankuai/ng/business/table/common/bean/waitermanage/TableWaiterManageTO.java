/*
 * Holds the areas and table rows belonging to one person in charge as a plain data object, with
 * value-based equality and hashing over both lists.
 */
package com.sankuai.ng.business.table.common.bean.waitermanage;

import java.util.List;
import java.util.Objects;

public class TableWaiterManageTO {

    /**
     * 负责人所有区域
     */
    private List<AreaItem> areaItems;

    /**
     * 负责人桌数据
     */
    private List<TableManagerItemVO> itemVOS;

    public List<AreaItem> getAreaItems() {
        return areaItems;
    }

    public void setAreaItems(List<AreaItem> areaItems) {
        this.areaItems = areaItems;
    }

    public List<TableManagerItemVO> getItemVOS() {
        return itemVOS;
    }

    public void setItemVOS(List<TableManagerItemVO> itemVOS) {
        this.itemVOS = itemVOS;
    }

    @Override
    public String toString() {
        return "TableWaiterManageTO{" +
                "areaItems=" + areaItems +
                ", itemVOS=" + itemVOS +
                '}';
    }

    /**
     * Two instances are equal when both lists are equal by their own equals, so element order
     * matters and two null lists also match; the instanceof test lets a subclass instance compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableWaiterManageTO)) {
            return false;
        }
        TableWaiterManageTO that = (TableWaiterManageTO) o;
        return Objects.equals(areaItems, that.areaItems) &&
                Objects.equals(itemVOS, that.itemVOS);
    }

    /**
     * Hashes the same two fields equals compares, which keeps equal objects in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(areaItems, itemVOS);
    }
}
