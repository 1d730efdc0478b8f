package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.sankuai.sjst.rms.ls.common.cloud.to.PrintStatus;
import com.sankuai.sjst.rms.print.thrift.model.config.PrintPrinterTO;

import lombok.Data;

/**
 * 打印机修改结果响应结构
 *
 */
@Data
@ThriftStruct
public class PrintCloudModifyPrinterResp {

    /**
     * 状态
     */
    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.REQUIRED)
    @FieldDoc(
            description = "状态",
            name = "status",
            requiredness = Requiredness.REQUIRED
    )
    public PrintStatus status;

    /**
     * 数据
     */
    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    @FieldDoc(
            description = "数据",
            name = "data",
            requiredness = Requiredness.OPTIONAL
    )
    public PrintPrinterTO data;
}
