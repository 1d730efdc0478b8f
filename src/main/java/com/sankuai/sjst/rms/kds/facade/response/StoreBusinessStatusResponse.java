/*
 * Serializable response carrying one ShopInfoDTO, with Lombok accessors, a builder and both
 * constructors.
 */
package com.sankuai.sjst.rms.kds.facade.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.dto.ShopInfoDTO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@TypeDoc(description = "门店业务开通状态")
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class StoreBusinessStatusResponse implements Serializable {

    /**
     * 门店信息及其业务的开通状态
     */
    @FieldDoc(description = "门店信息及其业务的开通状态")
    ShopInfoDTO shopInfoDTO;
}
