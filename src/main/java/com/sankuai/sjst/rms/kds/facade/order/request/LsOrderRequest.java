/*
 * Carries a request from the LS side to the cashier POS for recent orders. The catalog annotations
 * only document the type, and Lombok supplies its accessors, constructors and builder.
 */
package com.sankuai.sjst.rms.kds.facade.order.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.request.TradeId;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
@TypeDoc(
        name = "LsOrderRequest",
        description = "LS向收银POS查询订单",
        category = TypeCategory.CLASS
)
public class LsOrderRequest implements Serializable {

    /**
     * Length in minutes of the recent span to fetch orders for. Being boxed, it stays null unless
     * a caller sets it.
     */
    @FieldDoc(
            name = "timeSpan",
            type = Integer.class,
            description = "最近一段时间的订单，单位分钟"
    )
    private Integer timeSpan;


    /**
     * Orders the caller already holds, each named by a TradeId.
     */
    @FieldDoc(
            name = "tradeIdentities",
            type = List.class,
            description = "已有订单"
    )
    private List<TradeId> tradeIdentities;

}
