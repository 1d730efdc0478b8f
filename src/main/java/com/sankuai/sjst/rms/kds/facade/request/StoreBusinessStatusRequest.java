/*
 * Carries a store business-status query: the ChannelTenant context plus the shops it applies to,
 * with Lombok generating accessors, a builder and both constructors.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 门店业务状态请求
 */
@Data
@TypeDoc(description = "门店业务状态请求")
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class StoreBusinessStatusRequest implements Serializable {

    @FieldDoc(description = "收银版本及租户信息")
    private ChannelTenant channelTenant;

    /**
     * A list, so one request can name several shops.
     */
    @FieldDoc(description = "门店id")
    private List<String> shopId;

}
