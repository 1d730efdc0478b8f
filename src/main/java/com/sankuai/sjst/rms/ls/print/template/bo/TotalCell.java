/*
 * Abstract serializable base for a value cell in a statistics table, holding only the unit string
 * that every concrete numeric subclass shares.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;

import lombok.Data;

/**
 * 统计表格中表示数值的单元格
 */
@Data
@TypeDoc(description = "统计表格中表示数值的单元格")
public abstract class TotalCell implements Serializable {

    @FieldDoc(description = "单位")
    protected String unit;
}
