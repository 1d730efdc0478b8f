/*
 * Holds one row of the table-selection list, which is either an area header or a table cell inside
 * an area. Header rows set only the area id and name and use areaChecked as their flag, while cell
 * rows also carry the table id, name and seats and use checked. Both constructors return early on
 * null input, which leaves every field at its default: area false, ids and seats 0, names null.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

public class TableItem {
    /**
     * True for area header rows and false for table cells; the adapter uses it to pick the view
     * type and the sticky positions.
     */
    private boolean area;
    private String tableName;
    private String areaName;
    private int tableId;
    private int areaId;
    private int seats;
    // 是否被选中
    private boolean checked;
    /**
     * Selection flag for header rows; the adapter keeps it true when every cell with the same area
     * id is checked.
     */
    private boolean areaChecked;

    /**
     * Builds a cell row that keeps its area id, so area-wide selection can find it by matching
     * area ids.
     */
    public TableItem(AreaTO areaTO, TableComboTO tableCombo) {
        if (tableCombo == null || areaTO == null) {
            return;
        }
        this.area = false;
        this.tableId = (int) tableCombo.getTableId();
        this.tableName = tableCombo.getName();
        this.seats = tableCombo.getSeats();
        this.areaId = areaTO.getId();
        this.areaName = areaTO.getName();
    }

    /**
     * Builds a header row; its table id and seats stay 0.
     */
    public TableItem(AreaTO areaTO) {
        if (areaTO == null) {
            return;
        }
        this.area = true;
        this.areaName = areaTO.getName();
        this.areaId = areaTO.getId();
    }

    public boolean isArea() {
        return area;
    }

    public void setArea(boolean area) {
        this.area = area;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAreaChecked() {
        return areaChecked;
    }

    public void setAreaChecked(boolean areaChecked) {
        this.areaChecked = areaChecked;
    }
}
