/*
 * Carries a request for orders from the cloud and is the parameter of
 * OrderQueryService.pullOrderList. Shop context travels in a nested ShopCommonRequest, and the
 * time window in two Long bounds. Orders the caller already has go in a TradeId list.
 */
package com.sankuai.sjst.rms.kds.facade.order.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.request.ShopCommonRequest;
import com.sankuai.sjst.rms.kds.facade.request.TradeId;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok supplies getters, setters, equals, hashCode, a no-arg constructor, an all-args
 * constructor and a builder. No field is validated here.
 */
@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
@TypeDoc(
        name = "OrderRequest",
        description = "向云端获取订单请求",
        category = TypeCategory.CLASS
)
public class OrderRequest implements Serializable {

    /**
     * Shop-wide request context, whose contents are defined by ShopCommonRequest.
     */
    @FieldDoc(
            name = "shopCommonRequest",
            type = ShopCommonRequest.class,
            description = "门店通用请求"
    )
    private ShopCommonRequest shopCommonRequest;

    /**
     * Start of the time range to pull orders for. Nothing here checks that it precedes endTime.
     */
    @FieldDoc(
            name = "startTime",
            type = Long.class,
            description = "开始时间"
    )
    private Long startTime;

    /**
     * End of the time range, paired with startTime.
     */
    @FieldDoc(
            name = "endTime",
            type = Long.class,
            description = "结束时间"
    )
    private Long endTime;

    /**
     * Orders the caller already has, named by TradeId as in LsOrderRequest.
     */
    @FieldDoc(
            name = "tradeIdentities",
            type = List.class,
            description = "已有订单"
    )
    private List<TradeId> tradeIdentities;

}
