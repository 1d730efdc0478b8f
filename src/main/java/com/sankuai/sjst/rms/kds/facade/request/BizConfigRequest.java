package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@TypeDoc(
        a = "BizConfigRequest",
        b = "业务配置查询请求",
        c = TypeCategory.CLASS
)
public class BizConfigRequest implements Serializable {

    @FieldDoc(
            a = "shopCommonRequest",
            b = ShopCommonRequest.class,
            d = "门店通用查询请求"
    )
    private ShopCommonRequest shopCommonRequest;

    @FieldDoc(
            a = "configKey",
            b = String.class,
            d = "配置项名称"
    )
    private String configKey;

    @FieldDoc(
            a = "configValue",
            b = String.class,
            d = "配置项值"
    )
    private String configValue;


    @FieldDoc(
            a = "operator",
            b = String.class,
            d = "操作人"
    )
    private String operator;
}
