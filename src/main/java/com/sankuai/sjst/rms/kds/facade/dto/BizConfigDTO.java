/*
 * Describes one business setting for a shop as a key/value pair plus the shop's common request
 * context. It can be built through Lombok's builder or either constructor and passed as a
 * Serializable value.
 */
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
        name = "BizConfigDTO",
        category = TypeCategory.CLASS,
        description = "业务配置"
)

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BizConfigDTO implements Serializable {

    /**
     * Gives the shop context the setting applies to; the builder leaves it null unless it is set.
     */
    @FieldDoc(
            name = "shopCommonRequest",
            description = "门店通用配置",
            type = ShopCommonRequest.class
    )
    private ShopCommonRequest shopCommonRequest;

    /**
     * Documented with the key enum type but stored as a plain String, so the field itself accepts
     * any text.
     */
    @FieldDoc(
            name = "configKey",
            description = "配置key",
            type = BizConfigKeyEnumCode.class
    )
    private String configKey;

    /**
     * Kept as text whatever the setting means, so numeric or flag settings travel in their string
     * form.
     */
    @FieldDoc(
            name = "configValue",
            description = "配置value",
            type = String.class
    )
    private String configValue;

}
