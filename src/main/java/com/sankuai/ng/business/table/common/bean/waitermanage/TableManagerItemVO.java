/*
 * 负责桌台设置列表的一行：区域标题行（可整区全选）或区域下的一张桌台（可选中）。
 */
package com.sankuai.ng.business.table.common.bean.waitermanage;

import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.Objects;

/**
 * Row model built by one of two constructors: the one-argument form makes an area header, and the
 * two-argument form makes a table row under that area. The row kind and the area fields are final,
 * while the selected and areaSelectAll flags change through setters. Equality and hashCode cover
 * every field, the selection flags included, so two rows stop being equal as soon as their
 * selection differs.
 */
public class TableManagerItemVO {

    /**
     * Fixed by which constructor ran: true only for the one-argument area header.
     */
    private final boolean isArea;

    private final int areaId;

    private final String areaName;

    /**
     * Left at 0 and null on area header rows, since only the table-row constructor sets them.
     */
    private int tableId;

    private String tableName;

    private boolean selected;

    private boolean areaSelectAll;

    /**
     * 区域标题行
     */
    public TableManagerItemVO(AreaTO area) {
        this.isArea = true;
        this.areaId = area.getId();
        this.areaName = area.getName();
    }

    /**
     * 区域下的桌台行
     */
    public TableManagerItemVO(AreaTO area, TableComboTO table) {
        this.isArea = false;
        this.areaId = area.getId();
        this.areaName = area.getName();
        // The table id from the combo object is narrowed to int by a cast before it is stored.
        this.tableId = (int) table.getTableId();
        this.tableName = table.getName();
    }

    public boolean isArea() {
        return isArea;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAreaSelectAll() {
        return areaSelectAll;
    }

    public void setAreaSelectAll(boolean areaSelectAll) {
        this.areaSelectAll = areaSelectAll;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableManagerItemVO)) {
            return false;
        }
        TableManagerItemVO that = (TableManagerItemVO) o;
        return isArea == that.isArea && areaId == that.areaId && tableId == that.tableId
                && selected == that.selected && areaSelectAll == that.areaSelectAll
                && Objects.equals(areaName, that.areaName) && Objects.equals(tableName, that.tableName);
    }

    @Override
    public int hashCode() {
        // The mutable selection flags feed the hash, so a row's hash changes when it is selected;
        // do not toggle a row while it sits in a hash-based set or map.
        return Objects.hash(isArea, areaId, areaName, tableId, tableName, selected, areaSelectAll);
    }
}
