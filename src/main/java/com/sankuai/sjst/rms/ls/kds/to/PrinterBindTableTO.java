package com.sankuai.sjst.rms.ls.kds.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 打印机区域桌台绑定列表
 */

@AllArgsConstructor
@NoArgsConstructor
@Data
@TypeDoc(
        description = "打印机区域桌台绑定列表",
        name = "PrinterBindTableTO",
        category = TypeCategory.CLASS
)
public class PrinterBindTableTO implements Serializable {

    /**
     * 主键
     */
    @FieldDoc(
            description = "主键", name = "id", type = Integer.class
    )
    private int id;
    /**
     * 数据类型 类型1是正常的区域配置 2为无区域开关
     */
    @FieldDoc(
            description = "数据类型 类型1是正常的区域配置 2为无区域开关", name = "type", type = Integer.class
    )
    private int type;
    /**
     * 打印机ID
     */
    @FieldDoc(
            description = "打印机ID", name = "printerId", type = Integer.class
    )
    private int printerId;
    /**
     * filterArea=1表示全选了所有区域 filterArea=2表示需要过滤区域
     */
    @FieldDoc(
            description = "filterArea=1表示全选了所有区域 filterArea=2表示需要过滤区域", name = "filterArea", type = Integer.class
    )
    private int filterArea;
    /**
     * 区域ID
     */
    @FieldDoc(
            description = "区域ID", name = "areaId", type = Integer.class
    )
    private int areaId;
    /**
     * filterTable=1表示全选了所有桌台 filterTable=2表示需要过滤桌台
     */
    @FieldDoc(
            description = "filterTable=1表示全选了所有桌台 filterTable=2表示需要过滤桌台", name = "filterTable", type = Integer.class
    )
    private int filterTable;

    /**
     * 桌台ID
     */
    @FieldDoc(
            description = "桌台ID", name = "tableId", type = Integer.class
    )
    private long tableId;

}
