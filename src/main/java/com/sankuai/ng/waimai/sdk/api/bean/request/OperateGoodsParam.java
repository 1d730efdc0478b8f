/*
 * Describes one goods operation for a refund request: the item's UUID, an operation type code (1
 * loss report, 2 refund) and a quantity kept as text. Instances come only from the Lombok builder.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;

import io.reactivex.annotations.NonNull;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@Keep
@Builder
public class OperateGoodsParam {

    /**
     * 报损操作类型
     */
    @Deprecated
    public static final int REPORT_GOODS_LOSS = 1;

    @FieldDoc(description = "platformSku")
    @Deprecated
    @NonNull
    public String platformSku;

    @FieldDoc(description = "商品的UUID")
    @NonNull
    public String itemNo;

    /**
     * Code 1 matches REPORT_GOODS_LOSS above.
     */
    @FieldDoc(description = "操作类型:1-报损，2-退款")
    @NonNull
    public Integer operateType;

    /**
     * Quantity stays a String; this class never parses it.
     */
    @FieldDoc(description = "操作数量")
    public String quantity;
}
