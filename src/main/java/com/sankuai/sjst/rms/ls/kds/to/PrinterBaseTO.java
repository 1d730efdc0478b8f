package com.sankuai.sjst.rms.ls.kds.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 打印机 POS 或者 打印机基本信息
 */
@AllArgsConstructor
@Builder
@NoArgsConstructor
@Data
@TypeDoc(
        description = "打印机基本信息",
        category = TypeCategory.CLASS,
        name = "PinterBindTO"
)
public class PrinterBaseTO implements Serializable {

    /**
     * 绑定类型：POS 或者 打印机
     */
    @FieldDoc(
            description = "绑定类型：POS 或者 打印机", name = "type", type = Integer.class
    )
    private int type;
    /**
     * 打印机id 或者 deviceId
     */
    @FieldDoc(
            description = "打印机id 或者 deviceId", name = "bindId", type = Integer.class
    )
    private int bindId;

}
