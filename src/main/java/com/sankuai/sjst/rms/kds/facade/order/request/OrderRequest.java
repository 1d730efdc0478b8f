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
 * Request to pull orders from the cloud for one shop. The shop identity sits in shopCommonRequest.
 */
@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
@TypeDoc(
        a = "OrderRequest",
        b = "向云端获取订单请求",
        c = TypeCategory.CLASS
)
public class OrderRequest implements Serializable {

    @FieldDoc(
            a = "shopCommonRequest",
            b = ShopCommonRequest.class,
            d = "门店通用请求"
    )
    private ShopCommonRequest shopCommonRequest;

    /**
     * In the pullOrderList example, times are epoch milliseconds. End 1561651199999 minus start
     * 1561564800000 gives 86,399,999, which is one day less one millisecond.
     */
    @FieldDoc(
            a = "startTime",
            b = Long.class,
            d = "开始时间"
    )
    private Long startTime;

    @FieldDoc(
            a = "endTime",
            b = Long.class,
            d = "结束时间"
    )
    private Long endTime;

    /**
     * Orders the caller already holds, sent alongside the time range.
     */
    @FieldDoc(
            a = "tradeIdentities",
            b = List.class,
            d = "已有订单"
    )
    private List<TradeId> tradeIdentities;

}
