/*
 * Describes one shop linked to an access partner: its id, name and opened businesses as nested
 * status entries; Lombok generates accessors and constructors.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 接入方关联的门店信息实体
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(
        description = "接入方关联的门店信息"
)
public class ShopInfoDTO implements Serializable {

    @FieldDoc(
            description = "门店id"
    )
    private String shopId;

    @FieldDoc(
            description = "门店名称"
    )
    private String name;

    /**
     * Stays null, not empty, unless supplied.
     */
    @FieldDoc(
            description = "门店开通的业务"
    )
    private List<BusinessStatusDTO> businessStatusDTOS;
}
