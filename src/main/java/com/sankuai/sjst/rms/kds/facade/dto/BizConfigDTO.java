package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.enums.BizConfigKeyEnumCode;
import com.sankuai.sjst.rms.kds.facade.request.ShopCommonRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@TypeDoc(
        a = "BizConfigDTO",
        c = TypeCategory.CLASS,
        b = "业务配置"
)

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BizConfigDTO implements Serializable {

    @FieldDoc(
            a = "shopCommonRequest",
            d = "门店通用配置",
            b = ShopCommonRequest.class
    )
    private ShopCommonRequest shopCommonRequest;

    /**
     * The key is held as a plain String although documented against BizConfigKeyEnumCode, so keys
     * outside that enum are not rejected here.
     */
    @FieldDoc(
            a = "configKey",
            d = "配置key",
            b = BizConfigKeyEnumCode.class
    )
    private String configKey;

    /**
     * Every value travels as text whatever the key, and turning it into another type is left to
     * whoever reads it.
     */
    @FieldDoc(
            a = "configValue",
            d = "配置value",
            b = String.class
    )
    private String configValue;

}
