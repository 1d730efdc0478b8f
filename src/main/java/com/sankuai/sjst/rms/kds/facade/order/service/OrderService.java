/*
 * Declares the write side of the order RPC facade. A caller pushes a batch of OrderDTO values and
 * gets back a Response with no payload. Only documentation annotations are attached.
 */
package com.sankuai.sjst.rms.kds.facade.order.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.response.Response;

import java.util.List;

/**
 * Catalog entry for the update interface, exposed as an RPC service.
 */
@InterfaceDoc(
        name = "OrderService",
        displayName = "标准订单更新操作接口",
        type = "pigeon",
        description = "标准订单更新操作接口，包括同步标准订单",
        scenarios = "标准订单更新操作接口"
)
public interface OrderService {

    /**
     * Syncs a batch of orders. Its doc makes the call idempotent, keyed on tradeNo plus
     * subTradeNo, so a resent pair counts as the same order. The Void payload means the outcome is
     * read from the Response envelope alone.
     */
    @MethodDoc(
            displayName = "批量同步标准订单",
            name = "syncOrderInfo",
            description = "批量同步标准订单，幂等处理，使用tradeNo+subTradeNo",
            params = @ParamDoc(
                    name = "request",
                    type = List.class,
                    description = "标准订单列表"
            ),
            returnValue = "",
            example = "",
            returnType = void.class,
            extensions = @ExtensionDoc(
                    name = "SECURITY_PRIVILEGE",
                    content = "公开数据无须鉴权"
            )
    )

    Response<Void> syncOrderInfo(List<OrderDTO> request);

}
