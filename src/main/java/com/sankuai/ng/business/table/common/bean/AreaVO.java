/*
 * 桌台区域：id、名称、排序，是否为外卖手工记账区域，以及区域下的桌台。
 */
package com.sankuai.ng.business.table.common.bean;

import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;

import java.util.ArrayList;
import java.util.List;

public class AreaVO extends BaseTableObject {

    private int id;

    private String name;

    private int rank;

    /**
     * The no-argument constructor keeps NORMAL; the AreaTO constructor replaces it.
     */
    private SpecialTypeEnum manualRecordType = SpecialTypeEnum.NORMAL;

    /**
     * Starts as an empty list only for the no-argument constructor; the other constructor replaces
     * it with the caller's list.
     */
    private List<TableTO> tableTOList = new ArrayList<>();

    public AreaVO() {
    }

    /**
     * 由服务端区域和已转换好的桌台构造
     */
    public AreaVO(AreaTO area, List<TableTO> tables) {
        // area must not be null, because every field is read from it.
        this.id = area.getId();
        this.name = area.getName();
        this.rank = area.getRank();
        // The raw special type goes through SpecialTypeEnum.getByType, and its result replaces the
        // NORMAL default whatever it returns.
        this.manualRecordType = SpecialTypeEnum.getByType(area.getSpecialType());
        // Stores the caller's list itself, so later changes to it show up here; a null list
        // replaces the empty default.
        this.tableTOList = tables;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public SpecialTypeEnum getManualRecordType() {
        return manualRecordType;
    }

    public void setManualRecordType(SpecialTypeEnum manualRecordType) {
        this.manualRecordType = manualRecordType;
    }

    public List<TableTO> getTableTOList() {
        // Returns the held list itself, not a copy.
        return tableTOList;
    }

    public void setTableTOList(List<TableTO> tableTOList) {
        this.tableTOList = tableTOList;
    }

    @Override
    public String toString() {
        // Leaves out manualRecordType and the table list, so the string stays the same length
        // however many tables the area holds.
        return "AreaVO{id=" + id + ", name=" + name + ", rank=" + rank + "}";
    }
}
