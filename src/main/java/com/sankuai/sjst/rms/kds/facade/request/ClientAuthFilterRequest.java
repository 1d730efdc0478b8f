package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * kds客户端鉴权查询参数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TypeDoc(description = "kds客户端鉴权请求")
public class ClientAuthFilterRequest  implements Serializable {


    /**
     * 客户端唯一标识
     */
    @FieldDoc( description = "客户端唯一标识")
    private String qrUnionId;

    /**
     * 服务端下发的token
     */
    @FieldDoc( description = "服务端下发的token")
    private String qrToken;

    /**
     * 租户id
     */
    @FieldDoc( description = "租户id")
    private String tenantId;

    /**
     * 门店id
     */
    @FieldDoc( description = "门店id")
    private String shopId;
}
