package com.sankuai.sjst.rms.kds.facade.order.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.response.Response;

import java.util.List;

/**
 * Write-side counterpart of OrderQueryService.
 */
@InterfaceDoc(
        a = "OrderService",
        b = "标准订单更新操作接口",
        e = "pigeon",
        f = "标准订单更新操作接口，包括同步标准订单",
        g = "标准订单更新操作接口"
)
public interface OrderService {

    /**
     * Documented as idempotent on tradeNo plus subTradeNo, so a batch may be resent. The return is
     * Void, so the outcome is known only from the Response status.
     */
    @MethodDoc(
            b = "批量同步标准订单",
            a = "syncOrderInfo",
            d = "批量同步标准订单，幂等处理，使用tradeNo+subTradeNo",
            e = @ParamDoc(
                    a = "request",
                    b = List.class,
                    d = "标准订单列表"
            ),
            E = "",
            h = "",
            f = void.class,
            o = @ExtensionDoc(
                    a = "SECURITY_PRIVILEGE",
                    c = "公开数据无须鉴权"
            )
    )

    Response<Void> syncOrderInfo(List<OrderDTO> request);

}
