package com.sankuai.sjst.rms.ls.kds.req;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 响应KDS客户端传菜单下载逻辑的请求参数
 */
@TypeDoc(description = "KDS客户端向LS查询单据", name = "ListVoucherRequest", category = TypeCategory.CLASS)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ListVoucherRequest implements Serializable {

    /**
     * 最近一段时间的传菜单，单位分钟
     */
    @FieldDoc(name = "timeSpan", description = "最近一段时间的传菜单，单位分钟", type = Integer.class)
    private Integer timeSpan;

    /**
     * 查询KDS的单据类型
     */
    @FieldDoc(name = "voucherTypes", description = "单据类型列表，1.配菜单 2.制作单 3.传菜单", type = List.class)
    private List<Integer> voucherTypes;

}
