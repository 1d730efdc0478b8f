/*
 * Bundles a takeout order's order, refund and cancel status codes with refund data shaped for the
 * kds interfaces: one whole-order refund object and a list of per-dish refunds. The fields are
 * public and also get Lombok accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.order.dto.DishRefundDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderRefundDTO;

import java.util.List;

import lombok.Data;

@Data
@TypeDoc(
        name = "OrderDTO",
        description = "kds退款模型适配打包，如果是整单退使用orderRefundTO，如果是部分退使用dishRefundTO，用于对接kds整单退和部分退的接口",
        category = TypeCategory.CLASS
)
public class WaimaiKdsOrderRefundWrapperTO {

    @FieldDoc(description = "外卖订单状态")
    public Integer wmOrderStatus;

    @FieldDoc(description = "外卖退款状态")
    public Integer wmRefundStatus;

    @FieldDoc(description = "外卖取消状态")
    public Integer wmCancelStatus;

    @FieldDoc(description = "kds整单退信息，适配kds接口")
    public OrderRefundDTO kdsOrderRefundTO;

    /**
     * Per its field doc, this list can be ignored whenever a whole-order refund is present.
     */
    @FieldDoc(description = "外卖部分退信息，适配kds接口，如果有整单退，就不需要关注部分退")
    public List<DishRefundDTO> kdsDishRefundTOList;


}
