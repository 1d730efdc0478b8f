/*
 * Carries a business configuration request: a shop-scoped request, a configuration key and value,
 * and the operator. All fields are nullable and nothing here validates them.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok supplies accessors, equals, hashCode, toString, both constructors and a builder; the
 * all-args constructor takes the fields in declaration order, so reordering the fields changes its
 * signature.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@TypeDoc(
        name = "BizConfigRequest",
        description = "业务配置查询请求",
        category = TypeCategory.CLASS
)
public class BizConfigRequest implements Serializable {

    @FieldDoc(
            name = "shopCommonRequest",
            type = ShopCommonRequest.class,
            description = "门店通用查询请求"
    )
    private ShopCommonRequest shopCommonRequest;

    @FieldDoc(
            name = "configKey",
            type = String.class,
            description = "配置项名称"
    )
    private String configKey;

    @FieldDoc(
            name = "configValue",
            type = String.class,
            description = "配置项值"
    )
    private String configValue;


    @FieldDoc(
            name = "operator",
            type = String.class,
            description = "操作人"
    )
    private String operator;
}
