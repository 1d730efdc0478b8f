/*
 * Holds the shop identifiers and name used during a sync, as a serializable bean whose accessors,
 * equality and toString come from Lombok's @Data.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * There is no builder, so instances come from setters or from the constructor taking ouid, name
 * and storeshopId in that order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(description = "同步时门店信息")
public class StoreShopDTO implements Serializable {
    @FieldDoc(description = "同步时门店ouid", example = {})
    private String ouid;
    @FieldDoc(description = "门店名称", example = {})
    private String name;
    @FieldDoc(description = "同步时门店id", example = {})
    private String storeshopId;
}
