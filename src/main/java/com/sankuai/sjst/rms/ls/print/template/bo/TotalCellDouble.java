/*
 * Statistics-table cell that stores a double value beside the inherited unit, with Lombok
 * generating accessors, equality and toString.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;

/**
 * 统计表格中表示数值的单元格
 */
@Data
@TypeDoc(description = "统计表格中表示数值的单元格")
public class TotalCellDouble extends TotalCell {

    @FieldDoc(description = "数值")
    protected double number;

    /**
     * The only constructor, so every instance is built with both its value and its unit set.
     */
    public TotalCellDouble(double number, String unit) {
        this.number = number;
        this.unit = unit;
    }
}
